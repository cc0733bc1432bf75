/*
 * Binds the two item types that AppMenu and AppMenu.Menu report through getItemType, so the
 * numbers registered in the constructor must stay equal to those values. The expanded state is
 * read from each group, so the arrow follows it whenever the group is rebound.
 */
package com.welretor.ecs.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.AppMenu;

import java.util.List;

/**
 * The side menu: groups (type 0) that fold, and their entries (type 1), the current one marked.
 */
public class LeftMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final String currentMenu;

    public LeftMenuAdapter(List<MultiItemEntity> data, String currentMenu) {
        super(data);
        this.currentMenu = currentMenu;
        addItemType(0, R.layout.item_menu_group);
        addItemType(1, R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            AppMenu appMenu = (AppMenu) item;
            helper.setText(R.id.title_tv, appMenu.getTitle())
                    .setImageResource(R.id.arrow_iv, appMenu.isExpanded() ? R.drawable.close : R.drawable.open);
        } else {
            AppMenu.Menu menu = (AppMenu.Menu) item;
            // Matched by name, so a null currentMenu marks no entry.
            boolean current = menu.getName().equals(currentMenu);
            helper.setText(R.id.title_tv, menu.getTitle())
                    .setImageResource(R.id.icon_iv, menu.getIcon())
                    .setTextColor(R.id.title_tv, helper.itemView.getResources()
                            .getColor(current ? R.color.dark_red : R.color.default_text_black_color));
        }
    }
}
