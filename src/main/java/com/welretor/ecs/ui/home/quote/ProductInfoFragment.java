/*
 * The product page of a quote. initUI builds a QuoteTableAdapter over the fragment's view, fetches
 * the quote's products for the guid in the host activity's intent, and shows them. The submit
 * button sends that same guid to the server and opens the returned quotation document in
 * RemotePDFActivity.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.QuoteTableAdapter;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.RemotePDFActivity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 报价：产品信息
 * The quote's products (the host's guid extra, else the newest quote): elevator numbers in
 * recycleView_tool, what each is in recycleView_content; submit sends the quote and opens its
 * quotation PDF.
 */
public class ProductInfoFragment extends BaseFragment {

    @BindView(R.id.recycleView_content)
    RecyclerView recycleViewContent;
    @BindView(R.id.recycleView_tool)
    RecyclerView recycleViewTool;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_info;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Only cells is overridden: each row shows the product's info array unchanged, under the
        // product_columns header.
        final QuoteTableAdapter table = new QuoteTableAdapter(getActivity(), view, R.array.product_columns) {
            @Override
            protected String[] cells(QuoteProduct item) {
                return item.getInfo();
            }
        };
        // The guid is read from the host activity's intent rather than from fragment arguments, so
        // every page under that activity works on the same quote.
        Observable observable = HttpFactory.getApiService().getQuoteProducts(getActivity().getIntent().getStringExtra("guid"));
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<QuoteProduct>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<List<QuoteProduct>> response) {
                        table.show(response.getData());
                    }
                });
    }

    /**
     * Submits the quote; the server makes its quotation PDF, which RemotePDFActivity shows.
     */
    @OnClick(R.id.submit_btn)
    public void onClick(View v) {
        // No local state is sent; the server works from the guid alone.
        Observable observable = HttpFactory.getApiService().submitQuote(getActivity().getIntent().getStringExtra("guid"));
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<Map<String, String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        // Both the document url and the guid passed on come from the answer map,
                        // not from the intent.
                        RemotePDFActivity.open(getActivity(), response.getData().get("url"), response.getData().get("guid"));
                    }
                });
    }
}
