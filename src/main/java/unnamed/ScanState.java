/*
 * Mutable holder of scan progress: an int buffer with offset and count, a node list with the
 * current node, a mark starting at -1, index bounds, depth counters, flags and a finished flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScanState {
    public int[] values = null;
    public int offset = 0;
    public int count = 0;
    public final List<ScanNode> nodes = new ArrayList<>();

    public ScanNode current;
    public int mark = -1;
    public int endIndex;
    public int startIndex;
    public int maxDepth;
    public int depth;
    public int flags;
    public boolean finished;
}
