/*
 * Builds three float animations from the providers and hands them to the layer with addAnimation.
 * It then listens to all three and passes each change on to every object in listeners.
 * TrimPathGroup later reads the current start, end and offset values to cut paths. It is a leaf in
 * the content tree, so collectChildren adds nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim path: shows only the part of the paths it applies to between its start and end (percent),
 * shifted by its offset (degrees). Type 1 trims the paths together, type 2 each one on its own.
 * Its listeners hear each change of start, end or offset.
 */
public class TrimContent implements TreeNode, ValueAnimation.Listener {
    public final String name;
    public final int type;
    public final List<ValueAnimation.Listener> listeners = new ArrayList<>();
    public final ValueAnimation<?, Float> startAnimation;
    public final ValueAnimation<?, Float> endAnimation;
    public final ValueAnimation<?, Float> offsetAnimation;

    public TrimContent(LayerBase layer, String name, int type, FloatAnimationProvider start,
            FloatAnimationProvider end, FloatAnimationProvider offset) {
        this.name = name;
        this.type = type;
        this.startAnimation = start.createAnimation();
        this.endAnimation = end.createAnimation();
        this.offsetAnimation = offset.createAnimation();
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        // Listening is set up after the layer registration. Each of the three animations reports
        // to this object, which fans the change out in onValueChanged.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // The indexed loop reads size() on every pass, so a listener added during the loop is
        // called too.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public void collectChildren(List<TreeNode> children, List<TreeNode> newOutputChildrenBuffer) {
        // A trim path has no contents of its own.
    }
}
