/*
 * A popup list of DropDown options that shows each option's English or other text according to the
 * app language. It marks the entry equal to the text view's current text and shows itself under
 * the anchor from within the constructor. Subclasses implement initEvents to act on the clicked
 * position, which indexes the same list the constructor received, and they dismiss the window
 * themselves.
 */
package com.welretor.ecs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretor.ecs.R;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.util.AppUtil;
import com.welretor.module.common.constants.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options that drops down under its anchor as soon as it is made; the option that the
 * text view already shows is marked. initEvents receives the picked position.
 */
public abstract class DropDownWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    public DropDownWindow(Context context, View anchor, TextView textView, List<DropDown> list, int width, int height) {
        super(context);
        boolean english = AppUtil.getAppLanguage().equalsIgnoreCase(Constants.LANGUAGE_EN);
        List<String> texts = new ArrayList<>();
        for (DropDown dropDown : list) {
            texts.add(english ? dropDown.getText_En() : dropDown.getText());
        }
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
        // indexOf answers -1 when the current text matches no option, for example an empty field
        // or text in the other language, and then no listed row is at that position. With
        // duplicate texts, the first match wins.
        listView.setItemChecked(texts.indexOf(textView.getText().toString()), true);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(width);
        setHeight(height);
        // A background together with outside-touchable lets a touch outside the popup dismiss it;
        // focusable lets the popup receive the back key.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);
        setFocusable(true);
        // Shown from the constructor, so creating the object is enough to open it; the anchor must
        // already be attached to a window.
        showAsDropDown(anchor);
    }

    public abstract void initEvents(int position);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The texts were built in list order, so this position is also the index into the list the
        // caller passed.
        initEvents(position);
    }
}
