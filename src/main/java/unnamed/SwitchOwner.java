/*
 * Pairs a switch's checked flag with the ToggleView it drives; subclasses supply visibility.
 */
package unnamed;

/**
 * Owns a switch's checked state and the view the switch shows or hides.
 */
public abstract class SwitchOwner {
    public boolean isChecked;
    public ToggleView toggleView;

    public abstract boolean isVisible();
}
