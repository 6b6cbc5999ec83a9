/*
 * The default onCountriesSelected passes the list unchanged to updateAdSet, so implementers only
 * supply updateAdSet.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A CountryDialog callback under the name AdSetUpdateCallback implements: the countries chosen
 * arrive at updateAdSet, which updates the ad set's targeting with them.
 */
public interface ListCallback extends CountryCallback {
    void updateAdSet(ArrayList selectedCountries);

    @Override
    default void onCountriesSelected(ArrayList selectedCountries) {
        updateAdSet(selectedCountries);
    }
}
