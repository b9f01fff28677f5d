// Stands in for com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener of the
// context-menu library (not served by Maven Central): a small working replacement.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    /**
     * position is the item's index in MenuParams' menu objects.
     */
    void onMenuItemClick(View clickedView, int position);
}
