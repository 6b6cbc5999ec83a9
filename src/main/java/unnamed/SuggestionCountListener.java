package unnamed;

/**
 * How a list adapter with selectable rows (interests, pages, suggestions, liked pages, list
 * details) tells its screen about the selection, so the screen can show or hide its selected
 * count and its action button. The row click listeners call it after each toggle.
 */
public interface SuggestionCountListener {

    /** A row has just been selected: the action button is shown. */
    void onItemSelected();

    /** Nothing is selected any more: the count and the action button are hidden. */
    void onSelectionCleared();

    /** count rows are selected now (count > 0): the count is shown. */
    void onSelectionCountChanged(int count);
}
