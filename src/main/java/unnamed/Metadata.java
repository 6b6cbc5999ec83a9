/*
 * Pairs an emoji's FlatBuffers table with its font's units per em. Both are fixed at construction
 * and read through getters.
 */
package unnamed;

/**
 * The metadata of one emoji: its table in the metadata buffer and the units per em of the font it
 * comes from.
 */
public class Metadata {
    public final MetadataTable table;
    public final int unitsPerEm;

    public Metadata(MetadataTable table, int unitsPerEm) {
        this.table = table;
        this.unitsPerEm = unitsPerEm;
    }

    public MetadataTable getTable() {
        return table;
    }

    public int getUnitsPerEm() {
        return unitsPerEm;
    }
}
