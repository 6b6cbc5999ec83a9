package unnamed;

/**
 * The type ListsFragment hands its ListFragmentAdapter (as an empty anonymous class). The row
 * actions themselves are done by the adapter's click listeners (ListItemClickListener,
 * DeleteListClickListener, LockedListClickListener) from the adapter's context, so nothing is
 * required of the screen here.
 */
public interface ListActionListener {
}
