/*
 * Extends InterestImageLoader with onTranslateClick, which receives the interest, the clicked
 * row's image and the translation link already built.
 */
package unnamed;

import android.widget.ImageView;

import com.lanvalin.adboost.Models.InterestModel;

/**
 * What InterestAdapter's row buttons report to the search screen (InterestClickHandler): the
 * suggestions and Google buttons as in InterestImageLoader, and the translate button with the
 * Google Translate address built for the interest.
 */
public interface InterestItemListener extends InterestImageLoader {
    void onTranslateClick(InterestModel interest, ImageView imageView, String translateUrl);
}
