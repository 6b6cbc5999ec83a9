package unnamed;

import com.lanvalin.adboost.Fragments.LayeringFragment;

import java.util.ArrayList;

/**
 * Countries chosen in CountryDialog when a layered ad set is created without countries of its own
 * (LayeringFragment reached in mode 3): they become the fragment's selectedCountries, which the
 * ad set's targeting is built from, and the ad set is created.
 */
public final class LayeringCountryListener implements CountryCallback {
    public final LayeringFragment fragment;

    public LayeringCountryListener(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountriesSelected(ArrayList selectedCountries) {
        fragment.selectedCountries = selectedCountries;
        fragment.createAdSet();
    }
}
