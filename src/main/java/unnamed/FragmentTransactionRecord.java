/*
 * Begins one FragmentTransaction at construction and forwards each builder call to it, returning
 * itself for chaining; commit ends the chain. Because the wrapped transaction begins only once, a
 * second commit throws IllegalStateException from the fragment library.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction on a FragmentManager (the fragment library's back-stack record),
 * handing each step on to the FragmentTransaction that manager begins.
 */
public class FragmentTransactionRecord {
    public final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager manager) {
        // The transaction begins here, so a record is bound to the manager it was built from.
        this.transaction = manager.beginTransaction();
    }

    public FragmentTransactionRecord setReorderingAllowed(boolean reorderingAllowed) {
        // Allowing reordering lets the manager reorder and optimise operations across the
        // transactions it runs together.
        transaction.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    public FragmentTransactionRecord add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransactionRecord replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransactionRecord hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransactionRecord addSharedElement(View sharedElement, String name) {
        transaction.addSharedElement(sharedElement, name);
        return this;
    }

    public FragmentTransactionRecord addToBackStack(String name) {
        // Once added, pressing back undoes this whole transaction; the name may be null.
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        // Schedules the transaction to run later and returns its back-stack entry id, or a
        // negative number when addToBackStack was not called; committing after the state is saved
        // throws.
        return transaction.commit();
    }
}
