/*
 * Holds pending topic operations as strings in a deque, loaded from one comma-separated
 * SharedPreferences entry under a fixed key. create clears the deque and reads the entry while
 * holding the deque's monitor. It then splits the entry and keeps the non-empty items in stored
 * order.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
  public final ArrayDeque<String> pendingOperations = new ArrayDeque<>();

  public final SharedPreferences prefs;

  public final String queueKey;

  public final String separator;

  public final Executor executor;

  public TopicOperationQueue(SharedPreferences prefs, String queueName, Executor executor) {
    this.prefs = prefs;
    queueKey = "topic_operation_queue";
    separator = ",";
    this.executor = executor;
  }

  public static TopicOperationQueue create(
      SharedPreferences prefs, String queueName, Executor executor) {
    TopicOperationQueue queue = new TopicOperationQueue(prefs, "topic_operation_queue", executor);
    synchronized (queue.pendingOperations) {
      queue.pendingOperations.clear();
      String data = queue.prefs.getString(queue.queueKey, "");
      // Only data containing the separator is parsed. For example, "sub1,unsub2," splits into
      // three items because limit -1 keeps trailing empties, and the empty last one is dropped.
      if (!TextUtils.isEmpty(data) && data.contains(queue.separator)) {
        String[] items = data.split(queue.separator, -1);
        if (items.length == 0) {
          Log.e(
              "FirebaseMessaging",
              "Corrupted queue. Please check the queue contents and item separator provided");
        }

        for (String item : items) {
          if (!TextUtils.isEmpty(item)) {
            queue.pendingOperations.add(item);
          }
        }
      }
      return queue;
    }
  }
}
