/*
 * Gives Dagger-built code access to the PopupWindowHelper through one getter.
 */
package unnamed;

/**
 * Dagger component of the in-app messaging display: exposes the window helper.
 */
public interface HelperComponent {
    PopupWindowHelper getPopupWindowHelper();
}
