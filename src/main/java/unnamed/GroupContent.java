/*
 * Builds one tree node per shape of a shape group and lets walker nodes rework the list. Later,
 * setContents hands each node the nodes that precede it. getPath rebuilds its result on every call
 * from the path-providing nodes, into one Path object owned by this group, so a caller that keeps
 * the returned Path sees it change on the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a shape group: one content per shape of the group, told of the contents before
 * and after it; its path is the union of its contents' paths. A disabled group has an empty path.
 */
public class GroupContent implements PathProvider {
    public final String name;
    public final boolean hidden;
    public final List<TreeNode> contents = new ArrayList<>();
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();

    public GroupContent(LottieDrawable drawable, LayerBase layer, ShapeGroup group) {
        this.name = group.name;
        this.hidden = !group.enabled;
        for (int i = 0; i < group.shapes.size(); i++) {
            TreeNode content = group.shapes.get(i).create(drawable, layer);
            // Shapes whose create returns null add no node, so contents can be shorter than
            // group.shapes.
            if (content != null) {
                contents.add(content);
            }
        }
        // Contents such as repeaters take over the contents before them.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TreeNode content = contents.get(i);
            if (content instanceof TreeNodeWalker) {
                ((TreeNodeWalker) content).walk(contents.listIterator(contents.size()));
            }
        }
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        List<TreeNode> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            TreeNode content = contents.get(i);
            // The first argument grows with later nodes, and the second is a subList view of
            // contents. With nodes A, B, C: C gets (outer, [A, B]), then B gets (outer + C, [A]),
            // then A gets (outer + C + B, []).
            content.collectChildren(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public Path getPath() {
        // Both are reset on every call; the matrix stays identity, so child paths are added
        // untransformed.
        matrix.reset();
        path.reset();
        if (hidden) {
            return path;
        }
        // Paths are added from the last node to the first, and nodes that are not a PathProvider
        // add nothing.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TreeNode content = contents.get(i);
            if (content instanceof PathProvider) {
                path.addPath(((PathProvider) content).getPath(), matrix);
            }
        }
        return path;
    }
}
