/*
 * Immutable record of a name, a signup step, a session and a parameter map, handed to SignupFlow
 * as its CreateAccountState; it has no behavior of its own.
 */
package unnamed;

import java.util.Map;

public final class PayloadHolder implements SignupFlow.CreateAccountState {
    public final String name;
    public final AdAccountFetcher.SignupStep config;
    public final Session listener;
    public final Map params;

    public PayloadHolder(String name, AdAccountFetcher.SignupStep config, Session listener, Map params) {
        this.name = name;
        this.config = config;
        this.listener = listener;
        this.params = params;
    }
}
