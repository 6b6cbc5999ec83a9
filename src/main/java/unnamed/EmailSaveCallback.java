/*
 * Receives the result of saving an email address, together with the progress dialog and the user
 * model the address belongs to. Both outcomes dismiss the dialog and show a snackbar message. Only
 * success writes the new email into the model, so after an error the model keeps its previous
 * email.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

public class EmailSaveCallback implements AdAccountSaver.FirestoreSingleListener {
    public final ChoosePlanActivity activity;
    public final ProgressDialog dialog;
    public final String email;
    public final UserModel model;

    public EmailSaveCallback(ChoosePlanActivity activity, ProgressDialog dialog, UserModel model, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
        this.email = email;
    }

    @Override
    public void onSuccess() {
        this.dialog.dismiss();
        this.model.setEmail(this.email);
        this.activity.showSnackbar(this.activity.getString(R.string.email_saved));
    }

    @Override
    public void onError(Exception e) {
        this.dialog.dismiss();
        this.activity.showSnackbar(this.activity.getString(R.string.email_not_saved));
    }
}
