/*
 * Plain mutable settings with boxed types, so every field starts null until it is assigned;
 * nothing here checks ranges or fills in defaults.
 */
package unnamed;

/**
 * The layout of one in-app message kind: image and dialog size limits, window gravity, flags and
 * size, and whether the background, animation and auto-dismiss are on.
 */
public class LayoutConfig {
    public Float maxImageHeightWeight;
    public Float maxImageWidthWeight;
    public Integer maxDialogHeightPx;
    public Integer maxDialogWidthPx;
    public Integer gravity;
    public Integer windowFlags;
    public Integer windowWidth;
    public Integer windowHeight;
    public Boolean backgroundEnabled;
    public Boolean animate;
    public Boolean autoDismiss;
}
