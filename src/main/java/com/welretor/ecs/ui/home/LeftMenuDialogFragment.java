/*
 * Shows a side menu dialog with a header and a two-level list. The header holds the user's name,
 * head image and email. The list is built from the groups in Constants.MENUS. initUI passes
 * side-menu and size settings to the base dialog, then initView fills the header and builds the
 * adapter. Tapping a group row toggles it open or closed. Tapping a leaf row other than the stored
 * "currentMenu" saves its name, starts MainActivity with that menu and its index, and finishes the
 * host activity. The AppMenu objects in Constants.MENUS are shared and are changed in place.
 */
package com.welretor.ecs.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.LeftMenuAdapter;
import com.welretor.ecs.common.Constants;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.model.UserManager;
import com.welretor.ecs.util.SPUtils;

import java.util.ArrayList;

public class LeftMenuDialogFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.menu_rv)
    RecyclerView menu_rv;
    @BindView(R.id.headimage_iv)
    ImageView headimage_iv;
    @BindView(R.id.realname_tv)
    TextView realname_tv;
    @BindView(R.id.email_tv)
    TextView email_tv;

    private LeftMenuAdapter menuAdapter;

    public static LeftMenuDialogFragment newInstance(){
        return new LeftMenuDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_left_menu;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setLeftMenu(true);
        setwScale(0.7f);
        sethScale(1.0f);

        initView();
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    private void initView(){

        realname_tv.setText((String)SPUtils.get(mContext, "user_name", "Administrator"));

        String headimg_url = (String)SPUtils.get(mContext, "headimg_url","");
        // With an empty or missing URL no image load starts; a failed load shows R.drawable.icon
        // instead.
        if(!TextUtils.isEmpty(headimg_url)){
            Glide.with(mContext).load(headimg_url).error(R.drawable.icon).centerCrop().into(headimage_iv);
        }
        String email = UserManager.getInstance().getUserEmail();
        email_tv.setText(email);

        menu_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));

        String currentMenu = (String)SPUtils.get(mContext, "currentMenu","");
        // The saved "currentMenu" name goes to the adapter; onItemClick reads the same key before
        // navigating.
        menuAdapter = new LeftMenuAdapter(initMenuData(),currentMenu);
        menuAdapter.setOnItemClickListener(this);
        menu_rv.setAdapter(menuAdapter);
        //展开二级菜单
        menuAdapter.expandAll();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // View type 0 is a group row (AppMenu) and 1 a leaf row (AppMenu.Menu); any other type
        // falls through the switch and does nothing.
        switch (adapter.getItemViewType(position)) {
            case 0:
                AppMenu appMenu = (AppMenu) adapter.getItem(position);
                if (appMenu.isExpanded()) {
                    menuAdapter.collapse(position, false);
                    appMenu.setExpanded(false);
                } else {
                    menuAdapter.expand(position, false);
                    appMenu.setExpanded(true);
                }
                break;
            case 1:
                AppMenu.Menu menu = (AppMenu.Menu)adapter.getItem(position);
                String currentMenu = (String)SPUtils.get(mContext, "currentMenu","");
                // Tapping the entry already recorded as current does nothing, so the screen is not
                // restarted for it.
                if(!currentMenu.equals(menu.getName())) {
                    SPUtils.put(mContext, "currentMenu", menu.getName());
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("menu", menu);
                    intent.putExtra("position",getMenuPosition(menu));
                    // The dialog is dismissed before the new activity starts, and mContext must be
                    // an Activity because it is cast and finished right after.
                    dismiss();
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                    // The transition override runs only for a leaf with no router URL whose intent
                    // class is MainActivity.
                    if(menu.getRouterUrl() == null && menu.getIntentClass().equals(MainActivity.class)) {
                        ((Activity) mContext).overridePendingTransition(-1, -1);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.close_btn)
    public void close(){
        dismiss();
    }

    private ArrayList<MultiItemEntity> initMenuData() {
        ArrayList<MultiItemEntity> menuList = new ArrayList<>();
        for (int i = 0; i < Constants.MENUS.size(); i++) {
            AppMenu appMenu = Constants.MENUS.get(i);
            // A group with exactly four sub menus gets a Home entry built with MainActivity.class,
            // inserted at index 0 both as an adapter sub item and in its sub menu list; because
            // the group object is shared, the change stays in Constants.MENUS.
            if(appMenu.getSubMenus().size() == 4){
                AppMenu.Menu home_menu = new AppMenu.Menu("Home", R.drawable.ic_home_on,
                        getString(R.string.nav_home), false, true, null,MainActivity.class, getString(R.string.about_company));
                appMenu.addSubItem(0,home_menu);
                appMenu.getSubMenus().add(0,home_menu);
            }
            appMenu.setExpanded(false);
            menuList.add(appMenu);
        }
        return menuList;
    }

    /**
     * Returns the index of the first sub menu, scanning groups in order, whose name equals menu's
     * name, or 0 when none matches. In the first group one is subtracted, so index 3 there gives
     * 2, while index 3 in the second group gives 3.
     */
    private int getMenuPosition(AppMenu.Menu menu){
        for (int i = 0; i < Constants.MENUS.size(); i++) {
            AppMenu appMenu = Constants.MENUS.get(i);
            for (int j = 0; j < appMenu.getSubMenus().size(); j++) {
                AppMenu.Menu item = appMenu.getSubMenus().get(j);
                if(menu.getName().equals(item.getName())){
                    int position = j;
                    if(i == 0){
                        position = j - 1;
                    }
                    return position;
                }
            }
        }
        return 0;
    }

}
