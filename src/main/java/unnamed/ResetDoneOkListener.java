/*
 * A stateless dialog button listener that only dismisses its dialog; since it holds no fields, the
 * shared INSTANCE can serve every dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** "Reset done" message, "ok": closes the dialog. */
public final class ResetDoneOkListener implements DialogInterface.OnClickListener {
    public static final ResetDoneOkListener INSTANCE = new ResetDoneOkListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
