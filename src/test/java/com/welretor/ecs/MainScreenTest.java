/*
 * Robolectric tests of MainActivity covering the home screen and its tab bar, and pages opened
 * from a menu entry passed in the intent. They also cover the side menu dialog, which folds
 * groups, stores the chosen entry in SPUtils under currentMenu and restarts MainActivity to open
 * it. Entries are looked up by name in Constants.MENUS, and side-menu rows are found by name in
 * its adapter, so only the order checks depend on fixed row positions.
 */
package com.welretor.ecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.home.LeftMenuDialogFragment;
import com.welretor.ecs.ui.home.bid.BidDetailActivity;
import com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment;
import com.welretor.ecs.ui.home.quote.ProjectInfoFragment;
import com.welretor.ecs.util.SPUtils;
import com.welretor.ecs.widget.ColourfulTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTest {

    /**
     * setup drives the activity through create, start and resume, so its views and first fragment
     * exist when this returns.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Builds the intent MainActivity reads for a menu entry: the first sub-menu in any group whose
     * name equals name, plus a position extra. The test fails if none matches.
     */
    private static Intent entry(String name, int position) {
        for (AppMenu group : Constants.MENUS) {
            for (AppMenu.Menu menu : group.getSubMenus()) {
                if (menu.getName().equals(name)) {
                    return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .putExtra("menu", menu).putExtra("position", position);
                }
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /**
     * Index of the first Menu row with that name; rows holding other item types are skipped.
     */
    private static int position(BaseQuickAdapter adapter, String name) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AppMenu.Menu && ((AppMenu.Menu) adapter.getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void homeShowsTheCompanyAndTheTabsShowTheFirstGroupsPages() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(main.getString(R.string.about_company), ((TextView) main.findViewById(R.id.home_tv)).getText().toString());
        ColourfulTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getChildCount());
        click(tabs.getChildAt(2));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_fl) instanceof ProjectProcessFragment);

        MainActivity page = open(entry(ProjectInfoFragment.class.getName(), 0));
        assertTrue(page.getFragmentManager().findFragmentById(R.id.content_fl) instanceof ProjectInfoFragment);
    }

    @Test
    public void sideMenuFoldsGroupsMarksTheCurrentEntryAndOpensIt() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation button is found by type among the toolbar's children; clicking it shows
        // the side menu under the tag left_menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        LeftMenuDialogFragment menu = (LeftMenuDialogFragment) main.getFragmentManager().findFragmentByTag("left_menu");
        RecyclerView list = menu.getView().findViewById(R.id.menu_rv);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals("Home", ((AppMenu.Menu) adapter.getItem(1)).getName());
        // Exactly one group starts with Home, and it is group 0: row 1 is Home, and collapsing row
        // 0 removes group 0's sub-menus.
        assertEquals(1, Constants.MENUS.stream().filter(g -> g.getSubMenus().get(0).getName().equals("Home")).count());
        int rows = adapter.getItemCount();
        // Clicking the first group's header row collapses it, which removes one row for each
        // sub-menu of that group.
        menu.onItemClick(adapter, null, 0);
        assertEquals(rows - Constants.MENUS.get(0).getSubMenus().size(), adapter.getItemCount());

        // Choosing an entry stores its name, finishes this activity and starts a new MainActivity,
        // which in turn starts the entry's activity.
        menu.onItemClick(adapter, null, position(adapter, "BidDetailActivity"));
        assertEquals("BidDetailActivity", SPUtils.get(main, "currentMenu", ""));
        assertTrue(main.isFinishing());
        MainActivity next = open(shadowOf(main).getNextStartedActivity());
        assertEquals(BidDetailActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());

        LeftMenuDialogFragment.newInstance().show(next.getFragmentManager(), "left_menu");
        next.getFragmentManager().executePendingTransactions();
        menu = (LeftMenuDialogFragment) next.getFragmentManager().findFragmentByTag("left_menu");
        list = menu.getView().findViewById(R.id.menu_rv);
        adapter = (BaseQuickAdapter) list.getAdapter();
        // A row is created with view type 1 and bound by hand to read its title colour; the entry
        // saved as current must show in dark red.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(row, position(adapter, "BidDetailActivity"));
        assertEquals(next.getResources().getColor(R.color.dark_red),
                ((TextView) row.itemView.findViewById(R.id.title_tv)).getCurrentTextColor());
    }

    @Test
    public void tabEntryOpensWithItsTabSelected() {
        // A position extra of 1 must leave the tab at child index 2 in the selected yellow colour.
        MainActivity main = open(entry(ProjectProcessFragment.class.getName(), 1));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_fl) instanceof ProjectProcessFragment);
        TextView tab = (TextView) ((ColourfulTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(2);
        assertEquals(main.getResources().getColor(R.color.yellow), tab.getCurrentTextColor());
    }
}
