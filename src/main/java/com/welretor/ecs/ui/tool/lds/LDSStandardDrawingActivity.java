/*
 * Lists standard layout drawings from a server and lets the user filter, fetch and open them.
 * loadData builds a JSON filter from the panel's fields and refills the shared list that the
 * adapter displays. Drop-down text views carry their chosen value in the view tag, and edit texts
 * carry typed text. The drop-down fields load their choices from the server on each tap, except
 * the perforation door field, whose three choices are fixed. Tapping a clickable child in a row
 * asks the server for a file URL, downloads the file into app storage behind a progress dialog,
 * records it in shared preferences and opens it.
 */
package com.welretor.ecs.ui.tool.lds;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.adapter.LDSStandardDrawingAdapter;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.model.LDSStandardDrawing;
import com.welretor.ecs.net.BaseResponse;
import com.welretor.ecs.net.DefaultObserver;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.net.RxHelper;
import com.welretor.ecs.util.AppUtil;
import com.welretor.ecs.util.OfficePoiUtil;
import com.welretor.ecs.util.SPUtils;
import com.welretor.ecs.widget.DropDownWindow;
import com.welretor.ecs.widget.MyItemDecoration;
import com.welretor.module.common.constants.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标准图纸查询
 */

public class LDSStandardDrawingActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_panel)
    LinearLayout ll_panel;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.product_name_tv)
    TextView product_name_tv;
    @BindView(R.id.ProductType_tv)
    TextView ProductType_tv;
    @BindView(R.id.load_tv)
    TextView load_tv;
    @BindView(R.id.speed_tv)
    TextView speed_tv;
    @BindView(R.id.open_mode_tv)
    TextView open_mode_tv;
    @BindView(R.id.door_way_width_tv)
    TextView door_way_width_tv;
    @BindView(R.id.door_way_height_tv)
    TextView door_way_height_tv;
    @BindView(R.id.perforation_door_tv)
    TextView perforation_door_tv;

    @BindView(R.id.hoistway_width_tv)
    EditText hoistway_width_tv;
    @BindView(R.id.hoistway_depth_tv)
    EditText hoistway_depth_tv;
    @BindView(R.id.car_width_tv)
    EditText car_width_tv;
    @BindView(R.id.car_depth_tv)
    EditText car_depth_tv;
    @BindView(R.id.top_height_tv)
    EditText top_height_tv;
    @BindView(R.id.number_of_floors_tv)
    EditText number_of_floors_tv;
    @BindView(R.id.pit_depth_tv)
    EditText pit_depth_tv;
    @BindView(R.id.rise_tv)
    EditText rise_tv;

    /**
     * Built over mDatas, so the list must be changed in place rather than replaced for the adapter
     * to see new rows.
     */
    private LDSStandardDrawingAdapter mAdapter;
    private List<LDSStandardDrawing> mDatas = new ArrayList<>();
    /**
     * Prefix of the shared-preference key written after a download; the full key is this prefix
     * followed by the drawing's guid.
     */
    public static final String FILE_FLAG="LDSStandardDrawing#";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lds_standard;
    }

    /**
     * Sets up the list and sends the first query at once. Unless the layout presets tags or text,
     * every filter is still empty then, so the request carries only the paging values.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(toolbar,getString(R.string.standard_layout_drawing_search));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter=new LDSStandardDrawingAdapter(R.layout.item_lds_standard,mDatas);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.addItemDecoration(new MyItemDecoration(15));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 网络请求获取数据列表
     */
    private void loadData() {
        // Always asks for page 1 with a page size of 100; no other page is requested anywhere in
        // this class.
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("PageIndex",1);
        paramsMap.put("PageSize",100);
        // A drop-down field counts as set only when its tag is non-null, and its shown text is
        // never sent. For example, choosing an entry whose value is 5 on the load field puts
        // LoadIndex "5" into the map.
        if (product_name_tv.getTag()!=null){
            paramsMap.put("ProductNameIndex",product_name_tv.getTag().toString());
        }
        if (ProductType_tv.getTag()!=null){
            paramsMap.put("ProductTypeIndex",ProductType_tv.getTag().toString());
        }
        if (load_tv.getTag()!=null){
            paramsMap.put("LoadIndex",load_tv.getTag().toString());
        }
        if (speed_tv.getTag()!=null){
            paramsMap.put("SpeedIndex",speed_tv.getTag().toString());
        }
        // Typed fields are sent as text whenever they are not empty, with no number check, so the
        // server receives whatever was entered.
        if (!TextUtils.isEmpty(hoistway_width_tv.getText().toString())){
            paramsMap.put("HoistwayWidth",hoistway_width_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(hoistway_depth_tv.getText().toString())){
            paramsMap.put("HoistwayDepth",hoistway_depth_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(car_width_tv.getText().toString())){
            paramsMap.put("CarWidth",car_width_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(car_depth_tv.getText().toString())){
            paramsMap.put("CarDepth",car_depth_tv.getText().toString());
        }
        if (open_mode_tv.getTag()!=null){
            paramsMap.put("OpenType",open_mode_tv.getTag().toString());
        }
        if (door_way_width_tv.getTag()!=null){
            paramsMap.put("DoorwayWidth",door_way_width_tv.getTag().toString());
        }
        if (door_way_height_tv.getTag()!=null){
            paramsMap.put("DoorwayHight",door_way_height_tv.getTag().toString());
        }
        if (!TextUtils.isEmpty(number_of_floors_tv.getText().toString())){
            paramsMap.put("Floor",number_of_floors_tv.getText().toString());
        }
        if (perforation_door_tv.getTag()!=null){
            paramsMap.put("PerforationDoor",perforation_door_tv.getTag().toString());
        }
        if (!TextUtils.isEmpty(pit_depth_tv.getText().toString())){
            paramsMap.put("PitDepth",pit_depth_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(top_height_tv.getText().toString())){
            paramsMap.put("TopHight",top_height_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(rise_tv.getText().toString())){
            paramsMap.put("PromoteHight",rise_tv.getText().toString());
        }
        // The whole map becomes one JSON string passed as the request argument. When only the
        // floor count is filled with 12, it holds PageIndex 1, PageSize 100 and Floor "12", in
        // HashMap key order.
        Gson gson = new GsonBuilder().serializeNulls().create();
        final String json = gson.toJson(paramsMap);
        baseResponseObservable = HttpFactory.getApiService().getLDSStandardDrawingList(json);
        // bindToLifecycle ties the request to the activity's lifecycle, so a response arriving
        // after the activity is gone is not delivered.
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<List<LDSStandardDrawing>>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<List<LDSStandardDrawing>>>(this,true) {
            @Override
            public void onSuccess(BaseResponse<List<LDSStandardDrawing>> result) {
                // clear and addAll keep the list instance the adapter holds. The previous results
                // are dropped even when the new data is empty.
                mDatas.clear();
                mDatas.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.iv_close)
    public void openView(){
        // isShown is true only when the panel and all its ancestors are visible. The icon shows
        // open while the panel is hidden and close while it is shown.
        if (ll_panel.isShown()){
            ll_panel.setVisibility(View.GONE);
            iv_close.setImageResource(R.drawable.open);
        }else {
            ll_panel.setVisibility(View.VISIBLE);
            iv_close.setImageResource(R.drawable.close);
        }
    }

    @OnClick(R.id.btn_search)
    public void search(){
        // The query uses the field values at the moment of the tap, and the panel is hidden
        // without waiting for the response.
        loadData();
        ll_panel.setVisibility(View.GONE);
        iv_close.setImageResource(R.drawable.open);
    }

    @OnClick(R.id.btn_clear)
    public void clear(){
        // Text and tag are cleared together because loadData reads the tag for these fields;
        // clearing only the text would keep the old filter. No new query is sent until search is
        // tapped.
        product_name_tv.setText("");
        product_name_tv.setTag(null);
        ProductType_tv.setText("");
        ProductType_tv.setTag(null);
        load_tv.setText("");
        load_tv.setTag(null);
        speed_tv.setText("");
        speed_tv.setTag(null);
        open_mode_tv.setText("");
        open_mode_tv.setTag(null);
        door_way_width_tv.setText("");
        door_way_width_tv.setTag(null);
        door_way_height_tv.setText("");
        door_way_height_tv.setTag(null);
        perforation_door_tv.setText("");
        perforation_door_tv.setTag(null);
        // The edit texts are read by their text, not a tag, so only their text is cleared.
        hoistway_width_tv.setText("");
        hoistway_depth_tv.setText("");
        car_width_tv.setText("");
        car_depth_tv.setText("");
        top_height_tv.setText("");
        number_of_floors_tv.setText("");
        pit_depth_tv.setText("");
        rise_tv.setText("");


    }


    @OnClick({R.id.product_name_tv,R.id.ProductType_tv,R.id.load_tv,R.id.speed_tv
            ,R.id.open_mode_tv,R.id.door_way_width_tv,R.id.door_way_height_tv})
    public void dropDownView(final View view){
        // Each field maps to the server's field code for its choice list; the second request
        // argument is the same for every field.
        String EL_FIELD_CODE="";
        switch (view.getId()){
            case R.id.product_name_tv:
                EL_FIELD_CODE="EL_ATTRIBUTE";
                break;
            case R.id.ProductType_tv:
                EL_FIELD_CODE="Ele_M";
                break;
            case R.id.load_tv:
                EL_FIELD_CODE="Load";
                break;
            case R.id.speed_tv:
                EL_FIELD_CODE="V";
                break;
            case R.id.open_mode_tv:
                EL_FIELD_CODE="OPT";
                break;
            case R.id.door_way_width_tv:
                EL_FIELD_CODE="OPW";
                break;
            case R.id.door_way_height_tv:
                EL_FIELD_CODE="OPH";
                break;
            default:
                break;
        }
        baseResponseObservable = HttpFactory.getApiService().getDropDownList(EL_FIELD_CODE,"Elevator");
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<List<DropDown>>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<List<DropDown>>>(this,true) {
            @Override
            public void onSuccess(BaseResponse<List<DropDown>> result) {
                // Prepending the all entry shifts the server entries by one, so position 0 is all
                // and server entry i sits at position i+1.
                final List<DropDown> dropDowns = result.getData();
                // No value is set on this entry, so choosing it stores DropDown's default value as
                // the tag; if that default is null, loadData leaves the filter out.
                DropDown dropDown=new DropDown();
                dropDown.setText(getString(R.string.all));
                dropDown.setText_En(getString(R.string.all));
                dropDowns.add(0,dropDown);
                new DropDownWindow(mContext,view,((TextView)view),dropDowns,view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
                    @Override
                    public void initEvents(int position) {
                        TextView textView = ((TextView) view);
                        // The shown text follows the app language: English text when the language
                        // matches Constants.LANGUAGE_EN ignoring case, otherwise the other text.
                        // The tag gets the value either way.
                        if (AppUtil.getAppLanguage().equalsIgnoreCase(Constants.LANGUAGE_EN)){
                            textView.setText(dropDowns.get(position).getText_En());
                        }else{
                            textView.setText(dropDowns.get(position).getText());
                        }
                        textView.setTag(dropDowns.get(position).getValue());
                        dismiss();
                    }
                };
            }
        });
    }



    @OnClick(R.id.perforation_door_tv)
    public void perforation(View view){
        // A fixed list built locally with no request. Position 0 is all with no value, position 1
        // stores the tag "True" and position 2 stores "False".
        final List<DropDown> dropDowns = new ArrayList<>();
        DropDown dropDown=new DropDown();
        dropDown.setText(getString(R.string.all));
        dropDown.setText_En(getString(R.string.all));
        dropDowns.add(0,dropDown);

        DropDown dropDown1=new DropDown();
        dropDown1.setText(getString(R.string.yes));
        dropDown1.setText_En(getString(R.string.yes));
        dropDown1.setValue("True");
        dropDowns.add(dropDown1);

        DropDown dropDown2=new DropDown();
        dropDown2.setText(getString(R.string.no));
        dropDown2.setText_En(getString(R.string.no));
        dropDown2.setValue("False");
        dropDowns.add(dropDown2);

        new DropDownWindow(mContext,view,((TextView)view),dropDowns,view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void initEvents(int position) {
                perforation_door_tv.setText(dropDowns.get(position).getText());
                perforation_door_tv.setTag(dropDowns.get(position).getValue());
                dismiss();
            }
        };
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The guid is read before the request and captured as final, so the callback works on the
        // row that was tapped.
        final String guid = mDatas.get(position).getGuid();
        baseResponseObservable = HttpFactory.getApiService().downloadDrawingFile(guid);
        baseResponseObservable.compose(bindToLifecycle()).compose(RxHelper
                .<BaseResponse<String>>rxSchedulerHelper()).subscribe(new DefaultObserver<BaseResponse<String>>(this,true) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Double quotes are stripped from the returned string, so a value wrapped in quote
                // marks becomes the bare URL passed on to the download.
                downloadDoc(result.getData().replace("\"",""),guid,position);
            }
        });
    }


    /**
     * Downloads url to a new file in app storage. On completion it marks the drawing as
     * downloaded, refreshes its row and opens the file; on error it only closes the progress
     * dialog.
     */
    private void downloadDoc(String url, final String fileId, final int position) {
        // The suffix starts at the last dot and keeps it. The saved name is guid plus time in
        // milliseconds plus suffix: guid abc at time 123 with a url ending in a.pdf gives
        // abc123.pdf. The time part keeps repeated downloads of one drawing from sharing a name.
        String suffix = url.substring(url.lastIndexOf("."));
        long time = System.currentTimeMillis();
        showProgress();
        progressDialog.setTint(getString(R.string.downloading));
        final File file = new File(getFilesDir(),fileId+time+suffix);
        // setCallbackProgressTimes limits how many progress callbacks the download makes.
        // setMinIntervalUpdateSpeed sets the minimum interval, in milliseconds, between speed
        // updates.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer percent, multiplied in long before dividing: 512 of 2048 bytes
                        // gives 512*100/2048 = "25%". An unknown total shows no percent.
                        if (totalBytes > 0) {
                            progressDialog.setProgress(soFarBytes * 100L / totalBytes + "%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissProgress();
                        // The flag is written before notifyItemChanged, so anything that reads it
                        // while the row rebinds already sees true.
                        SPUtils.put(mContext, FILE_FLAG+fileId, true);
                        mAdapter.notifyItemChanged(position);
                        OfficePoiUtil.openFile(mContext,file);

                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Nothing is stored under FILE_FLAG on failure, so tapping the row again
                        // starts a fresh request and download.
                        dismissProgress();
                    }
                });
        baseDownloadTask.start();
    }

}
