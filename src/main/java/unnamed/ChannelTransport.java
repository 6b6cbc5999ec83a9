/*
 * Holds client streams until a subchannel picker can route them. newStream picks with the current
 * picker and queues a PendingCall when there is no picker or when a repeated pick with an
 * unchanged picker still gives no transport. updatePicker retries every queued call against the
 * new picker and starts the real stream on the call's executor. Listener callbacks are queued on
 * the synchronization context and run when it is drained, after the lock is released. start must
 * run before streams or shutdown, because it sets the listener and the three callback runnables.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Context;
import io.grpc.InternalLogId;
import io.grpc.LoadBalancer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.SynchronizationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

// Transport that holds new streams as pending calls until a picker yields a usable transport.
public final class ChannelTransport implements ManagedTransport {
    public final Executor executor;
    /**
     * Allocated once per instance; getLogId returns it.
     */
    public final InternalLogId logId = InternalLogId.allocate(ChannelTransport.class, null);
    /**
     * Queues listener callbacks so they run in order on drain, outside the lock.
     */
    public final SynchronizationContext syncContext;
    // Guards the pending calls, picker, runnables and termination status.
    public final Object lock = new Object();
    // Calls waiting for a picker that can serve them.
    public Collection<PendingCall> pendingCalls = new LinkedHashSet<>();
    /**
     * Null until the first updatePicker; while null, newStream queues every call.
     */
    public LoadBalancer.SubchannelPicker picker;
    // Incremented whenever the picker is updated.
    public long pickerUpdateCount;
    public Runnable successRunnable;  // runs when the first pending call is added
    public Runnable failureRunnable;  // runs when no pending calls are left
    public Runnable cancelRunnable;  // runs once terminated
    /**
     * Null while running; the first shutdown sets it, and later shutdowns return early.
     */
    public Status terminationStatus;
    /**
     * Set by start; the callback runnables call into it.
     */
    public ManagedTransport.Listener listener;

    public ChannelTransport(Executor executor, SynchronizationContext sync) {
        this.executor = executor;
        this.syncContext = sync;
    }

    /**
     * Adds a placeholder for the request. When it is the first queued call (size becomes 1), it
     * schedules the in-use-true callback, which runs when newStream drains the context in its
     * finally block.
     */
    public final PendingCall createPendingCall(LoadBalancer.PickSubchannelArgs request) {
        PendingCall retval;
        int pendingCallsSize;
        retval = new PendingCall(request);
        pendingCalls.add(retval);
        synchronized (lock) {
            pendingCallsSize = pendingCalls.size();
        }
        if (pendingCallsSize == 1) {
            syncContext.executeLater(successRunnable);
        }
        return retval;
    }

    /**
     * Records the first status and queues onShutdown. If no calls are pending, it also queues
     * onTerminated and clears cancelRunnable so that it fires once. Otherwise termination waits
     * until the last pending call is finished or handed off.
     */
    @Override
    public final void shutdown(final Status status) {
        synchronized (lock) {
            if (terminationStatus != null) {
                return;
            }
            terminationStatus = status;
            SynchronizationContext sync;

            sync = syncContext;
            Runnable tmp = new Runnable() {
                @Override
                public void run() {
                    listener.onShutdown(status);
                }
            };
            StatusUtils.checkNotNull(tmp, "runnable is null");
            sync.executeLater(tmp);
            if (!hasPendingCalls() && cancelRunnable != null) {
                syncContext.executeLater(cancelRunnable);
                cancelRunnable = null;
            }
        }
        // Runs the queued callbacks here, after the synchronized block has been left.
        syncContext.drain();
    }

    /**
     * Builds the in-use-true, in-use-false and terminated callbacks around the given listener;
     * returns null, so the caller has no extra runnable to run.
     */
    @Override
    public final Runnable start(final ManagedTransport.Listener listener) {
        this.listener = listener;
        successRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onInUse(true);
                    }
                };

        failureRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onInUse(false);
                    }
                };

        cancelRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onTerminated();
                    }
                };
        return null;
    }

    /**
     * Shuts down, then takes the pending calls and cancelRunnable under the lock.
     */
    @Override
    public final void shutdownNow(Status fc) {
        shutdown(fc);
        Collection<PendingCall> savedPendingCalls;
        Runnable savedRunnable;

        synchronized (lock) {
            savedPendingCalls = pendingCalls;
            savedRunnable = cancelRunnable;
            cancelRunnable = null;
            if (!pendingCalls.isEmpty()) {
                pendingCalls = Collections.emptyList();
            }
        }
        // Runs only if termination was not already queued. cancelRunnable was cleared first, so
        // each call's onFinalStatus skips its own removal and in-use-false callback, and
        // onTerminated is queued once, here.
        if (savedRunnable != null) {
            for (PendingCall pendingCall : savedPendingCalls) {
                pendingCall.onFinalStatus(fc);
            }
            SynchronizationContext sync;

            sync = syncContext;
            StatusUtils.checkNotNull(savedRunnable, "runnable is null");
            sync.executeLater(savedRunnable);
            sync.drain();
        }
    }

    @Override
    public InternalLogId getLogId() {
        return logId;
    }

    /**
     * Creates a stream, or a pending call placeholder while no picker can serve it.
     */
    @Override
    public final ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
        StreamArgs args;
        try {
            args = new StreamArgs(method, headers, callOptions);
            // A null lastPicker forces a pick on the first pass.
            long lastCount = -1;
            LoadBalancer.SubchannelPicker lastPicker = null;
            while (true) {
                synchronized (lock) {
                    // After shutdown, the returned ErrorPicker carries the termination status.
                    if (terminationStatus != null) {
                        return new ErrorPicker(terminationStatus);
                    }
                    if (picker == null) {
                        return createPendingCall(args);
                    }
                    // Example: first pass, lastPicker is null, so it copies the picker and count 3
                    // and picks. If no transport comes back and the count is still 3, the call is
                    // queued. If updatePicker raised the count to 4 meanwhile, it picks again with
                    // the new picker.
                    if (lastPicker == null || lastCount != pickerUpdateCount) {
                        // Update lastPicker and try again
                        lastPicker = picker;
                        lastCount = pickerUpdateCount;
                    } else {
                        // Picker hasn't updated so create a pending call.
                        return createPendingCall(args);
                    }
                }
                // The pick runs outside the lock; the call's wait-for-ready flag decides whether
                // getTransport may return a transport.
                ClientTransport transport =
                        TransportUtils.getTransport(lastPicker.pickSubchannel(args), callOptions.isWaitForReady());
                if (transport != null) {
                    return transport.newStream(args.method, args.headers, args.callOptions);
                }
            }
        } finally {
            syncContext.drain();
        }
    }

    /**
     * Captures the caller's Context at creation, so the stream later built in updatePicker runs
     * under that context.
     */
    public class PendingCall extends PendingStream {
        public final LoadBalancer.PickSubchannelArgs request;
        public final Context callContext = Context.current();

        public PendingCall(LoadBalancer.PickSubchannelArgs request) {
            this.request = request;
        }

        /**
         * Removes itself only while cancelRunnable is still set. When this removal empties the
         * queue, it queues in-use-false and, if already shut down, onTerminated. stateChanged
         * keeps a repeated final status from firing these twice.
         */
        @Override
        public void onFinalStatus(Status fc) {
            super.onFinalStatus(fc);
            synchronized (lock) {
                if (cancelRunnable != null) {
                    boolean stateChanged = pendingCalls.remove(this);
                    if (!hasPendingCalls() && stateChanged) {
                        syncContext.executeLater(failureRunnable);
                        if (terminationStatus != null) {
                            syncContext.executeLater(cancelRunnable);
                            cancelRunnable = null;
                        }
                    }
                }
            }
            syncContext.drain();
        }
    }

    /**
     * Takes the same lock, which is reentrant, so it can be called inside synchronized blocks.
     */
    public final boolean hasPendingCalls() {
        synchronized (lock) {
            return !pendingCalls.isEmpty();
        }
    }

    /**
     * Stores the picker and bumps the count so a concurrent newStream loop picks again. A null
     * picker or an empty queue ends here. Otherwise the queue is copied so picks run outside the
     * lock.
     */
    public final void updatePicker(LoadBalancer.SubchannelPicker picker) {
        final ArrayList<PendingCall> toProcess;
        ArrayList<PendingCall> toRemove;
        synchronized (lock) {
            this.picker = picker;
            pickerUpdateCount++;
            if (picker == null || !hasPendingCalls()) {
                return;
            }
            toProcess = new ArrayList<>(pendingCalls);
        }
        toRemove = new ArrayList<>();
        for (final PendingCall call : toProcess) {
            final LoadBalancer.PickResult result = picker.pickSubchannel(call.request);
            // The cast relies on each request being the StreamArgs built by newStream.
            final CallOptions callOptions = ((StreamArgs) call.request).callOptions;
            final ClientTransport transport = TransportUtils.getTransport(result, callOptions.isWaitForReady());
            if (transport != null) {
                Executor tmp;
                tmp = executor;
                // An executor in the call options overrides the transport's executor.
                if (callOptions.getExecutor() != null) {
                    tmp = callOptions.getExecutor();
                }
                tmp.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The captured context is detached in finally even if newStream throws.
                        // Only then does setStream hand the real stream to the placeholder.
                        final Context ctx = call.callContext.attach();
                        ClientStream realStream;

                        try {
                            realStream =
                                    transport.newStream(
                                            ((StreamArgs) call.request).method,
                                            ((StreamArgs) call.request).headers,
                                            ((StreamArgs) call.request).callOptions);
                        } finally {
                            call.callContext.detach(ctx);
                        }
                        call.setStream(realStream);
                    }
                });
                toRemove.add(call);
            }
        }

        synchronized (lock) {
            // If the queue was emptied meanwhile, for example by shutdownNow, it returns without
            // queuing callbacks.
            if (!hasPendingCalls()) {
                return;
            }
            pendingCalls.removeAll(toRemove);
            // Start a fresh set once every pending call has been handed off.
            if (pendingCalls.isEmpty()) {
                pendingCalls = new LinkedHashSet<>();
            }
            // If the handed-off calls emptied the queue, it reports not-in-use and, once shut
            // down, terminates if that is not already queued.
            if (!hasPendingCalls()) {
                syncContext.executeLater(failureRunnable);
                if (terminationStatus != null && cancelRunnable != null) {
                    StatusUtils.checkNotNull(cancelRunnable, "runnable is null");
                    syncContext.executeLater(cancelRunnable);
                    cancelRunnable = null;
                }
            }
        }
        syncContext.drain();
    }
}
