// Stand-in for Material's NavigationView: a header and the rows of its menu; a tapped row goes to ValueHolder as the menu's callback.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.main.ValueHolder;
import menu.MenuModel;
import scrim.ScrimLayout;

public class NavigationView extends ScrimLayout {

    /** The menu presenter. */
    public static final class Presenter {
        public int topInset;
        public LinearLayout headerLayout;
        public boolean padTopWhenEmpty = true;
        public LinearLayout menuView;
    }

    public final Presenter presenter = new Presenter();

    /** The item-selected listener. */
    public Object listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        presenter.headerLayout = new LinearLayout(context);
        presenter.menuView = new LinearLayout(context);
        presenter.menuView.setOrientation(LinearLayout.VERTICAL);
        column.addView(presenter.headerLayout);
        column.addView(presenter.menuView);
        addView(column);
    }

    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        final MenuModel model = new MenuModel(menu);
        final ValueHolder callback = new ValueHolder(this, 5);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // Every top-level item gets a plain title row, hidden ones too, with no icon, checked
            // state or submenu entries, unlike Material's list.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onNavigationItemSelected(model, item);
                }
            });
            presenter.menuView.addView(row);
        }
    }
}
