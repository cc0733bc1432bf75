/*
 * Lists a contract's products as checkboxes and sends the checked ones for cancellation. request()
 * serves both the first load and the save and submit taps. It stores the returned contract and
 * rebuilds the list from it, so the checks live on the Product objects of the stored contract.
 * onClick collects the checked product numbers and sends them with the description and a submit
 * flag.
 */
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

    /**
     * Stays null until the first load answers. request() uses that to skip the message toast, and
     * onClick reads this contract's products.
     */
    private Contract contract;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_cancel;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        request(HttpFactory.getApiService().getContractDetail(getActivity().getIntent().getStringExtra("guid")));
    }

    @OnClick({R.id.save_tv, R.id.submit_tv})
    public void onClick(View view) {
        // Only product numbers are collected, in the order of the contract's product list.
        List<String> checked = new ArrayList<>();
        for (Contract.Product p : contract.getProducts()) {
            if (p.isChecked()) {
                checked.add(p.getProductNo());
            }
        }
        if (checked.isEmpty()) {
            Toast.makeText(mContext, R.string.choose_cancel_product, Toast.LENGTH_SHORT).show();
            return;
        }
        // The product numbers are sent as one comma-joined string, for example "P1,P3". The last
        // argument is true only for submit_tv, so save and submit differ just by that flag.
        request(HttpFactory.getApiService().saveProductCancel(contract.getGuid(), TextUtils.join(",", checked),
                desc_et.getText().toString(), view == submit_tv));
    }

    private void request(Observable<BasicResponse<Contract>> observable) {
        observable.compose(this.<BasicResponse<Contract>>bindToLifecycle()).compose(RxHelper.<BasicResponse<Contract>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<Contract>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<Contract> response) {
                        if (contract != null) {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is rebuilt on the new contract's products, so each checkbox
                        // starts from the isChecked value the answer carries.
                        contract = response.getData();
                        desc_et.setText(contract.getCancelDescription());
                        recycler_view.setAdapter(new BaseQuickAdapter<Contract.Product, BaseViewHolder>(R.layout.item_product_cancel, contract.getProducts()) {
                            @Override
                            protected void convert(BaseViewHolder helper, final Contract.Product item) {
                                final CheckBox checkBox = helper.getView(R.id.product_cb);
                                checkBox.setText(item.getProductNo() + " " + item.getName() + " × " + item.getCount());
                                // A click listener is used rather than a change listener, so
                                // setChecked while rows are bound or recycled never writes back
                                // into a product.
                                checkBox.setChecked(item.isChecked());
                                // Each tap copies the box's state into the Product itself, which
                                // is what onClick later scans.
                                checkBox.setOnClickListener(v -> item.setChecked(checkBox.isChecked()));
                            }
                        });
                    }
                });
    }
}
