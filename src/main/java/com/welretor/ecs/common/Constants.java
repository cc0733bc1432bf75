/*
 * Builds the side-menu tree once, when the class is loaded: four groups are filled through page
 * and screen, then added to MENUS as main, sales, approval, tools. MainActivity reads index 0 for
 * its tabs, so main must stay first, and the order of its addMenu calls is the tab order. Every
 * entry gets the same icon, is not new, is enabled, and has no router URL or content.
 */
package com.welretor.ecs.common;

import com.welretor.ecs.MainActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.AppMenu;
import com.welretor.ecs.ui.home.engineering.FloorStationFragment;
import com.welretor.ecs.ui.home.escscheme.EscCollectionActivity;
import com.welretor.ecs.ui.home.escscheme.EscParametersFragment;
import com.welretor.ecs.ui.home.projecttrack.ProjectProcessFragment;
import com.welretor.gks.ui.cr.ContractReviewDetailActivity;
import com.welretor.gks.ui.pa.ProjectPriceApprovalDetailActivity;
import com.welretor.ecs.ui.home.bid.BidDetailActivity;
import com.welretor.ecs.ui.TestActivity;
import com.welretor.ecs.ui.tool.flowanalysis.FlowAnalysisEditActivity;
import com.welretor.ecs.ui.tool.flowanalysis.NewFlowAnalysisActivity;
import com.welretor.ecs.ui.home.quote.PayQrCodeActivity;
import com.welretor.ecs.ui.home.quote.PriceListActivity;
import com.welretor.ecs.ui.home.quote.ProductInfoFragment;
import com.welretor.ecs.ui.home.quote.ProjectInfoFragment;
import com.welretor.ecs.ui.home.contract.ContractDetailActivity;
import com.welretor.ecs.ui.home.contractchange.ChangeSummaryFragment;
import com.welretor.ecs.ui.home.contractchange.ProductCancelFragment;
import com.welretor.ecs.ui.home.payment.AccountPaymentOtherDetailActivity;
import com.welretor.ecs.ui.home.payment.BasicInfoFragment;
import com.welretor.ecs.ui.home.qmsmanager.QmsMyFeedBackDetailActivity;
import com.welretor.ecs.ui.tool.lds.LDSStandardDrawingActivity;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * The side menu's groups. The first holds the four pages that MainActivity shows as tabs; a
     * page of MainActivity is named by its fragment's class name, any other entry opens its
     * activity. Only the first may hold exactly four: LeftMenuDialogFragment gives each group of
     * four a Home entry.
     */
    public static final List<AppMenu> MENUS = new ArrayList<>();

    static {
        // These titles are the text LeftMenuAdapter shows on the group rows.
        AppMenu main = new AppMenu("首页");
        AppMenu sales = new AppMenu("销售");
        AppMenu approval = new AppMenu("审批");
        AppMenu tools = new AppMenu("工具");

        // 方案
        main.addMenu(page(com.welretor.ecs.ui.home.scheme.NewSchemeFragment.class, "新建方案"));
        // Entries of one topic go to different groups; each group lists its entries in the order
        // of these calls.
        sales.addMenu(screen(com.welretor.ecs.ui.home.scheme_agent.QuickSchemeQuoteActivity.class, "快速报价"));
        sales.addMenu(screen(com.welretor.ecs.ui.home.scheme_agent.detail.SchemeDetailAgentActivity.class, "方案详情"));
        sales.addMenu(screen(com.welretor.ecs.ui.home.quote.ProductEditActivity.class, "产品编辑"));

        // 项目跟踪、楼层、排产与扶梯
        main.addMenu(page(ProjectProcessFragment.class, "项目跟踪"));
        main.addMenu(page(EscParametersFragment.class, "扶梯参数"));
        main.addMenu(page(FloorStationFragment.class, "楼层站点"));
        sales.addMenu(screen(EscCollectionActivity.class, "扶梯收藏"));

        // 报价
        sales.addMenu(page(ProjectInfoFragment.class, "项目信息"));
        sales.addMenu(page(ProductInfoFragment.class, "产品信息"));
        sales.addMenu(screen(PriceListActivity.class, "价格表"));
        tools.addMenu(screen(PayQrCodeActivity.class, "付款码"));

        // 投标
        sales.addMenu(screen(BidDetailActivity.class, "投标详情"));

        // 合同与变更
        sales.addMenu(screen(ContractDetailActivity.class, "合同详情"));
        sales.addMenu(page(ChangeSummaryFragment.class, "变更概要"));
        sales.addMenu(page(ProductCancelFragment.class, "产品取消"));

        // 收款与质量反馈
        sales.addMenu(screen(AccountPaymentOtherDetailActivity.class, "收款详情"));
        sales.addMenu(page(BasicInfoFragment.class, "收款基本信息"));
        sales.addMenu(screen(QmsMyFeedBackDetailActivity.class, "质量反馈详情"));

        // 审批
        approval.addMenu(screen(ContractReviewDetailActivity.class, "合同评审"));
        approval.addMenu(screen(ProjectPriceApprovalDetailActivity.class, "项目价格审批"));

        // 标准图纸与工具
        tools.addMenu(screen(NewFlowAnalysisActivity.class, "客流分析"));
        tools.addMenu(screen(FlowAnalysisEditActivity.class, "客流计算"));
        tools.addMenu(screen(TestActivity.class, "付款节点"));
        tools.addMenu(screen(LDSStandardDrawingActivity.class, "标准图纸"));

        MENUS.add(main);
        MENUS.add(sales);
        MENUS.add(approval);
        MENUS.add(tools);
    }

    /**
     * Names a page by its full class name, which MainActivity.showPage passes to Class.forName,
     * and routes it to MainActivity.
     */
    private static AppMenu.Menu page(Class<?> fragmentClass, String title) {
        return new AppMenu.Menu(fragmentClass.getName(), R.drawable.icon, title, false, true, null, MainActivity.class, null);
    }

    private static AppMenu.Menu screen(Class<?> activityClass, String title) {
        // Names a screen by its simple class name. Two activities with the same simple name would
        // share one name, and they could not be told apart, since entries are found and marked by
        // name.
        return new AppMenu.Menu(activityClass.getSimpleName(), R.drawable.icon, title, false, true, null, activityClass, null);
    }
}
