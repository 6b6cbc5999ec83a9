/*
 * Indexes (DocumentKey, level) entries in two immutable trees: one ordered by StartComparator for
 * key lookups, and one ordered by EndComparator for per-level scans. Every mutation replaces both
 * fields with new trees, so the two must always be updated together or lookups and scans will
 * disagree. getKeys and drain start at the smallest entry of a level and stop at the first entry
 * of another level. drain also removes what it returns.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrackedRangeIndex {
    public PersistentTree<RangeEntry> primaryEntries = new PersistentTree<>(Collections.emptyList(), StartComparator.INSTANCE);
    public PersistentTree<RangeEntry> secondaryEntries = new PersistentTree<>(Collections.emptyList(), EndComparator.INSTANCE);

    public void add(DocumentKey path, int level) {
        RangeEntry entry = new RangeEntry(path, level);
        // insert returns a new root, which is wrapped in a new tree and assigned; the old tree is
        // left unchanged.
        primaryEntries = new PersistentTree<>(primaryEntries.root.insert(entry, null));
        secondaryEntries = new PersistentTree<>(secondaryEntries.root.insert(entry, null));
    }

    public void addAll(PersistentTree<DocumentKey> paths, int level) {
        Iterator<DocumentKey> it = paths.iterator();
        while (((TreeIterator<DocumentKey>) it).hasNext()) {
            DocumentKey path = it.next();
            add(path, level);
        }
    }

    public boolean contains(DocumentKey path) {
        // Seeks to the first entry at or after (path, 0) and compares only the key, so the level
        // of the entry found plays no part in the answer.
        Iterator<Map.Entry<RangeEntry, Void>> iterator = primaryEntries.root.iteratorFrom(new RangeEntry(path, 0));
        if (!iterator.hasNext()) return false;
        RangeEntry entry = iterator.next().getKey();
        return entry.keyPath.equals(path);
    }

    public PersistentTree<DocumentKey> getKeys(int level) {
        RangeEntry searchEntry = new RangeEntry( // the smallest possible entry with this level
                new DocumentKey(KeyPathSegments.fromList(Collections.<String>emptyList())),
                level);
        Iterator<Map.Entry<RangeEntry, Void>> iterator =
                secondaryEntries.root.iteratorFrom(searchEntry);
        PersistentTree<DocumentKey> ret = DocumentKey.ROOT;

        //  this loop will go through all the subsequent entries with the same level
        while (iterator.hasNext()) {
            RangeEntry entry = iterator.next().getKey();
            // The early break relies on the level-ordered tree keeping all entries of one level
            // next to each other.
            if (entry.level != level) { break; }
            ret = ret.add(entry.keyPath);
        }
        return ret;
    }

    public void remove(DocumentKey path, int level) {
        RangeEntry entry = new RangeEntry(path, level);
        // Removal matches both key and level, so removing a path with a different level leaves its
        // entry in place.
        primaryEntries = primaryEntries.remove(entry);
        secondaryEntries = secondaryEntries.remove(entry);
    }

    public void removeAll(PersistentTree<DocumentKey> paths, int level) {
        Iterator<DocumentKey> it = paths.iterator();
        while (((TreeIterator<DocumentKey>) it).hasNext()) {
            DocumentKey keyPath = it.next();
            remove(keyPath, level);
        }
    }

    public PersistentTree<DocumentKey> drain(int level) {
        RangeEntry searchEntry = new RangeEntry( // the smallest possible entry with this level
                new DocumentKey(KeyPathSegments.fromList(Collections.<String>emptyList())),
                level);
        Iterator<Map.Entry<RangeEntry, Void>> iterator =
                secondaryEntries.root.iteratorFrom(searchEntry);
        PersistentTree<DocumentKey> ret = DocumentKey.ROOT;

        //  this loop will go through all the subsequent entries with the same level
        while (iterator.hasNext()) {
            RangeEntry entry = iterator.next().getKey();
            if (entry.level != level) { break; }
            ret = ret.add(entry.keyPath);
            // The iterator walks the tree captured before the loop, while each removal assigns a
            // new tree to the fields, so deleting entries does not disturb the ongoing walk.
            primaryEntries = primaryEntries.remove(entry);
            secondaryEntries = secondaryEntries.remove(entry);
        }
        return ret;
    }
}
