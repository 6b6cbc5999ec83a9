/*
 * Walks tree nodes given as a ListIterator, so it can move either way and edit the list.
 */
package unnamed;

import java.util.ListIterator;

public interface TreeNodeWalker {
   void walk(ListIterator<TreeNode> nodes);
}
