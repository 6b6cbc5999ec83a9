package unnamed;

/**
 * The listener AddToListActivity gives its AddToListAdapter. It declares nothing itself: a picked
 * row acts on the activity (AddToListClickListener).
 */
public interface AddToListListener {
}
