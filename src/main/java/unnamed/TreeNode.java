/*
 * Node contract: a textual description plus collecting child nodes into caller-supplied lists.
 */
package unnamed;

import java.util.List;

public interface TreeNode {

    String describe();

    void collectChildren(List<TreeNode> children, List<TreeNode> newOutputChildrenBuffer);
}
