/*
 * Receives the outcome of saving a user's remaining click count to Firestore. On success it
 * updates the in-memory UserModel and then notifies the handler's listener; on failure it logs the
 * error's code and message, records it, and forwards it to the same listener.
 */
package unnamed;

import com.lanvalin.adboost.Models.UserModel;
import com.google.firebase.firestore.FirebaseFirestoreException;

public class ClicksUpdateCallback implements AdAccountSaver.FirestoreSingleListener {

  public final PageLikeHandler handler;

  public final UserModel userModel;

  public final int clicksLeft;

  public ClicksUpdateCallback(PageLikeHandler handler, UserModel userModel, int clicksLeft) {
    this.handler = handler;
    this.userModel = userModel;
    this.clicksLeft = clicksLeft;
  }

  @Override
  public void onFailure(Exception error) {
    // A null error skips logging and recording but is still passed to the listener below.
    if(error != null) {
      try {
        // A non-Firestore exception fails this cast and lands in the catch below, which logs only
        // the message.
        int code = ((FirebaseFirestoreException)error).code.value;
        String message = error.getMessage();
        if(code != 0 && message != null) {
          AppLogger.getInstance().log("FireStore Update ClicksLeft onError,Code: " + code + ",Message: " + message);
        } else if(code != 0) {
          AppLogger.getInstance().log("FireStore Update ClicksLeft onError,Code: " + code);
        } else if(message != null) {
          AppLogger.getInstance().log("FireStore Update ClicksLeft onError,Message: " + message);
        } else {
          AppLogger.getInstance().log("FireStore Update ClicksLeft onError");
        }
      } catch (Exception e) {
        if(error.getMessage() != null && !error.getMessage().isEmpty()) {
          AppLogger.getInstance().log("Firebase Update ClicksLeft onError in catch,Message: " + error.getMessage());
        } else {
          AppLogger.getInstance().log("Firebase Update ClicksLeft onError in catch");
        }
      }

      AppLogger.getInstance().recordException(error);
    }

    ((ClicksResultListener) this.handler.val$d).onFailure(error);
  }

  @Override
  public void onSuccess() {
    // The model is updated before the listener runs, so the listener already sees the new count.
    this.userModel.setClicks_left(this.clicksLeft);
    ((ClicksResultListener) this.handler.val$d).onSuccess();
  }
}
