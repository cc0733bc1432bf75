/*
 * Models the side menu as expandable groups of entries: a group folds and unfolds its sub-items,
 * and item types 0 and 1 tell LeftMenuAdapter which layout to use. Entries are Serializable so
 * that one can travel in an Intent extra, as MainActivity's "menu" extra does.
 */
package com.welretor.ecs.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the side menu (item type 0) and its entries (Menu, item type 1).
 */
public class AppMenu extends AbstractExpandableItem<AppMenu.Menu> implements MultiItemEntity {

    private String title;
    private List<Menu> subMenus;

    public AppMenu(String title) {
        this.title = title;
        this.subMenus = new ArrayList<>();
    }

    /**
     * Adds an entry both to the group's own list and to the items the menu expands.
     */
    public void addMenu(Menu menu) {
        // The two lists must stay in step: findMenu and the tabs read subMenus, while folding uses
        // the sub-items. Adding to only one would show an entry in one place but not the other.
        subMenus.add(menu);
        addSubItem(menu);
    }

    public String getTitle() {
        return title;
    }

    public List<Menu> getSubMenus() {
        return subMenus;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * An entry: its name (a page of MainActivity is named by its fragment's class name), icon,
     * title, the screen it opens (intentClass, or MainActivity for a page) and the text of a page
     * that is only text (the home page).
     */
    public static class Menu implements MultiItemEntity, Serializable {

        private String name;
        private int icon;
        private String title;
        /**
         * isNew and enabled are stored but have no getters here.
         */
        private boolean isNew;
        private boolean enabled;
        private String routerUrl;
        /**
         * Class is Serializable, so this field does not stop an entry from being put in an Intent.
         */
        private Class<?> intentClass;
        private String content;

        public Menu(String name, int icon, String title, boolean isNew, boolean enabled, String routerUrl,
                    Class<?> intentClass, String content) {
            this.name = name;
            this.icon = icon;
            this.title = title;
            this.isNew = isNew;
            this.enabled = enabled;
            this.routerUrl = routerUrl;
            this.intentClass = intentClass;
            this.content = content;
        }

        /**
         * Menu does not override equals, so two copies with the same name are different objects;
         * lookups go by this name.
         */
        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public Class<?> getIntentClass() {
            return intentClass;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
