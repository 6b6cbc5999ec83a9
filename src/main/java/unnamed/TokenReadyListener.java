package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

public final class TokenReadyListener implements TaskCompleteListener {
    public final CountDownLatch latch;

    @Override
    public void onResult(TaskResult task) {
        CountDownLatch latch = this.latch;
        IdStore store = FirebaseInstanceId.b;
        latch.countDown();
    }

    public TokenReadyListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }
}
