/*
 * Plain list item holding a label, a package name and a checked flag with getter and setter. The
 * public enabled field has only a getter and defaults to false. toString returns the label, so
 * anything that displays items through toString shows the label, or null when the label is null.
 */
package com.lorvatia.ifont.perappfonts;

public class AppEntry2 {
    private String label;
    private String packageName;
    private boolean checked;
    public boolean enabled;

    public AppEntry2(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return label;
    }
}
