package unnamed;

/**
 * A node reached while scanning; ScanState keeps them in order.
 */
public class ScanNode {
}
