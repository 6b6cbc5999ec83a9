/*
 * decrementCounter ignores its argument, lowers the shared static count by one but not below zero,
 * and returns 0.
 */
package unnamed;

public class PendingCounter {
    public static float decrementCounter(String count) {
        if(pendingCount >0) {
            pendingCount-=1;
        }
        return 0.0F;
    }

    public static int pendingCount;
}
