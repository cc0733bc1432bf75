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
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.AppUtil;
import com.welretor.ecs.util.DensityUtil;
import com.welretor.ecs.widget.DropDownWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投标详情: the bid's project, its payment method and the seven parts of the bid, each edited in
 * its dialog; save and submit send it all to the server.
 */
public class BidDetailActivity extends BaseActivity {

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
    Map<String, String> bid = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.bid_detail));
        LinearLayout parts = new LinearLayout(this);
        parts.setOrientation(LinearLayout.VERTICAL);
        String[] titles = getResources().getStringArray(R.array.bid_parts);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView part = new TextView(this);
            part.setText(titles[i]);
            part.setPadding(0, DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12));
            part.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPart(index);
                }
            });
            parts.addView(part);
        }
        fl_container.addView(parts);

        baseResponseObservable = HttpFactory.getApiService().getBidDetail(getIntent().getStringExtra("guid"));
        subscribe(0);
    }

    /**
     * Opens the dialog of the part at this place in bid_info_fl.
     */
    private void openPart(int index) {
        BaseDialogFragment dialog;
        switch (index) {
            case 0:
                dialog = new BidAnalysisDialogFragment();
                break;
            case 1:
                dialog = new BidAttachmentDialogFragment();
                break;
            case 2:
                dialog = new BidBondDialogFragment();
                break;
            case 3:
                dialog = new BidPaymentInfoDialogFragment();
                break;
            case 4:
                dialog = new BidPaymentMethodDialogFragment();
                break;
            case 5:
                dialog = new BidPriceDialogFragment();
                break;
            default:
                dialog = new BidResultRegisterDialogFragment();
                break;
        }
        dialog.show(getFragmentManager(), "bid_part");
    }

    @OnClick({R.id.tv_save, R.id.tv_submit})
    public void onClick(View view) {
        bid.put("PaymentMethod", payment_method_et.getText().toString());
        if (view.getId() == R.id.tv_save) {
            baseResponseObservable = HttpFactory.getApiService().saveBid(bid);
            subscribe(R.string.bid_saved);
        } else {
            baseResponseObservable = HttpFactory.getApiService().submitBid(bid);
            subscribe(R.string.bid_submitted);
        }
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
                        bid = response.getData();
                        fill(bid, HEADER, prject_no_tv, saleman_tv, sale_branch_tv, prject_branch_tv, prject_name_tv,
                                customer_tv, fieldProvince, fieldCity, fieldArea, fieldOther, payment_method_et);
                        btn_panel.setVisibility("1".equals(bid.get("Status")) ? View.GONE : View.VISIBLE);
                        if (message != 0) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows the bid's fields in the views, key by key.
     */
    static void fill(Map<String, String> bid, String[] keys, TextView... views) {
        for (int i = 0; i < keys.length; i++) {
            views[i].setText(bid.get(keys[i]));
        }
    }

    /**
     * Writes the views' texts into the bid, key by key.
     */
    static void keep(Map<String, String> bid, String[] keys, TextView... views) {
        for (int i = 0; i < keys.length; i++) {
            bid.put(keys[i], views[i].getText().toString());
        }
    }

    /**
     * A picked field: the bid keeps its value under the key and its text under key + "Text"; the
     * view shows the text and holds the value in its tag.
     */
    static void fillPick(Map<String, String> bid, String key, TextView view) {
        view.setText(bid.get(key + "Text"));
        view.setTag(bid.get(key));
    }

    static void keepPick(Map<String, String> bid, String key, TextView view) {
        bid.put(key, view.getTag() == null ? "" : view.getTag().toString());
        bid.put(key + "Text", view.getText().toString());
    }

    /**
     * Drops the server's options for the field code under the view; the picked text shows, its
     * value goes in the tag, then picked runs (when given).
     */
    static void pick(final BaseDialogFragment fragment, final TextView view, String fieldCode, final Runnable picked) {
        HttpFactory.getApiService().getDropDownList(fieldCode, "Bid")
                .compose(fragment.<BasicResponse<List<DropDown>>>bindToLifecycle())
                .compose(RxHelper.<BasicResponse<List<DropDown>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<List<DropDown>>>(fragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<List<DropDown>> response) {
                        final List<DropDown> options = response.getData();
                        new DropDownWindow(fragment.getActivity(), view, view, options, view.getWidth(),
                                ViewGroup.LayoutParams.WRAP_CONTENT) {
                            @Override
                            public void initEvents(int position) {
                                DropDown option = options.get(position);
                                boolean english = AppUtil.getAppLanguage().equalsIgnoreCase("en");
                                view.setText(english ? option.getText_En() : option.getText());
                                view.setTag(option.getValue());
                                dismiss();
                                if (picked != null) {
                                    picked.run();
                                }
                            }
                        };
                    }
                });
    }
}
