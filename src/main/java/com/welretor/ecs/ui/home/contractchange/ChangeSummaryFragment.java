/*
 * Shows one contract change and moves it through its states. All server calls go through send(),
 * which stores the returned change and refills the page. onClick reads that stored change to tell
 * a draft ("0") from a submitted one, and so which action each of the two buttons sends. The reply
 * date and the reason are picked through PickUtil and are sent only with a submit.
 */
package com.welretor.ecs.ui.home.contractchange;

import static com.welretor.ecs.ui.home.contract.ContractDetailActivity.texts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.ContractChange;
import com.welretor.ecs.net.BasicResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.ui.SimpleDialogFragment;
import com.welretor.ecs.util.PickUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 变更概要 (a MainActivity page): the change of MainActivity's guid extra, else the newest. While
 * it is a draft the two buttons cancel and submit it; once submitted they reject (back to a
 * draft) and approve it; after that they hide.
 */
public class ChangeSummaryFragment extends BaseFragment {

    @BindView(R.id.reply_date_tv)
    TextView reply_date_tv;
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.desc_et)
    EditText desc_et;
    @BindView(R.id.business_rv)
    RecyclerView business_rv;
    @BindView(R.id.spec_rv)
    RecyclerView spec_rv;
    @BindView(R.id.cancel_or_reject_btn)
    Button cancel_or_reject_btn;
    @BindView(R.id.submit_or_approve_btn)
    Button submit_or_approve_btn;
    @BindView(R.id.history_btn)
    Button history_btn;

    /**
     * Set by the first send(). history_btn and onClick both read it, so they depend on the detail
     * call having answered.
     */
    private ContractChange change;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_summary;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        business_rv.setLayoutManager(new LinearLayoutManager(mContext));
        spec_rv.setLayoutManager(new LinearLayoutManager(mContext));
        history_btn.setOnClickListener(v -> {
            SimpleDialogFragment dialog = SimpleDialogFragment.newInstance();
            // The history entries are joined with a full-width semicolon into one text for the
            // dialog. The dialog's callback only dismisses it.
            dialog.setData(TextUtils.join("；", change.getHistory()));
            dialog.callBack = dialog::dismiss;
            dialog.show(getActivity().getFragmentManager(), "history");
        });
        // The detail call sends an empty map, so no field values go with it.
        send("detail", getActivity().getIntent().getStringExtra("guid"), new HashMap<String, String>());
    }

    @OnClick({R.id.reply_date_tv, R.id.reason_tv, R.id.cancel_or_reject_btn, R.id.submit_or_approve_btn})
    public void onClick(View view) {
        // The status comes from the stored change rather than from the button's label, so it
        // matches what send() last showed.
        boolean draft = "0".equals(change.getStatus());
        Map<String, String> values = new HashMap<>();
        if (view == reply_date_tv) {
            PickUtil.date(mContext, reply_date_tv);
        } else if (view == reason_tv) {
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList("CHANGE_REASON", "Contract"), reason_tv, null);
        } else if (view == cancel_or_reject_btn) {
            // The same button cancels a draft and rejects a submitted change. values stays empty
            // in both cases.
            send(draft ? "cancel" : "reject", change.getGuid(), values);
        } else if (!draft) {
            send("approve", change.getGuid(), values);
        } else if (reason_tv.length() == 0) {
            Toast.makeText(mContext, R.string.choose_change_reason, Toast.LENGTH_SHORT).show();
        } else {
            values.put("ReplyDate", reply_date_tv.getText().toString());
            values.put("Description", desc_et.getText().toString());
            // PickUtil.put adds the Reason key for reason_tv. send() keeps that view's tag set to
            // the change's reason code.
            PickUtil.put(values, new String[]{"Reason"}, 1, reason_tv);
            send("submit", change.getGuid(), values);
        }
    }

    private void send(String action, String guid, Map<String, String> values) {
        HttpFactory.getApiService().changeContractChange(action, guid, values)
                .compose(this.<BasicResponse<ContractChange>>bindToLifecycle()).compose(RxHelper.<BasicResponse<ContractChange>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<ContractChange>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<ContractChange> response) {
                        // The returned change replaces the stored one before the views are filled,
                        // so the next tap acts on the new status.
                        ContractChange c = change = response.getData();
                        apply_date_tv.setText(c.getApplyDate());
                        reply_date_tv.setText(c.getReplyDate());
                        reason_tv.setText(c.getReasonText());
                        reason_tv.setTag(c.getReason());
                        desc_et.setText(c.getDescription());
                        business_rv.setAdapter(texts(c.getBusinessChanges()));
                        spec_rv.setAdapter(texts(c.getSpecChanges()));
                        boolean draft = "0".equals(c.getStatus());
                        // A draft ("0") or a submitted change ("1") shows both buttons. Any other
                        // status hides both; a "2", for example, hides them.
                        int shown = draft || "1".equals(c.getStatus()) ? View.VISIBLE : View.GONE;
                        cancel_or_reject_btn.setVisibility(shown);
                        submit_or_approve_btn.setVisibility(shown);
                        // The labels follow the same status: cancel_change and submit for a draft,
                        // reject and approve otherwise. These match the actions onClick sends.
                        cancel_or_reject_btn.setText(draft ? R.string.cancel_change : R.string.reject);
                        submit_or_approve_btn.setText(draft ? R.string.submit : R.string.approve);
                    }
                });
    }
}
