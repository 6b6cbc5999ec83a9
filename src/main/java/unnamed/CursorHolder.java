package unnamed;

import android.database.Cursor;

public final class CursorHolder {
  /**
   * Stays null until a caller assigns it; neither constructor sets it.
   */
  public Cursor cursor;

  /**
   * Creates an empty cursor holder
   */
  public CursorHolder() { }

  public CursorHolder(CursorSource cursorSource) { }
}
