package com.welretor.ecs.ui.home.contractchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Contract;
import com.welretor.ecs.model.ProductCancel;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 产品取消 (a MainActivity page): the products of the contract of MainActivity's guid extra (else
 * the newest), a check each; save and submit send the checked ones and the description.
 */
public class ProductCancelFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.desc_et)
    EditText desc_et;

    private ProductCancel cancel;
    private final List<Contract.Product> products = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_cancel;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(new BaseQuickAdapter<Contract.Product, BaseViewHolder>(R.layout.item_product_cancel, products) {
            @Override
            protected void convert(BaseViewHolder helper, final Contract.Product item) {
                final CheckBox checkBox = helper.getView(R.id.product_cb);
                checkBox.setText(item.getProductNo() + " " + item.getName() + " × " + item.getCount());
                checkBox.setChecked(item.isChecked());
                checkBox.setOnClickListener(v -> item.setChecked(checkBox.isChecked()));
            }
        });
        request(HttpFactory.getApiService().getProductCancel(getActivity().getIntent().getStringExtra("guid")), false);
    }

    @OnClick({R.id.save_tv, R.id.submit_tv})
    public void onClick(View view) {
        if (cancel == null) {
            return;
        }
        List<String> checked = new ArrayList<>();
        for (Contract.Product p : products) {
            if (p.isChecked()) {
                checked.add(p.getProductNo());
            }
        }
        if (checked.isEmpty()) {
            Toast.makeText(mContext, R.string.choose_cancel_product, Toast.LENGTH_SHORT).show();
            return;
        }
        String action = view.getId() == R.id.submit_tv ? "submit" : "save";
        request(HttpFactory.getApiService().saveProductCancel(action, cancel.getContractGuid(),
                TextUtils.join(",", checked), desc_et.getText().toString()), true);
    }

    private void request(Observable<BasicResponse<ProductCancel>> observable, final boolean tell) {
        observable.compose(this.<BasicResponse<ProductCancel>>bindToLifecycle()).compose(RxHelper.<BasicResponse<ProductCancel>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<ProductCancel>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<ProductCancel> response) {
                        cancel = response.getData();
                        products.clear();
                        products.addAll(cancel.getProducts());
                        recycler_view.getAdapter().notifyDataSetChanged();
                        desc_et.setText(cancel.getDescription());
                        if (tell) {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
