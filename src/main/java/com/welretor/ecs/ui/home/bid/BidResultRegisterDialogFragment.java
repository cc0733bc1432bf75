package com.welretor.ecs.ui.home.bid;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

import java.util.Map;

/**
 * 投标结果登记: whether the bid was won (a pick); a won bid asks whether it was updated, and an
 * update takes uploaded images. Save hands the values to the bid and closes.
 */
public class BidResultRegisterDialogFragment extends BaseDialogFragment {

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

    private Map<String, String> bid;
    private BidAttachmentList attachments;
    private final Runnable showParts = new Runnable() {
        @Override
        public void run() {
            is_update_layout.setVisibility("1".equals(is_bidding_tv.getTag()) ? View.VISIBLE : View.GONE);
            attachment_layout.setVisibility("1".equals(id_update_tv.getTag()) ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bid_result_register;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        bid = ((BidDetailActivity) getActivity()).bid;
        BidDetailActivity.fillPick(bid, "IsBidding", is_bidding_tv);
        BidDetailActivity.fillPick(bid, "IsUpdate", id_update_tv);
        bid_remark_et.setText(bid.get("BidRemark"));
        showParts.run();
        attachments = new BidAttachmentList(this, attachment_rv, bid.get("guid"), "2");
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @OnClick({R.id.is_bidding_tv, R.id.id_update_tv, R.id.save_tv, R.id.upload_photo_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.is_bidding_tv:
                BidDetailActivity.pick(this, is_bidding_tv, "BID_RESULT", showParts);
                break;
            case R.id.id_update_tv:
                BidDetailActivity.pick(this, id_update_tv, "BID_UPDATE", showParts);
                break;
            case R.id.upload_photo_tv:
                attachments.pick();
                break;
            default:
                BidDetailActivity.keepPick(bid, "IsBidding", is_bidding_tv);
                BidDetailActivity.keepPick(bid, "IsUpdate", id_update_tv);
                bid.put("BidRemark", bid_remark_et.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachments.onActivityResult(requestCode, resultCode, data);
    }
}
