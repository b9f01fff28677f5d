// Stands in for com.yalantis.contextmenu.lib.MenuParams of the context-menu library (not served
// by Maven Central): a small working replacement.
package com.yalantis.contextmenu.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * What ContextMenuDialogFragment shows: the rows, their height, and whether a tap outside closes it.
 */
public class MenuParams {

    public int actionBarSize;
    public List<MenuObject> menuObjects = new ArrayList<>();
    public boolean closableOutside;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}
