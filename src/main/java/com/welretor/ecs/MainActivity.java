/*
 * Builds the tab bar from the first menu group's pages, then chooses what to show from the
 * Intent's "menu" and "position" extras. It shows the home text, opens another activity over the
 * home text, shows a tab page, or loads any other page by its class name. Pages are fragments
 * placed in content_fl, and the toolbar icon opens the side menu.
 */
package com.welretor.ecs;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.home.LeftMenuDialogFragment;
import com.welretor.ecs.widget.ColourfulTabLayout;

import java.util.List;

/**
 * The main screen: the first menu group's pages as tabs, the page of the entry picked in the side
 * menu, or the home text. An entry of another screen opens that screen.
 */
public class MainActivity extends BaseActivity implements ColourfulTabLayout.SelectedTabListener {

    private List<AppMenu.Menu> tabMenus;
    private TextView home_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeftMenuDialogFragment.newInstance().show(getFragmentManager(), "left_menu");
            }
        });
        home_tv = findViewById(R.id.home_tv);

        tabMenus = Constants.MENUS.get(0).getSubMenus();
        // The side menu puts its Home entry first in this group; the tabs are the pages after it.
        int first = !tabMenus.isEmpty() && tabMenus.get(0).getName().equals("Home") ? 1 : 0;
        // Example: with Home followed by four pages, first is 1 and the tabs are the four pages.
        tabMenus = tabMenus.subList(first, tabMenus.size());
        String[] titles = new String[tabMenus.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabMenus.get(i).getTitle();
        }

        AppMenu.Menu menu = (AppMenu.Menu) getIntent().getSerializableExtra("menu");
        int position = getIntent().getIntExtra("position", -1);
        // The extra is a deserialized copy, and Menu does not override equals. findMenu therefore
        // fetches the instance held in Constants by name before contains is tested. The position
        // extra is used only when that entry is a tab page; otherwise tab is -1.
        int tab = menu != null && tabMenus.contains(findMenu(menu.getName())) ? position : -1;
        ((ColourfulTabLayout) findViewById(R.id.tab_layout)).setTitles(titles, tab, this);

        // Without a menu extra, or for the Home entry, only the home text shows.
        if (menu == null || menu.getName().equals("Home")) {
            showHome();
        } else if (menu.getIntentClass() != MainActivity.class) {
            showHome();
            startActivity(new Intent(this, menu.getIntentClass()));
        } else if (tab >= 0 && tab < tabMenus.size()) {
            onTabSelected(tab);
        } else {
            showPage(menu.getName());
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Positions index tabMenus, the same sublist the titles were built from, so tab i and
        // title i match.
        showPage(tabMenus.get(position).getName());
    }

    /**
     * Searches all groups in order and returns the first entry with that name, or null when none
     * has it.
     */
    private AppMenu.Menu findMenu(String name) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().equals(name)) {
                    return menu;
                }
            }
        }
        return null;
    }

    private void showHome() {
        home_tv.setVisibility(View.VISIBLE);
        home_tv.setText(R.string.about_company);
    }

    /**
     * Shows the fragment whose class the page's name gives.
     */
    private void showPage(String name) {
        home_tv.setVisibility(View.GONE);
        try {
            // Works only for names made by Constants.page, which are full class names. The class
            // needs a public no-argument constructor and must be an android.app.Fragment. Any
            // reflective failure stops the app with IllegalStateException.
            Fragment fragment = (Fragment) Class.forName(name).newInstance();
            getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no page " + name, e);
        }
    }
}
