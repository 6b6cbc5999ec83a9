/*
 * Decides whether a status update carried in a bundle may be applied to a stored asset session.
 * The session id and a status key built from the bundle's suffix are read from the bundle, and the
 * stored session's status is compared with the incoming one through StateUtils.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Objects;

public final class SessionCheckTask implements SessionCallable {

  public final AssetSessionStore session;
  public final Bundle args;

  public SessionCheckTask(AssetSessionStore session, Bundle args) {
    this.session = session;
    this.args = args;
  }

  // TRUE when the bundle's session is unknown or its status may follow the stored one
  @Override
  public final Object call() {
    AssetSessionStore session = this.session;
    Bundle args = this.args;
    Objects.requireNonNull(session);
    int sessionId = args.getInt("session_id");
    Boolean result;
    // Bundle.getInt returns 0 for a missing key, so a bundle without a session id is accepted as
    // well.
    if (sessionId == 0) {
      result = Boolean.TRUE;
    } else {
      Map sessions = session.sessions;
      Integer key = sessionId;
      if (!sessions.containsKey(key)) {
        result = Boolean.TRUE;
      } else {
        SessionEntry entry = (SessionEntry) session.sessions.get(key);
        if (entry.state.status == 6) {
          result = Boolean.FALSE;
        } else {
          int status = args.getInt(StateUtils.composeKey("status", AssetSessionStore.keySuffix(args)));
          result = StateUtils.canTransition(entry.state.status, status);
        }
      }
    }
    return result;
  }
}
