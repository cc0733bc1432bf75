/*
 * Lays out a row of equal-width title TextViews with thin divider lines and highlights one
 * selected tab. setTitles stores the titles and listener, rebuilds the children, then colors the
 * tab at currentTab. A click on a tab recolors the row, stores its index in currentTab and then
 * notifies the listener. The selected tab takes the color in titleColors at its own index, and
 * every other tab takes the color at index 5.
 */
package com.welretor.ecs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretor.ecs.R;
import com.welretor.ecs.util.DensityUtil;

public class ColourfulTabLayout extends LinearLayout implements View.OnClickListener {

	private String[] titles;
	private Context mContext;
	private SelectedTabListener listener;
	private TextView[] tabTexts;
	/**
	 * This value is kept across setTitles calls that do not pass a position, so a rebuild keeps
	 * the earlier selection.
	 */
	private int currentTab = 0;
	private int[] titleColors;

	public interface SelectedTabListener{
		void  onTabSelected(int position);
	}

	public ColourfulTabLayout(Context context) {
		this(context, null);
	}

	public ColourfulTabLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		titleColors = new int[]{
				mContext.getResources().getColor(R.color.dark_red),
				mContext.getResources().getColor(R.color.yellow),
				mContext.getResources().getColor(R.color.grass_green),
				mContext.getResources().getColor(R.color.green),
				mContext.getResources().getColor(R.color.blue),
				mContext.getResources().getColor(R.color.default_text_color)
		};
	}

	/**
	 * 初始化
	 */
	private void init(){
		// Tabs of an earlier setTitles call are replaced, not kept beside the new ones.
		removeAllViews();
		setHorizontalGravity(LinearLayout.HORIZONTAL);
		setBackgroundColor(mContext.getResources().getColor(R.color.white));

		// Without titles, no tabs are created.
		if (titles == null) {
			return;
		}

		if (titles.length > 5) {
			new Throwable("title length must less than 5");
		}

		tabTexts = new TextView[titles.length];
		for (int i = 0; i < titles.length; i++) {
			//文字
			TextView textView = new TextView(mContext);
			textView.setOnClickListener(this);
			// The tag holds the tab's index, which onClick reads back to learn which tab was
			// tapped.
			textView.setTag(i);
			textView.setText(titles[i]);
			// Zero width with weight 1 gives each tab an equal share of the width left after the
			// 1px dividers.
			LinearLayout.LayoutParams tvTextParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			tvTextParam.gravity = Gravity.CENTER;
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(tvTextParam);
			textView.setTextColor(titleColors[5]);
			addView(textView);
			tabTexts[i] = textView;

			//分割线 最后一个title不加分割线
			if (i != titles.length - 1) {
				View line = new View(mContext);
				line.setBackgroundColor(mContext.getResources().getColor(R.color.line));
				LinearLayout.LayoutParams lineLayoutParam = new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
				// The divider stops 8dp short of the top and bottom edges.
				lineLayoutParam.setMargins(0, DensityUtil.dip2px(mContext, 8), 0, DensityUtil.dip2px(mContext, 8));
				line.setLayoutParams(lineLayoutParam);
				addView(line);
			}
		}
	}

	/**
	 * 设置tab文字信息
	 */
	public void setTitles(String[] titles, SelectedTabListener listener){
		this.titles = titles;
		this.listener = listener;

		init();

		showTabColor(currentTab);
	}

	/**
	 * 设置tab文字信息和选中位置
	 */
	public void setTitles(String[] titles, int currentTab, SelectedTabListener listener){
		// The position is stored before the rebuild so that showTabColor in the other overload
		// highlights it.
		this.currentTab = currentTab;
		setTitles(titles, listener);
	}

	/**
	 * tab切换颜色
	 */
	private void showTabColor(int position) {
		// Example: for position 2, tab 2 is colored grass_green, the third color, and tabs 0, 1, 3
		// and 4 are colored default_text_color.
		for (int i = 0; i < tabTexts.length; i++) {
			if (i == position) {
				tabTexts[position].setTextColor(titleColors[position]);
			}else {
				tabTexts[i].setTextColor(titleColors[5]);
			}
		}
	}

	@Override
	public void onClick(View view) {
		int clickTag = (Integer) view.getTag();
		showTabColor(clickTag);
		currentTab = clickTag;
		// The listener is called last, after currentTab already holds the new index.
		listener.onTabSelected(clickTag);
	}
}
