package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.PickUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 付款方式: standard (the equipment and installation payment stages of the picked type) or
 * non-standard (typed); save writes the choice back into the project.
 */
public class PaymentMethodDialogFragment extends BaseDialogFragment {

    @BindView(R.id.standard_layout)
    LinearLayout standard_layout;
    @BindView(R.id.non_standard_layout)
    LinearLayout non_standard_layout;
    @BindView(R.id.inst_layout)
    LinearLayout inst_layout;
    @BindView(R.id.eq_layout)
    LinearLayout eq_layout;
    @BindView(R.id.method_tv)
    TextView method_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.non_standard_et)
    EditText non_standard_et;
    @BindView(R.id.inst_rv)
    RecyclerView inst_rv;
    @BindView(R.id.eq_rv)
    RecyclerView eq_rv;
    @BindView(R.id.save_tv)
    TextView save_tv;

    private Map<String, String> values;

    public static PaymentMethodDialogFragment newInstance(Map<String, String> values) {
        PaymentMethodDialogFragment fragment = new PaymentMethodDialogFragment();
        fragment.values = values;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_method;
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        eq_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        inst_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        PickUtil.show(values, method_tv, "PayMethod");
        PickUtil.show(values, type_tv, "PayType");
        non_standard_et.setText(values.get("NonStandard"));
        showMethod();
        loadStages();
    }

    private void showMethod() {
        standard_layout.setVisibility("1".equals(method_tv.getTag()) ? View.VISIBLE : View.GONE);
        non_standard_layout.setVisibility("2".equals(method_tv.getTag()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The payment stages of the picked type; a part without stages hides.
     */
    private void loadStages() {
        if (TextUtils.isEmpty((CharSequence) type_tv.getTag())) {
            eq_layout.setVisibility(View.GONE);
            inst_layout.setVisibility(View.GONE);
            return;
        }
        Observable observable = HttpFactory.getApiService().getPaymentStages(type_tv.getTag().toString());
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, List<Content>>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<Content>>> response) {
                        showStages(eq_layout, eq_rv, response.getData().get("eq"));
                        showStages(inst_layout, inst_rv, response.getData().get("inst"));
                    }
                });
    }

    private void showStages(LinearLayout layout, RecyclerView rv, List<Content> stages) {
        layout.setVisibility(stages.isEmpty() ? View.GONE : View.VISIBLE);
        rv.setAdapter(new CommonAdapter<Content>(getActivity(), R.layout.item_show_price, stages) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                holder.setText(R.id.item_content_tv, item.getContent());
            }
        });
    }

    @OnClick({R.id.method_tv, R.id.type_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.method_tv:
                PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList("PayMethod", "Quote"),
                        method_tv, new PickUtil.OnPicked() {
                            @Override
                            public void onPicked(DropDown picked) {
                                showMethod();
                            }
                        });
                break;
            case R.id.type_tv:
                PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList("PayType", "Quote"),
                        type_tv, new PickUtil.OnPicked() {
                            @Override
                            public void onPicked(DropDown picked) {
                                loadStages();
                            }
                        });
                break;
            default:
                save();
                break;
        }
    }

    private void save() {
        int error = 0;
        if (TextUtils.isEmpty((CharSequence) method_tv.getTag())) {
            error = R.string.pay_method_empty;
        } else if ("1".equals(method_tv.getTag()) && TextUtils.isEmpty((CharSequence) type_tv.getTag())) {
            error = R.string.pay_type_empty;
        } else if ("2".equals(method_tv.getTag()) && TextUtils.isEmpty(non_standard_et.getText().toString().trim())) {
            error = R.string.non_standard_empty;
        }
        if (error != 0) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        PickUtil.put(values, method_tv, "PayMethod");
        PickUtil.put(values, type_tv, "PayType");
        values.put("NonStandard", non_standard_et.getText().toString().trim());
        dismiss();
    }
}
