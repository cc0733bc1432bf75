/*
 * Shows a PDF downloaded from the URL passed in the intent, with a sign button when a guid comes
 * along. initView reads url and guid, then setDownloadListener builds a RemotePDFViewPager that
 * downloads the file and reports to this activity through onProgressUpdate, onSuccess or
 * onFailure. onSuccess wraps the file in a PDFPagerAdapter and puts the pager into the root
 * layout. Tapping sign opens SignatureActivity, and refreshPdf fetches the quotation document
 * again and repeats the download with the returned URL. A static weak reference lets other code
 * close the latest instance through finishActivity.
 */
package com.welretor.ecs.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.quote.SignatureActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.lang.ref.WeakReference;

public class RemotePDFActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String mUrl;
    RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;
    LinearLayout root;
    private DownloadFile.Listener listener;
    private String guid;

    /**
     * Refers to the most recently created instance without keeping it alive; set in initView and
     * read by finishActivity.
     */
    public static WeakReference<RemotePDFActivity> weak =null;

    /**
     * Does nothing when no instance was created or the referenced activity has already been
     * collected.
     */
    public static void finishActivity(){
        if(weak!=null&&weak.get()!=null){
            weak.get().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remote_pdf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar, "预览");
        root = findViewById(R.id.remote_pdf_root);
        mUrl = getIntent().getStringExtra("url");
        guid = getIntent().getStringExtra("guid");
        // Signing belongs to a quote: a file opened without its guid offers none.
        if (guid == null) {
            findViewById(R.id.sign_tv).setVisibility(View.GONE);
        }
        listener = this;
        setDownloadListener();
        weak = new WeakReference<>(RemotePDFActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    /**
     * Each call builds a new pager for the current mUrl, with this activity as the download
     * listener; the pager enters the layout only when onSuccess calls updateLayout.
     */
    protected void setDownloadListener() {
        remotePDFViewPager =
                new RemotePDFViewPager(RemotePDFActivity.this, mUrl, listener);
        remotePDFViewPager.setId(R.id.pdfViewPager);
        showProgress();
        progressDialog.setTint(getString(R.string.downloading));
    }

    public void refreshPdf() {
        // Hides the sign button before reloading, so the refreshed document offers no second
        // signing.
        findViewById(R.id.sign_tv).setVisibility(View.GONE);
        baseResponseObservable = HttpFactory.getApiService().getQuotationDocument(guid, "3");
        baseResponseObservable.compose(bindToLifecycle())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<String>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The returned data is the document URL, possibly wrapped in double
                        // quotes; every quote is removed, so a value of "a.pdf" with quotes
                        // becomes a.pdf.
                        mUrl = response.getData().replace("\"","");
                        setDownloadListener();
                    }
                });
    }

    @OnClick(R.id.sign_tv)
    public void onClick() {
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("guid", guid);
        // The signing result comes back under request code 521.
        startActivityForResult(intent, 521);
    }

    /**
     * A null guid makes initView hide the sign button.
     */
    public static void open(Context context, String url, String guid) {
        Intent i = new Intent(context, RemotePDFActivity.class).putExtra("url", url).putExtra("guid", guid);
        context.startActivity(i);
    }

    public void updateLayout() {
        // Clears whatever the root held, such as an earlier pager, before adding the current one.
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, ViewPager.LayoutParams.MATCH_PARENT,
                ViewPager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the file by the name taken from the URL, not from destinationPath. The
        // previous document's adapter, if a refresh replaces it, is closed first.
        if (adapter != null) {
            adapter.close();
        }
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        dismissProgress();

    }

    @Override
    public void onFailure(Exception e) {
        // The error is only logged and the dialog closed; the pager is never added to the layout.
        e.printStackTrace();
        dismissProgress();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Shows progress as a whole percent: 512 of 2048 gives 512 * 100 / 2048 = 25, shown as
        // 25%; multiplying in float keeps large byte counts from overflowing int.
        progressDialog.setProgress((int) (progress * 100f / total) + "%");
    }
}
