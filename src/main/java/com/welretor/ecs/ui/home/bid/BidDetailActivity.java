/*
 * Loads a bid by the intent's guid, fills the header views from the answer and keeps that answer
 * as the shared bid map. Each child of bid_info_fl's first view opens one of seven part dialogs,
 * and all of them get that same map, so their edits land in it. Save and submit copy the payment
 * method into the map, post the whole map, and replace it with the server's answer, using the same
 * subscribe path as the first load.
 */
package com.welretor.ecs.ui.home.bid;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.quote.FormDialogFragment;
import com.welretor.ecs.util.PickUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 投标详情: the bid's project, its payment method and the seven parts of the bid (listed in
 * bid_info_fl), each edited in its dialog; save and submit send it all to the server.
 */
public class BidDetailActivity extends BaseActivity {

    /**
     * The keys read into the header views, in view order; PaymentMethod comes last to match
     * payment_method_et.
     */
    private static final String[] HEADER = {"ProjectNo", "SaleMan", "SaleBranch", "ProjectBranch", "ProjectName",
            "Customer", "Province", "City", "Area", "Address", "PaymentMethod"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.prject_no_tv)
    TextView prject_no_tv;
    @BindView(R.id.saleman_tv)
    TextView saleman_tv;
    @BindView(R.id.sale_branch_tv)
    TextView sale_branch_tv;
    @BindView(R.id.prject_branch_tv)
    TextView prject_branch_tv;
    @BindView(R.id.prject_name_tv)
    TextView prject_name_tv;
    @BindView(R.id.customer_tv)
    TextView customer_tv;
    @BindView(R.id.fieldProvince)
    TextView fieldProvince;
    @BindView(R.id.fieldCity)
    TextView fieldCity;
    @BindView(R.id.fieldArea)
    TextView fieldArea;
    @BindView(R.id.fieldOther)
    TextView fieldOther;
    @BindView(R.id.payment_method_et)
    EditText payment_method_et;
    @BindView(R.id.btn_panel)
    LinearLayout btn_panel;
    @BindView(R.id.bid_info_fl)
    FrameLayout fl_container;

    /**
     * The bid field by field, as the server gives it; the dialogs write their values into it.
     */
    private Map<String, String> bid = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.bid_detail));
        // The click targets are the children of bid_info_fl's first child, so the layout must keep
        // the seven parts together in that group.
        final ViewGroup parts = (ViewGroup) fl_container.getChildAt(0);
        for (int i = 0; i < parts.getChildCount(); i++) {
            final int index = i;
            parts.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child i opens the dialog at index i, so the children's order must match this
                    // array, and an eighth child would throw ArrayIndexOutOfBoundsException. A
                    // fresh dialog is built on each click.
                    FormDialogFragment dialog = new FormDialogFragment[]{new BidAnalysisDialogFragment(),
                            new BidAttachmentDialogFragment(), new BidBondDialogFragment(), new BidPaymentInfoDialogFragment(),
                            new BidPaymentMethodDialogFragment(), new BidPriceDialogFragment(),
                            new BidResultRegisterDialogFragment()}[index];
                    // The dialog gets the activity's current map itself, not a copy, so its writes
                    // are what save sends. After subscribe replaces bid, a dialog opened earlier
                    // still holds the old map.
                    dialog.values = bid;
                    dialog.show(getFragmentManager(), "bid_part");
                }
            });
        }
        // Message 0 on the first load means no toast is shown.
        baseResponseObservable = HttpFactory.getApiService().getBidDetail(getIntent().getStringExtra("guid"));
        subscribe(0);
    }

    @OnClick({R.id.tv_save, R.id.tv_submit})
    public void onClick(View view) {
        // The payment method is typed in the activity rather than in a dialog, so it is copied
        // into the map just before sending.
        bid.put("PaymentMethod", payment_method_et.getText().toString());
        boolean save = view.getId() == R.id.tv_save;
        // The action fills the path, giving api/bid/save or api/bid/submit, and the whole map is
        // sent as form fields.
        baseResponseObservable = HttpFactory.getApiService().sendBid(save ? "save" : "submit", bid);
        subscribe(save ? R.string.save_success : R.string.bid_submitted);
    }

    /**
     * Shows the bid the server answers, and then the message, if any; a submitted bid has no
     * buttons.
     */
    private void subscribe(final int message) {
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, String>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        // The answer replaces the map, so dialogs opened afterwards edit the
                        // server's version.
                        bid = response.getData();
                        // HEADER and the eleven views are passed in the same order.
                        PickUtil.show(bid, HEADER, 0, prject_no_tv, saleman_tv, sale_branch_tv, prject_branch_tv,
                                prject_name_tv, customer_tv, fieldProvince, fieldCity, fieldArea, fieldOther, payment_method_et);
                        // Status "1" hides the save and submit panel; any other value, or none,
                        // shows it.
                        btn_panel.setVisibility("1".equals(bid.get("Status")) ? View.GONE : View.VISIBLE);
                        // 0 is the first load's message, so only save and submit show a toast.
                        if (message != 0) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
