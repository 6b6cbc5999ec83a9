/*
 * A mutable holder: result is public, non-final and stays null until something assigns it.
 */
package unnamed;

/**
 * Keeps the last result a ResultConsumer delivered.
 */
public class ResultOwner {
    public ResultData result;
}
