/*
 * A signature pad for the customer. Clear wipes the pad. Confirm sends the pad as a PNG together
 * with the quote guid from the intent as a multipart upload. On success it tells the open
 * quotation preview to reload its PDF and closes this screen.
 */
package com.welretor.ecs.ui.home.quote;

import android.os.Bundle;

import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.RemotePDFActivity;
import com.welretor.ecs.widget.SignatureView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The customer signs the quotation; confirm uploads the signature for the quote's guid, and the
 * quotation preview reloads the signed document.
 */
public class SignatureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(findViewById(R.id.toolbar), getString(R.string.signature));
        SignatureView pad = findViewById(R.id.signature_view);
        findViewById(R.id.clear_btn).setOnClickListener(v -> pad.clear());
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            // The pad's PNG bytes become the image part, posted under the form field "file" with
            // the name signature.png.
            RequestBody image = RequestBody.create(MediaType.parse("image/png"), pad.toPng());
            // The guid goes as a text/plain part beside the file. Keeping the request in
            // baseResponseObservable follows the other quote screens.
            baseResponseObservable = HttpFactory.getApiService().uploadSignature(
                    RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("guid")),
                    MultipartBody.Part.createFormData("file", "signature.png", image));
            baseResponseObservable.compose(bindToLifecycle())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new DefaultObserver<BaseResponse<String>>(getActivity(), true) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // The preview is reached through RemotePDFActivity.weak and reloaded
                            // before finish, so the signed document shows on return.
                            RemotePDFActivity.weak.get().refreshPdf();
                            finish();
                        }
                    });
        });
    }
}
