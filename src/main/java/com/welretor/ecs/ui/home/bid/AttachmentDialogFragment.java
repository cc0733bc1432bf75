/*
 * The shared base of the bid dialogs that show attachments. attachments() stores the list view and
 * type and loads the list, and upload() opens the system picker. onActivityResult then reads the
 * picked file into memory and posts it with the same guid and type. Both the load and the upload
 * answer a list of Content, which show() draws into the stored list through rows. attachments must
 * therefore run before upload, since the upload reads type and the answer is drawn into list.
 */
package com.welretor.ecs.ui.home.bid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.welretor.ecs.model.Content;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.home.quote.FormDialogFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * A bid dialog that lists the bid's attachments of one type, and uploads an image the user picks
 * into that list.
 */
abstract class AttachmentDialogFragment extends FormDialogFragment {

    private RecyclerView list;
    private String type;

    void attachments(RecyclerView list, String type) {
        this.list = list;
        this.type = type;
        // guid is read from values, which BidDetailActivity sets to its bid map before showing the
        // dialog.
        show(HttpFactory.getApiService().getBidAttachments(values.get("guid"), type));
    }

    /**
     * Asks for an image; the answer comes to onActivityResult, which uploads it.
     */
    void upload() {
        // Any image type may be picked; request code 1, and the result arrives in
        // onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here, and nothing is sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream once the whole file has been read into a byte
        // array, and the upload then sends those bytes.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            RequestBody image = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
            // The form part is named file and takes the uri's last path segment as its file name.
            show(HttpFactory.getApiService().uploadBidImage(values.get("guid"), type,
                    MultipartBody.Part.createFormData("file", uri.getLastPathSegment(), image)));
        } catch (IOException e) {
            // A read failure only shows a toast; no request is made.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the attachments the server answers.
     */
    private void show(Observable observable) {
        // The raw Observable type lets one method take both the list call and the upload call,
        // since both answer a list of Content.
        observable.compose(bindToLifecycle()).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new DefaultObserver<BaseResponse<List<Content>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResponse<List<Content>> response) {
                        rows(list, response.getData());
                    }
                });
    }
}
