package com.welretor.ecs.ui.home.quote;

import android.widget.EditText;
import android.widget.TextView;

import com.welretor.ecs.BaseDialogFragment;
import com.welretor.ecs.net.HttpFactory;
import com.welretor.ecs.util.PickUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * A bond dialog of the project: its picks and edits show the project's values; a tap on a pick
 * drops its options down; save writes the values back into the project and closes.
 */
abstract class BondDialogFragment extends BaseDialogFragment {

    Map<String, String> values;
    private TextView[] picks;
    private String[] keys;
    private String[] codes;
    private EditText[] edits;
    private String[] editKeys;

    void form(TextView[] picks, String[] keys, String[] codes, EditText[] edits, String[] editKeys) {
        this.picks = picks;
        this.keys = keys;
        this.codes = codes;
        this.edits = edits;
        this.editKeys = editKeys;
        for (int i = 0; i < picks.length; i++) {
            PickUtil.show(values, picks[i], keys[i]);
        }
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(values.get(editKeys[i]));
        }
    }

    /**
     * A pick drops its options down; anything else is save.
     */
    void pickOrSave(TextView view) {
        int i = Arrays.asList(picks).indexOf(view);
        if (i >= 0) {
            PickUtil.pick(getActivity(), this, HttpFactory.getApiService().getDropDownList(codes[i], "Quote"), view, null);
            return;
        }
        for (i = 0; i < picks.length; i++) {
            PickUtil.put(values, picks[i], keys[i]);
        }
        for (i = 0; i < edits.length; i++) {
            values.put(editKeys[i], edits[i].getText().toString().trim());
        }
        dismiss();
    }

    @Override
    public boolean isBottomShow() {
        return true;
    }
}
