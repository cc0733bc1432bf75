package com.welretor.ecs.ui.home.contract;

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
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Contract;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.OfficePoiUtil;

import java.io.File;
import java.util.ArrayList;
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

    private Contract contract;
    private final List<Contract.FileItem> attachments = new ArrayList<>();
    private final List<Contract.FileItem> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, getString(R.string.contract_detail));
        attachment_rv.setLayoutManager(new LinearLayoutManager(this));
        attachment_rv.setAdapter(new FileAdapter(attachments));
        FileAdapter fileAdapter = new FileAdapter(files);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> download(files.get(position)));
        file_rv.setLayoutManager(new LinearLayoutManager(this));
        file_rv.setAdapter(fileAdapter);
        request(HttpFactory.getApiService().getContractDetail(getIntent().getStringExtra("guid")), false);
    }

    @OnClick({R.id.generate_contract_btn, R.id.save_btn, R.id.submit_btn})
    public void onClick(View view) {
        if (contract == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.generate_contract_btn:
                request(HttpFactory.getApiService().generateContractFile(contract.getGuid()), false);
                break;
            case R.id.save_btn:
                request(HttpFactory.getApiService().saveContractRemark(contract.getGuid(), remark_et.getText().toString()), true);
                break;
            case R.id.submit_btn:
                request(HttpFactory.getApiService().submitContract(contract.getGuid()), true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a call that answers the contract, and shows it; with tell, the server's message too.
     */
    private void request(Observable observable, final boolean tell) {
        baseResponseObservable = observable;
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<Contract>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<Contract>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<Contract> response) {
                show(response.getData());
                if (tell) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void show(Contract c) {
        contract = c;
        project_info_tv.setText(c.getProjectInfo());
        project_attr_tv.setText(c.getProjectAttr());
        agent_tv.setText(c.getAgent());
        int count = 0;
        StringBuilder products = new StringBuilder();
        for (Contract.Product p : c.getProducts()) {
            count += p.getCount();
            products.append(products.length() == 0 ? "" : "\n").append(p.getProductNo()).append(' ')
                    .append(p.getName()).append(" × ").append(p.getCount());
        }
        count_tv.setText(String.valueOf(count));
        product_tv.setText(products);
        remark_et.setText(c.getRemark());
        attachments.clear();
        attachments.addAll(c.getAttachments());
        attachment_rv.getAdapter().notifyDataSetChanged();
        files.clear();
        files.addAll(c.getFiles());
        file_rv.getAdapter().notifyDataSetChanged();
        int buttons = c.isSubmitted() ? View.GONE : View.VISIBLE;
        generate_contract_btn.setVisibility(buttons);
        save_btn.setVisibility(buttons);
        submit_btn.setVisibility(buttons);
        remark_et.setEnabled(!c.isSubmitted());
    }

    /**
     * Downloads the contract file into the app's storage, then opens it.
     */
    private void download(Contract.FileItem item) {
        showProgress();
        progressDialog.setTint(getString(R.string.downloading));
        final File file = new File(getFilesDir(), item.getName());
        BaseDownloadTask task = FileDownloader.getImpl().create(item.getUrl()).setPath(file.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissProgress();
                        OfficePoiUtil.openFile(mContext, file);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismissProgress();
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        task.start();
    }

    private static class FileAdapter extends BaseQuickAdapter<Contract.FileItem, BaseViewHolder> {

        FileAdapter(List<Contract.FileItem> data) {
            super(R.layout.item_check_tips, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Contract.FileItem item) {
            helper.setText(R.id.item_content_tv, item.getName());
        }
    }
}
