package unnamed;

import android.widget.ImageView;

import com.lanvalin.adboost.Models.InterestModel;

/**
 * Puts an interest's image, from a URL or a placeholder, into an ImageView.
 */
public interface InterestImageLoader {
    void loadImage(InterestModel interest, ImageView imageView);

    void loadImageUrl(InterestModel interest, ImageView imageView, String adArtworkUrl);

    void showPlaceholder(InterestModel interest, ImageView imageView);
}
