/*
 * Single-method contract: an item does its own work in process.
 */
package unnamed;

/**
 * An item a TaskRegistry builds a process task for.
 */
public interface TaskItem {
    void process();
}
