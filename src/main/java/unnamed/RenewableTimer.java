/*
 * Keeps at most one CountDownTimer. start cancels any running timer before it makes a new one, so
 * only the latest start can fire its callback.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * A timer the in-app message display restarts for each message (the impression and auto-dismiss
 * timers): calls back once the duration has run out, unless cancelled first.
 */
public class RenewableTimer {
    public CountDownTimer countDownTimer;

    public void start(final Runnable onFinish, long durationMillis, long intervalMillis) {
        cancel();
        countDownTimer = new CountDownTimer(durationMillis, intervalMillis) {
            // Ticks do nothing; the interval only paces the underlying timer.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        }.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes a second cancel, or a cancel before any start, do nothing.
            countDownTimer = null;
        }
    }
}
