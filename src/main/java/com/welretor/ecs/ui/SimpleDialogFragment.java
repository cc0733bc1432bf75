/*
 * Dialog showing a numbered list of tips with cancel and confirm buttons. setData splits a message
 * on full-width semicolons into mData, which the RecyclerView adapter built in initUI renders as
 * "1.text", "2.text" and so on. Confirm calls the public callBack, while cancel dismisses. The
 * adapter is never notified when mData changes, so setData has to run before the list is first
 * drawn.
 */
package com.welretor.ecs.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 提示dialog
 */
public class SimpleDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.content_rv)
    RecyclerView content_rv;
    private List<String> mData = new ArrayList<>();
    /**
     * Set by the caller; when null, confirm does nothing.
     */
    public TipsCallBack callBack;


    public interface TipsCallBack{
        void makeSure();
    }

    public static SimpleDialogFragment newInstance(){
        return new SimpleDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simple_tips;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        content_rv.setLayoutManager(layoutManager);

        content_rv.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_check_tips, mData) {
            @Override
            protected void convert(ViewHolder holder, String s,int position) {
                // Positions start at zero, so the first tip is numbered 1.
                holder.setText(R.id.item_content_tv,(position+1)+"."+s);
            }
        });
    }



    @Override
    public boolean isBottomShow() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel_tv){
            dismiss();
        }
        // Confirm does not dismiss the dialog; any closing is left to callBack.
        if(v.getId() == R.id.confirm_tv){
            if(callBack!=null){
                callBack.makeSure();
            }
        }
    }

    public void setData(String msg){
        if(msg != null){
            // Empty pieces are dropped, so "a；；b" yields a and b; repeated calls append to the
            // earlier items.
            String[] split = msg.split("；");
            for(int i = 0;i<split.length;i++){
                if(!TextUtils.isEmpty(split[i])){
                    mData.add(split[i]);
                }
            }
        }
    }
}
