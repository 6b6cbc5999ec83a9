/*
 * Keeps a set of members and calls a hook when the set goes from empty to non-empty and another
 * when it becomes empty again.
 */
package unnamed;

import java.util.HashSet;

public abstract class ActivationTracker<T> {
    public final HashSet<T> members = new HashSet<T>();

    public abstract void onFirstMember();
    public abstract void onLastMember();

    public final void setMember(T member, boolean isMember) {
        int size = members.size();
        if (isMember) {
            members.add(member);
            // The size is read before the add, so adding to an empty set always fires, and
            // re-adding to a non-empty set never does.
            if (size == 0) {
                onFirstMember();
            }
            return;
        }
        // Fires only if the member was present and was the last one, so removing an absent member
        // does nothing.
        if (members.remove(member) && size == 1) {
            onLastMember();
        }
    }
}
