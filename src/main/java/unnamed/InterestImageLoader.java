package unnamed;

import android.widget.ImageView;

import com.lanvalin.adboost.Models.InterestModel;

/**
 * What an interest row's image buttons report to the screen (ListDetailAdapter's groupListener):
 * the suggestions button and the Google search button, each with the tapped button as the shared
 * element of the screen it opens.
 */
public interface InterestImageLoader {
    void onSuggestionClick(InterestModel interest, ImageView imageView);

    void onGoogleButtonClick(InterestModel interest, ImageView imageView);
}
