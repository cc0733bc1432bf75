/*
 * Shows one type of the scheme's content as a vertical list of title and content rows and a
 * horizontal strip of images loaded with Glide. The type comes from the arguments that newInstance
 * sets, and the scheme comes from the activity's guid extra. A single answer fills both lists, and
 * the adapters are notified afterwards.
 */
package com.welretor.ecs.ui.home.scheme.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welretor.ecs.BaseFragment;
import com.welretor.ecs.R;
import com.welretor.ecs.model.Content;
import com.welretor.ecs.model.Scheme;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.SchemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The scheme's rows of one type (function items, or the requirements on the building) and images.
 */
public class RequireFragment extends BaseFragment {

    @BindView(R.id.content_rv)
    RecyclerView content_rv;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;

    /**
     * The adapters hold these lists, so the answer adds to them in place instead of replacing
     * them.
     */
    private final List<Content> rows = new ArrayList<>();
    private final List<String> images = new ArrayList<>();

    /**
     * The fragment must be created through this method, because initUI reads the type key from the
     * arguments and getArguments would otherwise be null.
     */
    public static RequireFragment newInstance(String type) {
        RequireFragment fragment = new RequireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_require;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        content_rv.setLayoutManager(new LinearLayoutManager(mContext));
        content_rv.setAdapter(new CommonAdapter<Content>(mContext, R.layout.item_show_price, rows) {
            @Override
            protected void convert(ViewHolder holder, Content item, int position) {
                holder.setText(R.id.item_title_tv, item.getTitle());
                holder.setText(R.id.item_content_tv, item.getContent());
            }
        });
        image_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        image_rv.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_image, images) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                // Each row loads its url into image_iv, and Glide.with(mContext) ties that load to
                // the fragment's context.
                Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.image_iv));
            }
        });
        SchemeUtil.ask(this, getActivity(), HttpFactory.getApiService().getScheme(getActivity().getIntent().getStringExtra("guid"), getArguments().getString("type")), new SchemeUtil.OnAnswer<Scheme>() {
            @Override
            public void onAnswer(Scheme scheme) {
                rows.addAll(scheme.getRows());
                images.addAll(scheme.getImages());
                // Both notifies come after both addAll calls, so each list redraws once with all
                // of its data.
                content_rv.getAdapter().notifyDataSetChanged();
                image_rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
