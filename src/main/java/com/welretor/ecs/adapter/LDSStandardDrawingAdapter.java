/*
 * Reads each drawing's downloaded state from SPUtils on every bind, so rebinding a row after a
 * download changes its label.
 */
package com.welretor.ecs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welretor.ecs.R;
import com.welretor.ecs.model.LDSStandardDrawing;
import com.welretor.ecs.ui.tool.lds.LDSStandardDrawingActivity;
import com.welretor.ecs.util.SPUtils;

import java.util.List;

/**
 * The standard drawings: number and name; download_tv downloads the drawing and shows once it has
 * been downloaded.
 */
public class LDSStandardDrawingAdapter extends BaseQuickAdapter<LDSStandardDrawing, BaseViewHolder> {

    public LDSStandardDrawingAdapter(int layoutResId, List<LDSStandardDrawing> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LDSStandardDrawing item) {
        Context context = helper.itemView.getContext();
        // The flag is stored under FILE_FLAG followed by the drawing's guid, and it reads as false
        // when it was never set.
        boolean downloaded = (Boolean) SPUtils.get(context, LDSStandardDrawingActivity.FILE_FLAG + item.getGuid(), false);
        helper.setText(R.id.title_tv, item.getDrawingNo() + "  " + item.getDrawingName())
                .setText(R.id.download_tv, context.getString(downloaded ? R.string.downloaded : R.string.download))
                .addOnClickListener(R.id.download_tv);
    }
}
