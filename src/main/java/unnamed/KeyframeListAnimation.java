/*
 * Turns a list of shape keyframes into a path for a given progress: the two shapes are blended
 * into one scratch ShapeData, which is then written into one scratch Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * Animates a shape: between two keyframes the shape's points are interpolated (by the served
 * Lottie ShapeData) and the result is turned into a path.
 */
public class KeyframeListAnimation extends ValueAnimation<ShapeData, Path> {
    private final ShapeData tempShapeData = new ShapeData();
    private final Path tempPath = new Path();

    public KeyframeListAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startShapeData = keyframe.startValue;
        ShapeData endShapeData = keyframe.endValue;
        tempShapeData.interpolateBetween(startShapeData, endShapeData, keyframeProgress);
        MiscUtils.getPathFromData(tempShapeData, tempPath);
        // The same Path object comes back on every call, so a caller must use it before asking for
        // the next value.
        return tempPath;
    }
}
