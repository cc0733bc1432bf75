/*
 * Shows one contract and lets the user generate its file, save its remark or submit it. Every
 * call, the first load and each button alike, goes through request(), which passes the returned
 * Contract to show(). show() refills every view and stores the contract whose guid later taps
 * read. Once the contract is submitted, show() also hides the buttons and locks the remark.
 */
package com.welretor.ecs.ui.home.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Contract;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.RemotePDFActivity;

import java.util.List;

import io.reactivex.Observable;

/**
 * 合同详情: the contract of the guid extra (else the newest). Generate makes the contract file,
 * which joins file_rv and opens on a tap; save saves the remark; submit submits it, after which
 * the buttons hide.
 */
public class ContractDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.attachment_rv)
    RecyclerView attachment_rv;
    @BindView(R.id.file_rv)
    RecyclerView file_rv;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.project_info_tv)
    TextView project_info_tv;
    @BindView(R.id.project_attr_tv)
    TextView project_attr_tv;
    @BindView(R.id.agent_tv)
    TextView agent_tv;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.product_tv)
    TextView product_tv;
    @BindView(R.id.generate_contract_btn)
    TextView generate_contract_btn;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.submit_btn)
    TextView submit_btn;

    /**
     * Stays null until the first answer arrives. request() uses that to skip the message toast on
     * the initial load, and onClick reads this contract's guid, so it must be set before any tap.
     */
    private Contract contract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.contract_detail));
        attachment_rv.setLayoutManager(new LinearLayoutManager(this));
        file_rv.setLayoutManager(new LinearLayoutManager(this));
        // Both layout managers are set before this request, so show() can attach its adapters as
        // soon as the answer comes.
        request(HttpFactory.getApiService().getContractDetail(getIntent().getStringExtra("guid")));
    }

    @OnClick({R.id.generate_contract_btn, R.id.save_btn, R.id.submit_btn})
    public void onClick(View view) {
        // Any view other than save_btn and submit_btn counts as generate_contract_btn, so a new
        // bound button must be added to this choice. Every action also sends the current remark
        // text.
        String action = view == save_btn ? "saveRemark" : view == submit_btn ? "submit" : "generate";
        request(HttpFactory.getApiService().changeContract(action, contract.getGuid(), remark_et.getText().toString()));
    }

    /**
     * Shows the contract a call answers; after the first, the server's message too.
     */
    private void request(Observable<BasicResponse<Contract>> observable) {
        // The same chain serves the detail load and all three actions, because each of them
        // answers with the full Contract.
        observable.compose(this.<BasicResponse<Contract>>bindToLifecycle()).compose(RxHelper.<BasicResponse<Contract>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<Contract>>(this, true) {
                    @Override
                    public void onSuccess(BasicResponse<Contract> response) {
                        if (contract != null) {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        show(response.getData());
                    }
                });
    }

    private void show(final Contract c) {
        contract = c;
        project_info_tv.setText(c.getProjectInfo());
        project_attr_tv.setText(c.getProjectAttr());
        agent_tv.setText(c.getAgent());
        // count sums every product's quantity while products builds one line per product. For
        // example, "P1 Door × 2" and "P2 Rail × 3" give a count of 5 and two lines.
        int count = 0;
        StringBuilder products = new StringBuilder();
        for (Contract.Product p : c.getProducts()) {
            count += p.getCount();
            products.append(p.getProductNo()).append(' ').append(p.getName()).append(" × ").append(p.getCount()).append('\n');
        }
        count_tv.setText(String.valueOf(count));
        // trim drops the newline after the last line. An empty product list leaves the count at 0
        // and the text empty.
        product_tv.setText(products.toString().trim());
        remark_et.setText(c.getRemark());
        attachment_rv.setAdapter(texts(c.getAttachments()));
        BaseQuickAdapter<String, BaseViewHolder> files = texts(c.getFiles());
        // The listener reads c, the contract this adapter was built from. A tap opens that
        // contract's file at the tapped position in RemotePDFActivity, under the url extra.
        files.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(this, RemotePDFActivity.class).putExtra("url", c.getFiles().get(position))));
        file_rv.setAdapter(files);
        // A submitted contract gets no buttons and a read-only remark, so no further change call
        // can start from this screen.
        int buttons = c.isSubmitted() ? View.GONE : View.VISIBLE;
        generate_contract_btn.setVisibility(buttons);
        save_btn.setVisibility(buttons);
        submit_btn.setVisibility(buttons);
        remark_et.setEnabled(!c.isSubmitted());
    }

    /**
     * ChangeSummaryFragment also uses this through a static import. It puts each string into
     * item_content_tv of an item_check_tips row.
     */
    public static BaseQuickAdapter<String, BaseViewHolder> texts(List<String> items) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_check_tips, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_content_tv, item);
            }
        };
    }
}
