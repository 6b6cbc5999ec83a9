/*
 * Carries the fragment, a shared targeting holder and the open progress dialog from the stats
 * button into the country dialog's callback.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Fragments.LayeringFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Countries chosen in CountryDialog for LayeringFragment's stats button (mode 3, which brings no
 * countries): they become the fragment's selectedCountries, the targeting is built from them into
 * targeting, and the stats sheet opens, closing the progress dialog.
 */
public final class StatsRequestListener implements CountryCallback {
    public final LayeringFragment fragment;
    public final AtomicReference<JSONObject> targeting;
    public final ProgressDialog progressDialog;

    public StatsRequestListener(LayeringFragment fragment, AtomicReference<JSONObject> targeting, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.targeting = targeting;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onCountriesSelected(ArrayList selectedCountries) {
        // The chosen countries are stored on the fragment before buildAdSetTargeting runs. Its
        // result replaces targeting's value, which the caller sees through the same
        // AtomicReference. Then showStatsSheet gets both the holder and the dialog.
        fragment.selectedCountries = selectedCountries;
        targeting.set(fragment.buildAdSetTargeting());
        fragment.showStatsSheet(targeting, progressDialog);
    }
}
