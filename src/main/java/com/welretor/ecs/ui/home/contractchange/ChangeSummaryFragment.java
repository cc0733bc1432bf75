package com.welretor.ecs.ui.home.contractchange;

import android.app.DatePickerDialog;
import android.content.Context;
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
import com.welretor.ecs.widget.DropDownPick;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 变更概要 (a MainActivity page): the change of MainActivity's guid extra, else the newest. While
 * it is a draft (or was rejected) the two buttons cancel and submit it; once submitted they
 * reject and approve it; after that they hide.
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

    private ContractChange change;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_summary;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        business_rv.setLayoutManager(new LinearLayoutManager(mContext));
        spec_rv.setLayoutManager(new LinearLayoutManager(mContext));
        history_btn.setOnClickListener(v -> showHistory());
        request(HttpFactory.getApiService().getContractChange(getActivity().getIntent().getStringExtra("guid")), false);
    }

    /**
     * A draft, or a rejected change, can still be edited, cancelled and submitted.
     */
    private boolean editable() {
        return "0".equals(change.getStatus()) || "3".equals(change.getStatus());
    }

    @OnClick({R.id.reply_date_tv, R.id.reason_tv, R.id.cancel_or_reject_btn, R.id.submit_or_approve_btn})
    public void onClick(View view) {
        if (change == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.reply_date_tv:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mContext, (picker, year, month, day) -> reply_date_tv.setText(
                        String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.reason_tv:
                DropDownPick.show(this, getActivity(), reason_tv, "CHANGE_REASON", "Contract");
                break;
            case R.id.cancel_or_reject_btn:
                send(editable() ? "cancel" : "reject", new HashMap<String, String>());
                break;
            case R.id.submit_or_approve_btn:
                if (!editable()) {
                    send("approve", new HashMap<String, String>());
                } else if (reason_tv.getTag() == null) {
                    Toast.makeText(mContext, R.string.choose_change_reason, Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> values = new HashMap<>();
                    values.put("replyDate", reply_date_tv.getText().toString());
                    values.put("reason", reason_tv.getTag().toString());
                    values.put("description", desc_et.getText().toString());
                    send("submit", values);
                }
                break;
            default:
                break;
        }
    }

    private void send(String action, Map<String, String> values) {
        request(HttpFactory.getApiService().changeContractChange(action, change.getGuid(), values), true);
    }

    private void request(Observable<BasicResponse<ContractChange>> observable, final boolean tell) {
        observable.compose(this.<BasicResponse<ContractChange>>bindToLifecycle()).compose(RxHelper.<BasicResponse<ContractChange>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<ContractChange>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<ContractChange> response) {
                        show(response.getData());
                        if (tell) {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void show(ContractChange c) {
        change = c;
        apply_date_tv.setText(c.getApplyDate());
        reply_date_tv.setText(c.getReplyDate());
        reason_tv.setText(c.getReasonText());
        reason_tv.setTag(TextUtils.isEmpty(c.getReason()) ? null : c.getReason());
        desc_et.setText(c.getDescription());
        business_rv.setAdapter(new ChangeAdapter(mContext, c.getBusinessChanges()));
        spec_rv.setAdapter(new ChangeAdapter(mContext, c.getSpecChanges()));
        boolean open = editable() || "1".equals(c.getStatus());
        cancel_or_reject_btn.setVisibility(open ? View.VISIBLE : View.GONE);
        submit_or_approve_btn.setVisibility(open ? View.VISIBLE : View.GONE);
        cancel_or_reject_btn.setText(editable() ? R.string.cancel_change : R.string.reject);
        submit_or_approve_btn.setText(editable() ? R.string.submit : R.string.approve);
    }

    private void showHistory() {
        HttpFactory.getApiService().getContractChangeHistory(change.getGuid())
                .compose(this.<BasicResponse<List<String>>>bindToLifecycle()).compose(RxHelper.<BasicResponse<List<String>>>rxSchedulerHelper())
                .subscribe(new DefaultObserver<BasicResponse<List<String>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BasicResponse<List<String>> response) {
                        final SimpleDialogFragment dialog = SimpleDialogFragment.newInstance();
                        dialog.setData(TextUtils.join("；", response.getData()));
                        dialog.callBack = dialog::dismiss;
                        dialog.show(getActivity().getFragmentManager(), "history");
                    }
                });
    }

    private static class ChangeAdapter extends CommonAdapter<ContractChange.ChangeItem> {

        ChangeAdapter(Context context, List<ContractChange.ChangeItem> items) {
            super(context, R.layout.item_check_tips, items);
        }

        @Override
        protected void convert(ViewHolder holder, ContractChange.ChangeItem item, int position) {
            holder.setText(R.id.item_content_tv, item.getItem() + "：" + item.getBefore() + " → " + item.getAfter());
        }
    }
}
