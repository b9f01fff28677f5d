// Stands in for com.yalantis.contextmenu.lib.ContextMenuDialogFragment of the context-menu library
// (not served by Maven Central): a small working replacement, a dialog listing the menu rows.
package com.yalantis.contextmenu.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

/**
 * Shows each MenuObject as a row of icon and title; a tap tells the listener the row's position
 * and closes the menu.
 */
public class ContextMenuDialogFragment extends DialogFragment {

    public static final String TAG = "ContextMenuDialogFragment";

    public MenuParams menuParams;
    public OnMenuItemClickListener itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.menuParams = menuParams;
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(menuParams.closableOutside);
        // Rows go into a plain vertical layout, without the opening and closing animations of the
        // real library's menu.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuParams.menuObjects.size(); i++) {
            MenuObject item = menuParams.menuObjects.get(i);
            LinearLayout row = new LinearLayout(getContext());
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.resource);
            row.addView(icon, menuParams.actionBarSize, menuParams.actionBarSize);
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.addView(title, ViewGroup.LayoutParams.WRAP_CONTENT, menuParams.actionBarSize);
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMenuItemClick(v, position);
                    }
                    dismiss();
                }
            });
            list.addView(row);
        }
        return list;
    }
}
