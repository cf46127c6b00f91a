/*
 * Builds one row per SurveyItem and writes the user's answers straight back into the items, so the
 * caller reads them afterwards through getDataSet. Type "06" rows show a text field tied to the
 * first AnsText entry. Every other row gets one radio button per AnsID, labelled with the AnsText
 * at the same index and tagged with the id; the tag of the checked button is stored in selectAnd.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sec.customerservice.models.SurveyItem;

import java.util.List;

import sa.com.se.alkahraba.R;

/**
 * Shows each survey question with its answers to choose from. The chosen answer id goes into the
 * item's selectAnd; a category "06" question is answered in free text, kept as its first answer
 * text.
 */
public class SurveyAdapter extends ArrayAdapter<SurveyItem> {

    private List<SurveyItem> dataSet;
    Context mContext;

    public SurveyAdapter(List<SurveyItem> data, Context context) {
        super(context, R.layout.survey_item, data);
        this.dataSet = data;
        this.mContext = context;
    }

    public List<SurveyItem> getDataSet() {
        return dataSet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SurveyItem item = getItem(position);
        // Each call inflates a new row, so listeners are never added twice to a recycled view.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.survey_item, parent, false);
        ((TextView) convertView.findViewById(R.id.txt_question)).setText(item.Que);
        RadioGroup answers = convertView.findViewById(R.id.rg_answers);
        EditText text = convertView.findViewById(R.id.et_answer);
        // For "06" rows the radio group is hidden, and AnsText must hold at least one entry.
        if (item.Type.equals("06")) {
            answers.setVisibility(View.GONE);
            // The text is set before the watcher is added, so filling the field does not write
            // back into the item.
            text.setText(item.AnsText.get(0));
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit replaces the first answer text with the whole field content.
                    item.AnsText.set(0, s.toString());
                }
            });
        } else {
            text.setVisibility(View.GONE);
            for (int i = 0; i < item.AnsID.size(); i++) {
                RadioButton answer = new RadioButton(getContext());
                // Generated ids give every button in the group a distinct checkedId.
                answer.setId(View.generateViewId());
                answer.setText(item.AnsText.get(i));
                answer.setTag(item.AnsID.get(i));
                answers.addView(answer);
                // When a row is rebuilt on scroll, the earlier choice is checked again.
                if (item.AnsID.get(i) == item.selectAnd)
                    answer.setChecked(true);
            }
            // The listener is added after the loop, so restoring the saved choice does not fire
            // it.
            answers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The stored value is the answer id from the tag, not the view id.
                    item.selectAnd = (Integer) group.findViewById(checkedId).getTag();
                }
            });
        }
        return convertView;
    }
}
