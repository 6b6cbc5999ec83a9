/*
 * One callback that receives the countries the user confirmed, as a list of country models.
 */
package unnamed;

import com.lanvalin.adboost.Models.CountryModel;

import java.util.ArrayList;

/** What CountryDialog hands the confirmed selection to (never an empty list). */
public interface CountryCallback {
    void onCountriesSelected(ArrayList<CountryModel> countries);
}
