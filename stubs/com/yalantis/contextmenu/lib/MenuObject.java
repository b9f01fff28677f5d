// Stands in for com.yalantis.contextmenu.lib.MenuObject of the context-menu library (not served
// by Maven Central): a small working replacement.
package com.yalantis.contextmenu.lib;

/**
 * One menu row: an icon and an optional title.
 */
public class MenuObject {

    public String title;
    public int resource;

    public MenuObject() {
        this("");
    }

    public MenuObject(String title) {
        this.title = title;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}
