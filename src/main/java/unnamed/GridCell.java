/*
 * Immutable cell holding a value at a row and column; the constructor takes the row first.
 */
package unnamed;

public final class GridCell {
    public final int column;
    public final GridValue value;
    public final int row;

    public GridCell(int r, int c, GridValue v) {
        this.row = r;
        this.column = c;
        this.value = v;
    }
}
