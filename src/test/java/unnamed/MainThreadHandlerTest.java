package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {
    @Test
    public void runsPostedWorkOnTheMainLooperInOrder() {
        List<String> ran = new ArrayList<>();
        MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper());
        handler.post(() -> ran.add("first"));
        handler.post(() -> ran.add("second"));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first", "second"), ran);
    }
}
