package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

/**
 * Stands in for Cloud Functions for Firebase (firebase-functions is not served): the callable
 * functions the app calls run here, in process, on the Firestore replacement's documents. They are
 * the Stripe subscription extension's functions, and billing answers unpaid (see Billing): without
 * a paid subscription, each fails with failed-precondition. Nothing reaches Firebase or Stripe.
 */
public class FirebaseFunctions {

    /** The context of one call: the signed-in user's id, or null. */
    public static final class CallContext {
        public final String uid;

        CallContext(String uid) {
            this.uid = uid;
        }
    }

    /** Completes when the functions' provider is ready (at once here). */
    public static final TaskCompletion.Source<Void> providerSource = new TaskCompletion.Source<>();

    static {
        providerSource.setResult(null);
    }

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public Task<CallContext> getContext() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Holds only the user id, where the Cloud Functions client's call context carries the
        // auth, messaging and App Check tokens sent with the call.
        return TaskCompletion.forResult(new CallContext(user == null ? null : user.getUid()));
    }

    /** Runs the named function for the context's user. */
    public Task<ResponseWrapper> call(String name, Object data, CallContext context, CallableOptions options) {
        // The options' timeout is never applied because calls run at once in process, where Cloud
        // Functions fails a call that runs past it with deadline-exceeded.
        if (context == null || context.uid == null) {
            return TaskCompletion.forException(new FunctionsException("The function must be called while authenticated.", "unauthenticated"));
        }
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        try {
            switch (name) {
                case "ext-firestore-stripe-subscriptions-createPortalLink":
                    Billing.requirePaid(db, context.uid);
                    return TaskCompletion.forResult(new ResponseWrapper(Billing.portalLink(context.uid)));
                case "ext-firestore-stripe-subscriptions-cancelSubscriptionImmediate":
                    Billing.requireSubscription(db, context.uid, data);
                    Billing.cancel(db, context.uid);
                    return TaskCompletion.forResult(new ResponseWrapper(null));
                case "ext-firestore-stripe-subscriptions-cancelSubscription":
                    Billing.requireSubscription(db, context.uid, data);
                    Billing.cancelAtPeriodEnd(db, context.uid);
                    return TaskCompletion.forResult(new ResponseWrapper(null));
                case "ext-firestore-stripe-subscriptions-uncancelSubscription":
                    Billing.requireSubscription(db, context.uid, data);
                    Billing.uncancel(db, context.uid);
                    return TaskCompletion.forResult(new ResponseWrapper(null));
                default:
                    return TaskCompletion.forException(new FunctionsException("Function " + name + " not found", "not-found"));
            }
        } catch (FunctionsException e) {
            return TaskCompletion.forException(e);
        }
    }

    static Map<String, Object> asMap(Object data) {
        return data instanceof Map ? (Map<String, Object>) data : null;
    }
}
