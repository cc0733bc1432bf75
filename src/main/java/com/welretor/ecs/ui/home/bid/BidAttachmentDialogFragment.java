/*
 * Shows the bid attachments of type "1" in attachment_rv and uploads picked photos into that same
 * list through AttachmentDialogFragment.
 */
package com.welretor.ecs.ui.home.bid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;

/**
 * 投标附件: the bid's attachments; upload adds a picked image.
 */
public class BidAttachmentDialogFragment extends AttachmentDialogFragment {

    @BindView(R.id.attachment_rv)
    RecyclerView attachment_rv;
    @BindView(R.id.upload_photo_tv)
    TextView upload_photo_tv;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_attachment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Type "1" is stored by attachments and reused by every later upload, so this dialog lists
        // and adds the same kind.
        attachments(attachment_rv, "1");
    }

    @OnClick(R.id.upload_photo_tv)
    public void onClick(View view) {
        // Opens the image picker; the upload follows in onActivityResult.
        upload();
    }
}
