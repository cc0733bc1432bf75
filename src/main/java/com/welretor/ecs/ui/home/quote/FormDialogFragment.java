/*
 * Base for dialogs that edit a shared string map. A subclass calls form once, passing parallel
 * keys and views plus the codes for its leading pick views, and routes its clicks to pickOrSave.
 * Each pick requests its options by field code and form type and passes this dialog as the
 * callback, so run follows every pick. Save writes all views back into values and dismisses. The
 * rows helper lets a subclass list title/content rows in a RecyclerView.
 */
package com.welretor.ecs.ui.home.quote;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.PickUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A dialog over a record's fields: the first codes.length views are picks over the options of
 * those field codes, the others are typed; save writes them back into the record and closes.
 */
public abstract class FormDialogFragment extends BaseDialogFragment implements Runnable {

    /**
     * The record; the opener sets it.
     */
    public Map<String, String> values;
    /**
     * type, keys, codes and views are all set by form. pickOrSave relies on them, so form must run
     * first, normally from initUI.
     */
    private String type;
    private String[] keys;
    private String[] codes;
    private TextView[] views;

    protected void form(String type, String[] keys, String[] codes, TextView... views) {
        this.type = type;
        this.keys = keys;
        this.codes = codes;
        this.views = views;
        // values must already be set by the opener, because the views are filled from it here.
        PickUtil.show(values, keys, codes.length, views);
        // Calling run once here lets a subclass bring dependent views in line with the loaded
        // values before any pick.
        run();
    }

    /**
     * Runs when the form shows and after each pick.
     */
    @Override
    public void run() {
    }

    /**
     * A pick drops its options down; anything else is save.
     */
    protected void pickOrSave(TextView view) {
        // indexOf compares with equals, which for views means identity; a view outside the form
        // gives -1.
        int i = Arrays.asList(views).indexOf(view);
        // Only an index below codes.length is a pick. For example, with three codes, indexes 0 to
        // 2 drop down, while 3 and above or -1 fall through to save.
        if (i >= 0 && i < codes.length) {
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(codes[i], type), view, this);
            return;
        }
        // Every key is written back from its view, picks and typed fields alike, before the dialog
        // closes; the opener sees the changes in the same map.
        PickUtil.put(values, keys, codes.length, views);
        dismiss();
    }

    /**
     * Lists the rows, a title and a content each.
     */
    protected void rows(RecyclerView list, List<Content> rows) {
        // Each call sets a new layout manager and a new adapter, so a repeated call replaces the
        // earlier rows instead of adding to them.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new CommonAdapter<Content>(getActivity(), R.layout.item_show_price, rows) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                holder.setText(R.id.item_content_tv, item.getContent());
            }
        });
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }
}
