/*
 * Renders the detail list of an installment plan, where each DataItem's Type picks one of six row
 * forms. The forms are an underlined button row, four-column table rows ("4R", "4C"), a
 * three-column installment schedule ("3R"), a two-column row ("2R"), or a default header/value
 * pair. For the table forms the row at position 0 is styled as the column header, bold and in a
 * highlight colour, so the header item must come first in the list. The default form colours the
 * plan-status row and formats process-code and date values.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;

import java.util.List;

import sa.com.se.alkahraba.R;

public class InstallmentPlansDetailsAdapter extends ArrayAdapter<DataItem> {
    /**
     * dataSet and dataSetfilter both hold the constructor's list, and mContext resolves colours
     * and strings.
     */
    Context mContext;
    private List<DataItem> dataSet;
    private List<DataItem> dataSetfilter;

    public InstallmentPlansDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_installment_plans_details, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }

    /**
     * Holds up to four text views per row, and which ones are filled depends on the branch. The
     * button row uses only header and value, "3R" leaves value3 unset, and "2R" uses two.
     */
    private static class ViewHolder {
        TextView txtreq_header;
        TextView txtreq_value;
        TextView txtreq_value2;
        TextView txtreq_value3;
    }

    private int lastPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final DataItem dataModel = getItem(position);
        Typeface tfRegular;
        // One regular face is created per call and shared by every view in the row. Header rows
        // then switch to the default family in bold through setTypeface(null, BOLD).
        tfRegular = Typeface.create("sans-serif", Typeface.NORMAL);

        // Each row type has its own layout, so a new row is inflated every time
        if (dataModel.Type.equals("Button")) {
            // Button rows put the item's name, underlined, in the txt_req_btn view and the value
            // in the txt_req_header view. Unlike the other branches, this one does not set the
            // row's tag.
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();

            // In this branch the header field refers to txt_req_btn and the value field to
            // txt_req_header, so the field names do not match the view ids.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.requestdetails_btn_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_req_btn);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_header.setPaintFlags(viewHolder.txtreq_header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);
            viewHolder.txtreq_header.setTypeface(tfRegular);

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(dataModel.getValue());
        } else      if (dataModel.Type.equals("4R")) {
            // A "4R" row fills four columns from name, value, value2 and value3, and the item at
            // position 0 is drawn bold in colorSecBlue as the table header.
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fixedbillplandetails_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_instalment);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_Amount);
            viewHolder.txtreq_value2 = (TextView) convertView.findViewById(R.id.txt_Status);
            viewHolder.txtreq_value3 = (TextView) convertView.findViewById(R.id.txt_diff);

            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);
            viewHolder.txtreq_value2.setTypeface(tfRegular);
            viewHolder.txtreq_value3.setTypeface(tfRegular);

            convertView.setTag(viewHolder);

            // Position 0 alone decides the header styling, not the item's content, so a header
            // item placed anywhere else renders like a data row.
            if (position == 0) {
                viewHolder.txtreq_header.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_header.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value3.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value3.setTypeface(null, Typeface.BOLD);
            }

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(dataModel.getValue());
            viewHolder.txtreq_value2.setText(dataModel.getValue2());
            viewHolder.txtreq_value3.setText(dataModel.getValue3());

        } else       if (dataModel.Type.equals("4C")) {
            // Same four-column handling and header styling as "4R", but on the
            // consumptionslab_item layout.
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.consumptionslab_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_instalment);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_Amount);
            viewHolder.txtreq_value2 = (TextView) convertView.findViewById(R.id.txt_Status);
            viewHolder.txtreq_value3 = (TextView) convertView.findViewById(R.id.txt_diff);

            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);
            viewHolder.txtreq_value2.setTypeface(tfRegular);
            viewHolder.txtreq_value3.setTypeface(tfRegular);

            convertView.setTag(viewHolder);

            if (position == 0) {
                viewHolder.txtreq_header.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_header.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value3.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value3.setTypeface(null, Typeface.BOLD);
            }

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(dataModel.getValue());
            viewHolder.txtreq_value2.setText(dataModel.getValue2());
            viewHolder.txtreq_value3.setText(dataModel.getValue3());

        } else if (dataModel.Type.equals("3R")) {
            // A "3R" row is a three-column schedule of name, value and value2, and its header row
            // at position 0 uses colorSec4 instead of colorSecBlue.
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.installmentplandetails_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_instalment);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_Amount);
            viewHolder.txtreq_value2 = (TextView) convertView.findViewById(R.id.txt_Status);
            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);
            viewHolder.txtreq_value2.setTypeface(tfRegular);

            convertView.setTag(viewHolder);

            if (position == 0) {
                viewHolder.txtreq_header.setTextColor(mContext.getResources().getColor(R.color.colorSec4));
                viewHolder.txtreq_header.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorSec4));
                viewHolder.txtreq_value.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorSec4));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
            }

            // Value2 is translated rather than shown raw. Exactly "Paid" becomes the localized
            // paid label in green, exactly "Not Paid" the not-paid label in red, and anything
            // starting with "I" or "i" the inactive label in red. The first two checks are
            // case-sensitive, so "paid" falls through and is shown unchanged like any other value.
            if (dataModel.getValue2().equals("Paid")) {
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setText(mContext.getString(R.string.INSTALLMENT_PLAN_PAID));

            } else if (dataModel.getValue2().equals("Not Paid")) {
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setText(mContext.getString(R.string.INSTALLMENT_PLAN_NOT_PAID));

            } else if (dataModel.getValue2().toLowerCase().startsWith("I".toLowerCase())) {
                viewHolder.txtreq_value2.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
                viewHolder.txtreq_value2.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value2.setText(mContext.getString(R.string.INACTIVE_PLANS));
            } else
                viewHolder.txtreq_value2.setText(dataModel.getValue2());

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(dataModel.getValue());
            // Non-header rows are set back to the regular face, while the header row keeps the
            // bold applied above.
            if (position != 0) {
                viewHolder.txtreq_header.setTypeface(tfRegular);
                viewHolder.txtreq_value.setTypeface(tfRegular);
            }
        } else if (dataModel.Type.equals("2R")) {
            // A "2R" row shows name and value in the two columns of udsaccountlist_item, with
            // position 0 bold in colorSecBlue.
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.udsaccountlist_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_Account);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_Subscription);
            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);

            convertView.setTag(viewHolder);

            if (position == 0) {

                viewHolder.txtreq_header.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_header.setTypeface(null, Typeface.BOLD);
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorSecBlue));
                viewHolder.txtreq_value.setTypeface(null, Typeface.BOLD);
            }

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(dataModel.getValue());
        } else {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.requestdetails_item, parent, false);
            viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_req_value);
            viewHolder.txtreq_header.setTypeface(tfRegular);
            viewHolder.txtreq_value.setTypeface(tfRegular);

            convertView.setTag(viewHolder);
            // The status row is found by comparing its name to the localized
            // INSTALLMENT_PLAN_Status text, so the item's name must come from that same string
            // resource. Its value2 is then matched case-insensitively: "A" is green, "I" red, and
            // anything else orange.
            if (dataModel.getName().equals(mContext.getText(R.string.INSTALLMENT_PLAN_Status))) {
                if (dataModel.getValue2().toLowerCase().equals("A".toLowerCase())) {
                    viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
                } else  if (dataModel.getValue2().toLowerCase().equals("I".toLowerCase())) {
                    viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));

                }
                else
                { viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));}
            }
            viewHolder.txtreq_header.setText(dataModel.getName());
            // "T" values map through GetProcessDescription, "D" values are reformatted by
            // ReusableMethods, and other types show the raw value.
            if (dataModel.Type.equals("T")) {
                viewHolder.txtreq_value.setText(GetProcessDescription(dataModel.getValue()));
            } else if (dataModel.Type.equals("D")) {
                viewHolder.txtreq_value.setText(ReusableMethods.getDateInSAPFormatRequestStatus(dataModel.getValue()));
            } else {
                viewHolder.txtreq_value.setText(dataModel.getValue());
            }
        }
        // Return the completed view to render on screen
        return convertView;
    }



    /**
     * Exact, case-sensitive lookup of process codes to English labels. For example "PDEC" yields
     * "Property Declaration", and an unknown code such as "XYZ" comes back unchanged. Type must
     * not be null.
     */
    public String GetProcessDescription(String Type) {
        if (Type.equals("BPP")) {
            return "Fixed Bill Plan";
        } else if (Type.equals("COO")) {
            return "Change Of Ownership";
        }
        else if (Type.equals("MOIN"))
        {return "Move In";}
        else if (Type.equals("MOUT"))
        {return "Move Out";}
        else if (Type.equals("PDEC"))
        {return "Property Declaration";}
        else if (Type.equals("PDIS"))
        {return "Property Disown";}
        else if (Type.equals("WREF"))
        {return "Welfare Refund";}
        return Type;
    }
}
