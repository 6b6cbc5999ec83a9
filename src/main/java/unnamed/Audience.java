/*
 * Maps each audience choice to the Facebook SDK constant of the same name, kept in the final
 * defaultAudience field.
 */
package unnamed;

import com.facebook.login.DefaultAudience;

/**
 * Who may see what the app posts on the user's behalf, as a Facebook login request names it; each
 * value hands on to the Facebook SDK's DefaultAudience.
 */
public enum Audience {
    NONE(DefaultAudience.NONE),
    ONLY_ME(DefaultAudience.ONLY_ME),
    FRIENDS(DefaultAudience.FRIENDS),
    EVERYONE(DefaultAudience.EVERYONE);

    public final DefaultAudience defaultAudience;

    Audience(DefaultAudience defaultAudience) {
        this.defaultAudience = defaultAudience;
    }
}
