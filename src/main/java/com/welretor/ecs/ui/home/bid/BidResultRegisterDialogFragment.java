/*
 * A dialog form for the Bid result, with two yes/no picks, a remark and an image list. The
 * inherited form and attachments set up the fields. run() shows or hides the nested sections from
 * the tags of the picks. One click handler sends the upload button to upload() and every other
 * bound view to pickOrSave.
 */
package com.welretor.ecs.ui.home.bid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.R;

/**
 * 投标结果登记: whether the bid was won (a pick); a won bid asks whether it was updated, and an
 * update takes uploaded images.
 */
public class BidResultRegisterDialogFragment extends AttachmentDialogFragment {

    @BindView(R.id.is_bidding_tv)
    TextView is_bidding_tv;
    @BindView(R.id.id_update_tv)
    TextView id_update_tv;
    @BindView(R.id.bid_remark_et)
    EditText bid_remark_et;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.is_update_layout)
    LinearLayout is_update_layout;
    @BindView(R.id.attachment_layout)
    LinearLayout attachment_layout;
    @BindView(R.id.attachment_rv)
    RecyclerView attachment_rv;
    @BindView(R.id.upload_photo_tv)
    TextView upload_photo_tv;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_result_register;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The two YesNo entries pair in order with is_bidding_tv and id_update_tv. bid_remark_et
        // comes third and has no entry.
        form("Bid", new String[]{"IsBidding", "IsUpdate", "BidRemark"}, new String[]{"YesNo", "YesNo"},
                is_bidding_tv, id_update_tv, bid_remark_et);
        attachments(attachment_rv, "2");
    }

    @Override
    public void run() {
        // Only a tag of "1" opens a section. is_update_layout follows is_bidding_tv's tag, and
        // attachment_layout follows id_update_tv's tag alone. A null tag or any other value hides
        // the section.
        is_update_layout.setVisibility("1".equals(is_bidding_tv.getTag()) ? View.VISIBLE : View.GONE);
        attachment_layout.setVisibility("1".equals(id_update_tv.getTag()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.is_bidding_tv, R.id.id_update_tv, R.id.save_tv, R.id.upload_photo_tv})
    public void onClick(View view) {
        if (view == upload_photo_tv) {
            upload();
        } else {
            pickOrSave((TextView) view);
        }
    }
}
