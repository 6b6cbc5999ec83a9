/*
 * Handles the two delayed messages of ConnectionSupervisor's handler. Each message carries a
 * ConnectionKey in message.obj and is processed while holding the connectionStates map lock. What
 * 0 unbinds and forgets a connection that has no pending callbacks. What 1 treats a connection
 * still in state 3 as timed out, then logs it and reports a disconnect. Any other code returns
 * false, which leaves the message to the Handler's own handleMessage.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class SupervisorMessageCallback implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    public SupervisorMessageCallback(ConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        ConnectionSupervisor connectionSupervisor = this.supervisor;
        if (i == 0) {
            // Unbind a connection that has no callers left
            synchronized (connectionSupervisor.connectionStates) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ConnectionState connectionState = connectionSupervisor.connectionStates.get(connectionKey);
                // If callbacks were added again before this message ran, the entry is kept and
                // nothing is unbound.
                if (connectionState != null && connectionState.pendingCallbacks.isEmpty()) {
                    if (connectionState.bound) {
                        // Pending what-1 timeout messages for this connection are cancelled first,
                        // so no timeout fires for a connection that is being torn down.
                        connectionState.supervisor.handler.removeMessages(1, connectionState.serviceConnection);
                        ConnectionSupervisor connectionSupervisor2 = connectionState.supervisor;
                        connectionSupervisor2.connector.unbindService(connectionSupervisor2.context, connectionState);
                        connectionState.bound = false;
                        connectionState.state = 2;
                    }
                    // The entry is dropped from the map even when it was never bound.
                    connectionSupervisor.connectionStates.remove(connectionKey);
                }
                return true;
            }
        }
        if (i == 1) {
            // The service did not connect in time
            synchronized (connectionSupervisor.connectionStates) {
                ConnectionKey connectionKey2 = (ConnectionKey) message.obj;
                ConnectionState connectionState2 = connectionSupervisor.connectionStates.get(connectionKey2);
                // Only state 3 counts as still waiting; if the connection finished or changed
                // state meanwhile, the message does nothing.
                if (connectionState2 != null && connectionState2.state == 3) {
                    String keyText = String.valueOf(connectionKey2);
                    // The extra 47 is exactly the length of the fixed prefix "Timeout waiting for
                    // ServiceConnection callback ".
                    StringBuilder sb = new StringBuilder(keyText.length() + 47);
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(keyText);
                    // The exception is never thrown; it only attaches a stack trace to the log
                    // entry.
                    Exception exc = new Exception();
                    Log.e("GmsClientSupervisor", sb.toString(), exc);
                    ComponentName componentName = connectionState2.componentName;
                    if (componentName == null) {
                        Objects.requireNonNull(connectionKey2);
                        componentName = null;
                    }
                    if (componentName == null) {
                        String str = connectionKey2.packageName;
                        Objects.requireNonNull(str, "null reference");
                        // When no component is known, a placeholder name is built from the key's
                        // package with class "unknown"; a null package throws NullPointerException
                        // here.
                        componentName = new ComponentName(str, "unknown");
                    }
                    connectionState2.onServiceDisconnected(componentName);
                }
                return true;
            }
        }
        return false;
    }
}
