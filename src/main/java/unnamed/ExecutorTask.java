/*
 * Task continuation that expects the finished task's result to be a ManagedChannel. It opens a
 * call on that channel for the stored method with the request's options and returns the call as a
 * completed task.
 */
package unnamed;

import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

import java.util.Objects;

/**
 * A continuation that creates a call on the channel produced by the task.
 */
public final class ExecutorTask implements TaskContinuation {
  public final DataRequest request;
  public final MethodDescriptor key;

  @Override
  public final Object then(Task task) {
    DataRequest request2 = this.request;
    MethodDescriptor key2 = this.key;
    // Fails fast on a null request before the task result is read.
    Objects.requireNonNull(request2);
    return TaskCompletion.forResult(((ManagedChannel) task.getResult()).newCall(key2, request2.options));
  }

  public ExecutorTask(DataRequest request2, MethodDescriptor key2) {
    this.request = request2;
    this.key = key2;
  }
}
