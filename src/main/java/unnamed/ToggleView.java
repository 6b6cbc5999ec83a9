/*
 * Show and hide contract for a toggled view, plus a listener for checked-state changes.
 */
package unnamed;

/**
 * A view shown or hidden by a toggle.
 */
public interface ToggleView {
    void show();

    void hide();

    /** Told when the toggle's checked state changes. */
    interface ToggleListener {
        void onCheckedChanged(boolean enabled);
    }
}
