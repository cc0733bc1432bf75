package com.welretor.ecs.common;

import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.tool.lds.LDSStandardDrawingActivity;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * The side menu's groups. The first holds the four pages that MainActivity shows as tabs; a
     * page of MainActivity is named by its fragment's class name, any other entry opens its
     * activity.
     */
    public static final List<AppMenu> MENUS = new ArrayList<>();

    static {
        AppMenu main = new AppMenu("首页");
        AppMenu sales = new AppMenu("销售");
        AppMenu approval = new AppMenu("审批");
        AppMenu tools = new AppMenu("工具");

        // 方案

        // 项目跟踪、楼层、排产与扶梯

        // 报价

        // 投标

        // 合同与变更

        // 收款与质量反馈

        // 审批

        // 标准图纸与工具
        tools.addMenu(screen(LDSStandardDrawingActivity.class, "标准图纸"));

        MENUS.add(main);
        MENUS.add(sales);
        MENUS.add(approval);
        MENUS.add(tools);
    }

    private static AppMenu.Menu page(Class<?> fragmentClass, String title) {
        return new AppMenu.Menu(fragmentClass.getName(), R.drawable.icon, title, false, true, null, MainActivity.class, null);
    }

    private static AppMenu.Menu screen(Class<?> activityClass, String title) {
        return new AppMenu.Menu(activityClass.getSimpleName(), R.drawable.icon, title, false, true, null, activityClass, null);
    }
}
