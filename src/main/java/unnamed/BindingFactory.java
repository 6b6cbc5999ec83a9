/*
 * Each create call builds a new LayoutBinder from the config and message, with an inflater taken
 * from the application, not an activity.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

/**
 * Makes the binding of an in-app message to its layout, with the application's inflater.
 */
public class BindingFactory {
    public final Application application;

    public BindingFactory(Application application) {
        this.application = application;
    }

    public LayoutBinder create(LayoutConfig config, InAppMessageData message) {
        return new LayoutBinder(config, LayoutInflater.from(application), message);
    }
}
