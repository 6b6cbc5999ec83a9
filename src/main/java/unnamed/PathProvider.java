/*
 * Contract for content that yields a Path and must be told its neighbors in the group, with
 * TreeNode's child collection mapped onto that.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Content that gives a path; it learns the contents before and after it in its group (for example
 * trim paths that apply to it).
 */
public interface PathProvider extends TreeNode {
    void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter);

    /** A content's children are the contents before and after it: the same as setContents. */
    @Override
    default void collectChildren(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        // Implementers only need setContents; the tree walk reaches it through this default.
        setContents(contentsBefore, contentsAfter);
    }

    Path getPath();
}
