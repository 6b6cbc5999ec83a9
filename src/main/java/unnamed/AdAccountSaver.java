/*
 * Every operation goes through userDocument, and each write is a Firestore update, which fails
 * rather than creating the document when it does not exist. Results are reported asynchronously on
 * the Task listeners, and each callback interface declared here matches one caller's shape, often
 * with default methods that forward one name to another. The two ListenerRegistration fields hold
 * the live snapshot listeners, and stopListening, along with its aliases, is the single place that
 * removes them. createList and staticListUpdate read UserSessionManager.currentUser, so that user
 * must be set before they are called.
 */
package unnamed;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The signed-in user's document in Firestore ("user/{uid}"): reads it, writes single fields, the
 * ad accounts and the lists, listens to it, and starts a checkout session. userId and userPath
 * are the uid of the user signed in when the saver was made (null when nobody is signed in).
 * Each write reports to the listener it is given; the local UserModel is left to the caller.
 */
public class AdAccountSaver {
    public final FirebaseFirestore firestore;
    public final String userId;
    public final String userPath;
    /**
     * The snapshot listener set by UserSessionManager.listenUserChanges or
     * initAdAccountDataListener; stopListening removes it.
     */
    public ListenerRegistration listener;
    /**
     * A second registration a screen may keep here (FailedPaymentActivity's payment listener).
     */
    public ListenerRegistration registration;

    /**
     * The uid is read once, when the saver is built. A sign-in or sign-out afterwards does not
     * change which document this saver addresses.
     */
    public AdAccountSaver() {
        firestore = FirebaseFirestore.getInstance();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        userId = user != null ? user.getUid() : null;
        userPath = userId;
    }

    public DocumentReference userDocument() {
        // A fresh reference is built on every call. This is cheap, and it means no reference is
        // held between calls.
        return firestore.collection("user").document(userPath);
    }

    /**
     * Reads the user document. An existing document goes to onSuccess, a missing one to
     * onMissing, a failed read to onError.
     */
    public void fetchUser(AccountRequestCallback callback) {
        userDocument().get()
                .addOnSuccessListener(result -> {
                    // A null snapshot and a snapshot of a document that does not exist both go to
                    // onMissing, so callers see only two success outcomes.
                    AdAccountStore snapshot = (AdAccountStore) result;
                    if (snapshot != null && snapshot.exists()) {
                        callback.onSuccess(snapshot);
                    } else {
                        callback.onMissing();
                    }
                })
                .addOnFailureListener(callback::onError);
    }

    public void setStVerified(AdAccountsListener callback) {
        // Firestore's update fails when the user document does not exist, so this call only works
        // for a user whose document has already been created.
        userDocument().update("a_stverified", Boolean.TRUE)
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    public void setStVerifiedAndClearReload(AdAccountsListener callback) {
        // Both fields go in one update, so the document never shows a_stverified set while
        // renewal_reload is still true, or the reverse.
        userDocument().update("a_stverified", Boolean.TRUE, "renewal_reload", Boolean.FALSE)
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    public void clearRenewalReload(AdAccountsListener callback) {
        userDocument().update("renewal_reload", Boolean.FALSE)
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    /**
     * updateSingleStringItem and saveInt funnel into this method. The int is autoboxed and stored
     * as a Firestore number.
     */
    public void updateField(String field, Object value, FirestoreSingleListener callback) {
        userDocument().update(field, value)
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    public void updateSingleStringItem(String field, String value, FirestoreSingleListener callback) {
        updateField(field, value, callback);
    }

    public void saveInt(String field, int value, FirestoreSingleListener callback) {
        updateField(field, value, callback);
    }

    /**
     * Writes one boolean; success goes to onComplete.
     */
    public void updateSingleBooleanItem(String field, boolean value, AccountRequestCallback callback) {
        // Success is reported as onComplete because AccountRequestCallback's onSuccess expects a
        // snapshot, and a write has none to give.
        userDocument().update(field, value)
                .addOnSuccessListener(result -> callback.onComplete())
                .addOnFailureListener(callback::onError);
    }

    /**
     * Writes adAccounts, and with withZipped also adAccount_zipped = zipCount, in one update.
     */
    public void saveAdAccounts(ArrayList<AdAccountModel> adAccounts, boolean withZipped, int zipCount, AccountsCallback callback) {
        // The models are converted to plain maps before writing. With withZipped true, both fields
        // are written atomically in the same update.
        ArrayList<Map<String, Object>> maps = UserSessionManager.toAdAccountMaps(adAccounts);
        Task<Void> task = withZipped
                ? userDocument().update("adAccounts", maps, "adAccount_zipped", zipCount)
                : userDocument().update("adAccounts", maps);
        task.addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    /**
     * Writes UserSessionManager.cachedAdAccounts (the ad accounts just fetched and restored) as
     * the document's adAccounts.
     */
    public void saveAdAccounts(AdAccountsListener callback) {
        // cachedAdAccounts is read when the method is called, so it must already hold the restored
        // list; whatever it holds at that moment is what gets written.
        userDocument().update("adAccounts", UserSessionManager.toAdAccountMaps(UserSessionManager.cachedAdAccounts))
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }

    /**
     * saveAdAccountsPlain and saveAdAccountsAlt are aliases that perform the same write.
     */
    public void saveAdAccountsPlain(AdAccountsListener callback) {
        saveAdAccounts(callback);
    }

    public void saveAdAccountsAlt(AdAccountsListener callback) {
        saveAdAccounts(callback);
    }

    /**
     * Writes currentUser's lists in the background; nobody waits for the result. With
     * withListsLeft, lists_left is written too.
     */
    public void staticListUpdate(boolean withListsLeft) {
        UserModel user = UserSessionManager.currentUser;
        // A null list is written as an empty list, so the field always holds an array.
        ArrayList<ListModel> lists = user.getLists() != null ? user.getLists() : new ArrayList<>();
        // With withListsLeft true, lists_left is written with the user's current value, unchanged.
        Task<Void> task = withListsLeft
                ? userDocument().update("lists", UserSessionManager.toListMaps(lists), "lists_left", user.getLists_left())
                : userDocument().update("lists", UserSessionManager.toListMaps(lists));
        // Only failures are observed, and they are sent to AppLogger's exception report. No caller
        // learns whether the write succeeded.
        task.addOnFailureListener(e -> AppLogger.getInstance().recordException(e));
    }

    /**
     * Adds a new unlocked list (interests "" when none are given) after currentUser's lists and
     * takes one from lists_left, in one write. On success the callback gets the new list and the
     * new lists_left; currentUser itself is not changed here.
     */
    public void createList(String fbUserId, String name, String interests, ListCreationCallback callback) {
        UserModel user = UserSessionManager.currentUser;
        ListModel list = new ListModel();
        list.setId(UUID.randomUUID().toString());
        list.setName(name);
        list.setInterests(interests != null ? interests : "");
        list.setLocked(false);
        // The method copies currentUser's lists into a new list, so the user's own list is
        // untouched whether or not the write succeeds.
        ArrayList<ListModel> lists = new ArrayList<>();
        if (user.getLists() != null) {
            lists.addAll(user.getLists());
        }
        lists.add(list);
        // listsLeft is computed from the local value. For example, a user with lists_left 3 writes
        // 2, and the callback receives that same 2.
        int listsLeft = user.getLists_left() - 1;
        userDocument().update("lists", UserSessionManager.toListMaps(lists), "lists_left", listsLeft)
                .addOnSuccessListener(result -> callback.onSuccess(list, listsLeft))
                .addOnFailureListener(callback::onFailure);
    }

    /**
     * Starts a Stripe checkout session for the price planId: a document is added under
     * customers/{uid}/checkout_sessions and watched until the backend fills in its url or error.
     * The url goes to onSuccess, the error's message to onError, a failed write to onFailure.
     */
    public void createCheckoutSession(String planId, CheckoutCallback callback) {
        Map<String, Object> session = new HashMap<>();
        session.put("price", planId);
        session.put("success_url", "https://lanvalin.com/success");
        session.put("cancel_url", "https://lanvalin.com/cancel");
        DocumentReference document = firestore.collection("customers").document(userPath)
                .collection("checkout_sessions").document();
        document.set(session)
                .addOnSuccessListener(result -> {
                    // Any earlier listener is removed before the new one is stored, so the
                    // listener field never drops a registration it still needs to remove.
                    stopListening();
                    listener = document.addSnapshotListener((snapshot, error) -> {
                        if (error != null) {
                            stopListening();
                            callback.onFailure(error);
                            return;
                        }
                        AdAccountStore data = (AdAccountStore) snapshot;
                        // A missing snapshot, or one in which neither url nor error has been
                        // filled in yet, returns without acting, and the listener keeps waiting
                        // for a later snapshot.
                        if (data == null || !data.exists()) {
                            return;
                        }
                        Object sessionError = data.get("error");
                        Object url = data.get("url");
                        // The error check comes before the url check, so a document with both
                        // reports the error. Each ending removes the listener first, so the
                        // callback fires once.
                        if (sessionError instanceof Map) {
                            stopListening();
                            callback.onError(String.valueOf(((Map<?, ?>) sessionError).get("message")));
                        } else if (url != null) {
                            stopListening();
                            callback.onSuccess(String.valueOf(url));
                        }
                    });
                })
                .addOnFailureListener(callback::onFailure);
    }

    /**
     * Listens to the user document for as long as the activity lives (until stopListening).
     */
    public void initAdAccountDataListener(Activity activity, SnapshotListener callback) {
        stopListening();
        // Passing the activity scopes the Firestore listener so it detaches when the activity
        // stops. The earlier stopListening call keeps a previous registration from staying
        // attached.
        listener = userDocument().addSnapshotListener(activity, callback);
    }

    /**
     * Removes both registrations, if any.
     */
    public void stopListening() {
        // Each field is cleared to null after removal, so calling this method again, or through
        // detach, dispose or release, does nothing more.
        if (listener != null) {
            listener.remove();
            listener = null;
        }
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    public void detach() {
        stopListening();
    }

    public void dispose() {
        stopListening();
    }

    public void release() {
        stopListening();
    }

    /**
     * The user document read by fetchUser (onSuccess; onAccountExists and onDeviceStatus are the
     * names other callers implement, each handing on to the next by default), no such document
     * (onMissing, by default fetchProfile: the create-account flow then asks for the profile), a
     * finished write (onComplete), or the failure.
     */
    public interface AccountRequestCallback {
        /**
         * By default a missing document forwards to fetchProfile. The success path forwards
         * through onAccountExists to onDeviceStatus, so each caller overrides only the step it
         * needs.
         */
        default void onMissing() {
            fetchProfile();
        }

        default void fetchProfile() {
        }

        default void onSuccess(AdAccountStore snapshot) {
            onAccountExists(snapshot);
        }

        default void onAccountExists(AdAccountStore snapshot) {
            onDeviceStatus(snapshot);
        }

        default void onDeviceStatus(AdAccountStore snapshot) {
        }

        default void onComplete() {
        }

        /**
         * onError is the only abstract method, so every implementer must handle a failed read or
         * write.
         */
        void onError(Exception e);
    }

    /**
     * A write of the ad accounts.
     */
    public interface AccountsCallback {
        void onSuccess();

        void onError(Exception e);
    }

    /**
     * The same as AccountsCallback, under the name zipAdAccount uses.
     */
    public interface AdAccountsCallback extends AccountsCallback {
    }

    /**
     * A write of one or a few fields; onComplete is the name MultipleLoginCallback implements.
     */
    public interface AdAccountsListener {
        /**
         * onSuccess forwards to onComplete by default, so implementers that only know the
         * onComplete name still see success.
         */
        default void onSuccess() {
            onComplete();
        }

        default void onComplete() {
        }

        void onError(Exception e);
    }

    /**
     * What FirestoreListener is given with the saver (ExpiredSnapshotCallback and the payment
     * handlers implement it).
     */
    public interface Callback {
    }

    public interface CheckoutCallback {
        /**
         * The checkout page's url. By default nothing opens it.
         */
        default void onSuccess(String url) {
        }

        /**
         * onError receives the message that arrived in the session document, while onFailure
         * receives a failed write or a failed listener.
         */
        void onError(String error);

        void onFailure(Exception e);
    }

    /**
     * What SearchErrorCallback is given (PageSearchFragment.FailureHandler implements it).
     */
    public interface FailureCallback {
    }

    public interface FirestoreFetchListener {
        void onSuccess(AdAccountStore snapshot);

        void onError(Exception exception);
    }

    /**
     * A write of a single field; onFailure is the name some implementers use, and onError hands
     * on to it by default.
     */
    public interface FirestoreSingleListener {
        void onSuccess();

        /**
         * The forwarding runs from onError to onFailure. updateField reports through onError, so
         * overriding either name catches a failure.
         */
        default void onError(Exception e) {
            onFailure(e);
        }

        default void onFailure(Exception e) {
        }
    }

    public interface FirestoreWriteListener {
        void onSuccess();

        void onError(Exception exception);
    }

    /**
     * PageSearchFragment's hour-counter writes: isBothUpdated tells whether the time was written
     * with the count.
     */
    public interface HourCountersListener {
        default void onSuccess(boolean isBothUpdated) {
        }

        void onError(Exception e, boolean isBothUpdated);
    }

    public interface ListCreationCallback {
        /**
         * listsLeft is the value that was written, one less than currentUser's lists_left at the
         * time of the call.
         */
        void onSuccess(ListModel listModel, int listsLeft);

        void onFailure(Exception e);
    }

    public interface Listener {
        void onSuccess();

        void onError(Exception exception);
    }

    /**
     * PageSearchFragment's counter writes; condition (1 to 4) tells which time fields went with
     * the counts.
     */
    public interface PageCountersListener {
        void onSuccess(int condition);

        void onError(Exception e, int condition);
    }

    /**
     * SubscriptionListener's outcome: the error is a message.
     */
    public interface SaveCallback {
        void onSuccess();

        void onError(String error);
    }

    /**
     * What FirestoreListenerCallback is given (SessionCheckHandler implements it).
     */
    public interface SessionCallback {
    }
}
