/*
 * A centred dialog listing the server's tips, numbered from 1. setData must hand over the list
 * before the dialog's view is built, because initUI gives it to the adapter once. The close label
 * dismisses the dialog, and tapping non_standard_tv swaps its text for the non-standard note.
 */
package com.welretor.ecs.ui.home.scheme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;

import java.util.List;

/**
 * The server's tips on a non-standard choice; non_standard_tv shows the non-standard note.
 */
public class CheckTipsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.content_rv)
    RecyclerView content_rv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.non_standard_tv)
    TextView non_standard_tv;

    /**
     * Read only in initUI, so a list given after the view exists never reaches the adapter.
     */
    private List<String> mData;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_tips;
    }

    @Override
    public boolean isBottomShow() {
        return false;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setwScale(0.8f);
        // One listener serves both labels, and onClick tells them apart by id.
        close_tv.setOnClickListener(this);
        non_standard_tv.setOnClickListener(this);
        content_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        content_rv.setAdapter(new CommonAdapter<String>(getActivity(), R.layout.item_check_tips, mData) {
            @Override
            protected void convert(ViewHolder holder, String tip, int position) {
                // Position is 0-based, so the first tip reads "1.<tip>".
                holder.setText(R.id.item_content_tv, (position + 1) + "." + tip);
            }
        });
    }

    public void setData(List<String> tips) {
        mData = tips;
    }

    @Override
    public void onClick(View v) {
        // Only close_tv and non_standard_tv have this listener, so every click not on close_tv is
        // on non_standard_tv.
        if (v.getId() == R.id.close_tv) {
            dismiss();
        } else {
            non_standard_tv.setText(R.string.non_standard_note);
        }
    }
}
