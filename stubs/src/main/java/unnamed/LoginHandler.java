package unnamed;

import java.util.Set;

/**
 * Stands in for the Facebook SDK's LoginClient: holds the description of one login request
 * (what the local Facebook login stand-in is asked for).
 */
public class LoginHandler {

    public static class Request {
        /**
         * A plain int here, where the SDK's LoginClient.Request holds a LoginBehavior enum value.
         */
        public final int loginBehavior;
        public final Set<String> permissions;
        public final Audience defaultAudience;
        public final String authType;
        public final String applicationId;
        public final String authId;
        public final TargetApp targetApp;
        public final String nonce;
        public boolean rerequest;
        public String messengerPageId;
        public boolean resetMessengerState;
        public boolean familyLogin;
        public boolean skipAccountDeduplication;

        public Request(int loginBehavior, Set<String> permissions, Audience defaultAudience, String authType,
                       String applicationId, String authId, TargetApp targetApp, String nonce) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions;
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
            this.targetApp = targetApp;
            this.nonce = nonce;
        }
    }
}
