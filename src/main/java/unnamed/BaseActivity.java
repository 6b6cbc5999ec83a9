package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base of the app's screens: AppCompat's AppCompatActivity under the app's name.
 */
public class BaseActivity extends AppCompatActivity {
}
