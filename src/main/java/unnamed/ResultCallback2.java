/*
 * onSuccess forwards to onResult, which does nothing by default, so an implementation overrides
 * either one; overriding neither ignores every result.
 */
package unnamed;

/**
 * A Task's success listener (SuccessListener2) under the name some callers implement; they take
 * the result either as onSuccess or as onResult.
 */
public interface ResultCallback2 extends SuccessListener2 {
    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
