package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the billing side (Stripe through the Firestore Stripe extension): it answers
 * unpaid. A checkout session written to customers/{uid}/checkout_sessions gets an error back
 * instead of a payment page, and the subscription functions (portal, renewal, withdraw) fail with
 * failed-precondition. Only a test's own call to {@link #markPaid} makes a user paid; the app's
 * plan and subscription checks then read that user document as they would a real one.
 */
public final class Billing {

    public static final String UNPAID_MESSAGE = "Payments are not available: billing answers unpaid";

    private static final Set<String> paidUsers = new HashSet<>();

    /** For tests only: gives user uid an active subscription to plan (e.g. "sm", "sy"). */
    public static synchronized void markPaid(String uid, String plan) {
        paidUsers.add(uid);
        Date now = new Date();
        int months = plan.endsWith("y") ? 12 : 1;
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("plan", plan);
        fields.put("plan_checkout", plan);
        fields.put("plan_first_buy", true);
        fields.put("a_status", "active");
        fields.put("a_invoice_status", "paid");
        fields.put("a_subscription", "sub_local_" + uid);
        fields.put("a_current_period_start", new DateValue(now));
        // Each month counts as 30 days, so a yearly plan runs 360 days, unlike Stripe, which bills
        // by calendar month.
        fields.put("a_current_period_end", new DateValue(new Date(now.getTime() + months * 30L * 24 * 3600 * 1000)));
        fields.put("total_months", months);
        write(FirebaseFirestore.getInstance().collection("user").document(uid), fields);
    }

    public static synchronized boolean isPaid(String uid) {
        return paidUsers.contains(uid);
    }

    static void requirePaid(FirebaseFirestore db, String uid) throws FunctionsException {
        if (!isPaid(uid)) {
            throw new FunctionsException(UNPAID_MESSAGE, "failed-precondition");
        }
    }

    /** The call's subId must be the user's own subscription. */
    static void requireSubscription(FirebaseFirestore db, String uid, Object data) throws FunctionsException {
        requirePaid(db, uid);
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : null;
        Object own = db.collection("user").document(uid).get().getResult().get("a_subscription");
        if (args == null || own == null || !own.equals(args.get("subId"))) {
            throw new FunctionsException("No such subscription", "not-found");
        }
    }

    static Map<String, Object> portalLink(String uid) {
        Map<String, Object> out = new LinkedHashMap<>();
        // A fixed blank page, where the extension's createPortalLink returns the URL of a Stripe
        // customer portal session.
        out.put("url", "about:blank");
        return out;
    }

    static void cancel(FirebaseFirestore db, String uid) {
        synchronized (Billing.class) {
            paidUsers.remove(uid);
        }
        DateValue now = DateValue.now();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("a_status", "canceled");
        fields.put("a_canceled_at", now);
        fields.put("a_ended_at", now);
        write(db.collection("user").document(uid), fields);
    }

    /** Renewal off: the subscription stays active and ends with the current period. */
    static void cancelAtPeriodEnd(FirebaseFirestore db, String uid) {
        DocumentReference doc = db.collection("user").document(uid);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("a_cancel_at_period_end", true);
        fields.put("a_cancel_at", doc.get().getResult().get("a_current_period_end"));
        fields.put("a_canceled_at", DateValue.now());
        write(doc, fields);
    }

    static void uncancel(FirebaseFirestore db, String uid) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("a_cancel_at_period_end", false);
        fields.put("a_cancel_at", null);
        fields.put("a_canceled_at", null);
        write(db.collection("user").document(uid), fields);
    }

    /** Called by the Firestore replacement when a checkout session is written: answers unpaid. */
    public static void onCheckoutSessionWritten(DocumentReference session, Map<String, Object> data) {
        if (data == null || data.containsKey("url") || data.containsKey("error")) {
            return;
        }
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", UNPAID_MESSAGE);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("error", error);
        session.update(fields);
    }

    private static void write(DocumentReference doc, Map<String, Object> fields) {
        if (doc.get().getResult().exists()) {
            doc.update(fields);
        } else {
            doc.set(fields);
        }
    }

    private Billing() {
    }
}
