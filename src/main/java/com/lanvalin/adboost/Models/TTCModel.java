/*
 * Holds one filter row as a path string, a count and a selected flag, all plain fields with
 * getters and setters.
 */
package com.lanvalin.adboost.Models;

/**
 * One targeting, topic or category path in the filter screen, with how many items carry it and
 * whether the user picked it.
 */
public class TTCModel {
    private String path;
    /**
     * count is stored as given and nothing here recomputes it, so the caller has to keep it in
     * step when items change.
     */
    private int count;
    private boolean selected;

    public TTCModel() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
