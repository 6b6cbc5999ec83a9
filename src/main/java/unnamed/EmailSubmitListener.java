package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

/**
 * The submit button of the email dialog. A well-formed address closes the dialog and goes to the
 * callback; anything else leaves the dialog open with an error on the field.
 */
public final class EmailSubmitListener implements View.OnClickListener {
    public final EditText emailInput;
    public final AlertDialog dialog;
    public final EmailCallback callback;

    public EmailSubmitListener(EditText emailInput, AlertDialog dialog, EmailCallback callback) {
        this.emailInput = emailInput;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String email = String.valueOf(emailInput.getText()).trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError("Please enter a valid email address.");
            return;
        }
        // Dismissed before the callback runs, so a progress dialog the callback opens appears
        // without the input dialog behind it.
        dialog.dismiss();
        callback.onEmailEntered(email);
    }
}
