/*
 * Exposes the device's Android ID as a zero-argument expression function that returns a string.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdProvider implements Function {
    public final Context context;

    public AndroidIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Element<?> evaluate(
            EvalContext context, Element<?>... fnParams) {
        ValueHelpers.checkArgument(fnParams != null);
        // Any argument is rejected, since the function takes none.
        ValueHelpers.checkArgument(fnParams.length == 0);
        String id = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The settings lookup can return null, so an empty string is returned in that case.
        if (id == null) {
            id = "";
        }
        return new JsString(id);
    }
}
