package unnamed;

import com.lanvalin.adboost.Activities.CreateAccountActivity;

import java.util.Map;

/**
 * Carries the activity, parameter map and session given at construction; none is reassigned later.
 */
public class CreateAccountListener implements FirebaseRefs.Callback {
    public final CreateAccountActivity activity;
    public final Map params;
    public final us3 session;

    public CreateAccountListener(CreateAccountActivity activity, Map params, us3 session) {
        this.activity = activity;
        this.params = params;
        this.session = session;
    }
}
