/*
 * Holds a list of shape keyframes and turns it into a path animation over that same list.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.model.content.ShapeData;


import java.util.List;

public class ListSource extends AnimatableValueBase<ShapeData, Path> {
    public ListSource(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public ValueAnimation createAnimation() {
        return new KeyframeListAnimation(this.keyframes);
    }
}
