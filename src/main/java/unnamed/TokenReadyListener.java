package unnamed;

import java.util.concurrent.CountDownLatch;

public final class TokenReadyListener implements CompleteListener {
    public final CountDownLatch latch;

    @Override
    public void onComplete(Task task) {
        CountDownLatch latch = this.latch;
        latch.countDown();
    }

    public TokenReadyListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }
}
