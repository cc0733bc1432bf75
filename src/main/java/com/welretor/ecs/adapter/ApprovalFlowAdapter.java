/*
 * Binds each approval step to a two-line row: node, person and time joined by two spaces on the
 * title line, result and opinion on the content line.
 */
package com.welretor.ecs.adapter;

import android.content.Context;

import com.welretor.ecs.R;
import com.welretor.ecs.model.ApprovalFlow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApprovalFlowAdapter extends CommonAdapter<ApprovalFlow> {

    public ApprovalFlowAdapter(Context context, List<ApprovalFlow> datas) {
        super(context, R.layout.item_show_price, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ApprovalFlow flow, int position) {
        // String concatenation prints a null field as "null" rather than failing.
        holder.setText(R.id.item_title_tv, flow.getNode() + "  " + flow.getPerson() + "  " + flow.getTime());
        holder.setText(R.id.item_content_tv, flow.getResult() + " " + flow.getOpinion());
    }
}
