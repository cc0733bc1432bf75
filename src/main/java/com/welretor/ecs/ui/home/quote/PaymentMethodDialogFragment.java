/*
 * Sets up the payment method form: two picks, method and type, followed by one typed non-standard
 * field. run is called after form and after each pick. It shows the standard or non-standard
 * section according to the method's tag and, once a type is picked, fetches that type's payment
 * stages, listing the "eq" and "inst" rows through rows.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 付款方式: standard (the equipment and installation payment stages of the picked type) or
 * non-standard (typed).
 */
public class PaymentMethodDialogFragment extends FormDialogFragment {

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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_method;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // There are two codes, so method_tv and type_tv are picks and non_standard_et is typed;
        // all three keys are written back on save.
        form("Quote", new String[]{"PayMethod", "PayType", "NonStandard"}, new String[]{"PayMethod", "PayType"},
                method_tv, type_tv, non_standard_et);
    }

    /**
     * Standard shows the payment stages of the picked type, non-standard the typed method.
     */
    @Override
    public void run() {
        // The picked code is read from the view's tag: "1" shows the standard section and "2" the
        // non-standard one. Any other tag, including null, hides both.
        standard_layout.setVisibility("1".equals(method_tv.getTag()) ? View.VISIBLE : View.GONE);
        non_standard_layout.setVisibility("2".equals(method_tv.getTag()) ? View.VISIBLE : View.GONE);
        // The tag must be a CharSequence or null. With no type picked, no stages are requested.
        if (TextUtils.isEmpty((CharSequence) type_tv.getTag())) {
            return;
        }
        // run follows every pick, including a method pick, so each pick sends a new stages request
        // for the current type.
        Observable observable = HttpFactory.getApiService().getPaymentStages(type_tv.getTag().toString());
        // Bound after the hop to the main thread, so stages that come once the dialog is closed are dropped.
        observable.compose(RxHelper.rxSchedulerHelper()).compose(bindToLifecycle())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, List<Content>>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<Content>>> response) {
                        // The answer's "eq" list fills the equipment list and its "inst" list
                        // fills the installation list.
                        rows(eq_rv, response.getData().get("eq"));
                        rows(inst_rv, response.getData().get("inst"));
                    }
                });
    }

    @OnClick({R.id.method_tv, R.id.type_tv, R.id.save_tv})
    public void onClick(View view) {
        // save_tv is not among the form's views, so it reaches the save branch.
        pickOrSave((TextView) view);
    }
}
