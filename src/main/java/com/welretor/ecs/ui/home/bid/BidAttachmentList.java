package com.welretor.ecs.ui.home.bid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.BidAttachment;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * The bid's attachments of one type, listed in a dialog's RecyclerView, and the upload of an image
 * the user picks into that list.
 */
class BidAttachmentList {

    static final int PICK_IMAGE = 1;

    private final BaseDialogFragment fragment;
    private final String guid;
    private final String type;
    private final List<BidAttachment> attachments = new ArrayList<>();
    private final CommonAdapter<BidAttachment> adapter;

    BidAttachmentList(BaseDialogFragment fragment, RecyclerView recyclerView, String guid, String type) {
        this.fragment = fragment;
        this.guid = guid;
        this.type = type;
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        adapter = new CommonAdapter<BidAttachment>(fragment.getActivity(), R.layout.item_check_tips, attachments) {
            @Override
            protected void convert(ViewHolder holder, BidAttachment attachment, int position) {
                holder.setText(R.id.item_content_tv, attachment.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        show(HttpFactory.getApiService().getBidAttachments(guid, type));
    }

    /**
     * Asks for an image; the answer comes to the fragment's onActivityResult.
     */
    void pick() {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    /**
     * Uploads the picked image; the server answers the list with it.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        byte[] bytes;
        try (InputStream in = fragment.getActivity().getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("image/*"), bytes));
        show(HttpFactory.getApiService().uploadBidImage(guid, type, file));
    }

    private void show(Observable<BasicResponse<List<BidAttachment>>> observable) {
        observable.compose(fragment.<BasicResponse<List<BidAttachment>>>bindToLifecycle())
                .compose(RxHelper.<BasicResponse<List<BidAttachment>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<List<BidAttachment>>>(fragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<List<BidAttachment>> response) {
                        attachments.clear();
                        attachments.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
