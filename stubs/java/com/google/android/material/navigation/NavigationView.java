// Stand-in for Material's NavigationView (com.google.android.material.navigation): a list of its menu's items.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import menu.MenuBuilder;

public class NavigationView extends LinearLayout {
    public navigation.ItemSelectedListener listener;
    public final MenuBuilder menu;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new MenuBuilder(new PopupMenu(context, this).getMenu());
    }

    public void setNavigationItemSelectedListener(navigation.ItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Adds the menu resource's items, each shown as a row that hands its taps to the menu callback. */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu.items);
        removeAllViews();
        for (int i = 0; i < menu.items.size(); i++) {
            MenuItem item = menu.items.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(v -> menu.performItemAction(item));
            addView(row);
        }
    }
}
