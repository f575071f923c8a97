/*
 * Holds one selectable font as a display name and a path, plus two flags; toString returns the
 * name, so it displays as its label.
 */
package com.lorvatia.ifont.perappfonts;

public class FontItem {

    private String name;
    private String path;
    private boolean checked;
    /**
     * Public with no setter in this class; isSelected reads it.
     */
    public boolean selected;

    public FontItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return name;
    }
}
