/*
 * Holds only the three values fixed at construction and declares no methods of its own, so it
 * relies on what DeleteListCallback provides.
 */
package unnamed;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Models.UserModel;

/**
 * One list deletion started from ListsFragment: the main screen holding the fragment (host), the
 * user whose lists change (account) and the row of the deleted list (position).
 */
public final class DeleteListHandler implements ListsRepository.DeleteListCallback {
    public final MainActivity host;
    public final UserModel account;
    /**
     * The adapter index captured when the delete button was clicked.
     */
    public final int position;

    public DeleteListHandler(MainActivity host, UserModel account, int position) {
        this.host = host;
        this.account = account;
        this.position = position;
    }
}
