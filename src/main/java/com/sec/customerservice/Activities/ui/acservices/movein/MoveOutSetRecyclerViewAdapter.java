/*
 * Shows one expandable card per meter of a move-out set, each with a checkbox. When
 * `customerMRFlag` is true, the card also has a field for the customer's reading; otherwise a
 * proposed reading is shown and the box is hidden and ticked. The static lists `holderList`,
 * `meterReadVal` and `selectedMoveOutSet` are recreated by the constructor and grow together in
 * `onCreateViewHolder`, one entry per created holder. Static helpers then let other code test for
 * blank readings, lock the fields, tick every box or confirm that all are ticked. Ticking or
 * unticking a multi-register meter's box acts on every row at once.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MoveOutSet;

import java.util.ArrayList;
import java.util.List;

public class MoveOutSetRecyclerViewAdapter extends RecyclerView.Adapter<MoveOutSetRecyclerViewAdapter.ViewHolder> {

    /**
     * Holders in creation order; static so that the helpers below work without an adapter
     * reference, and replaced by each new adapter.
     */
    public static List<ViewHolder> holderList;
    /**
     * One reading per created holder: "0" at creation, the typed text when ticked, and "" when
     * unticked.
     */
    public static List<String> meterReadVal;
    /**
     * Selected items, one slot per created holder, with null meaning not selected.
     */
    public static List<MoveOutSet> selectedMoveOutSet;
    private final List<MoveOutSet> mValues;
    private final boolean customerMRFlag;
    /**
     * Type 2 binds each box ticked; when readings are not entered by the customer, every box is
     * ticked anyway.
     */
    private final int mProcessType;
    /**
     * Last inflated card, used in `onBindViewHolder` only to reach resources.
     */
    private View view;
    private Globals g = Globals.getInstance();

    public MoveOutSetRecyclerViewAdapter(List<MoveOutSet> items, boolean CustomerMRFlag, int ProcessType) {
        mValues = items;
        customerMRFlag = CustomerMRFlag;
        mProcessType = ProcessType;
        holderList = new ArrayList<>();
        meterReadVal = new ArrayList<>();
        selectedMoveOutSet = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meterreadcardlayout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Adding one entry to each list here keeps the three lists the same length.
        holderList.add(holder);
        meterReadVal.add("0");
        selectedMoveOutSet.add(null);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MoveOutSet moveOutSetItem = mValues.get(position);
        holder.mItem = moveOutSetItem;

        holder.mCustomerMRLbl.setSelected(true);
        String title = "";
        // For any language other than "en", the title is padded with leading spaces.
        if (g.lang.equals("en"))
            title = view.getResources().getString(R.string.Meter_No) + moveOutSetItem.getMeterNo();
        else
            title = "            " + view.getResources().getString(R.string.Meter_No) + moveOutSetItem.getMeterNo();
        holder.mCardView.setTitle(title);
        holder.mUsageTypeView.setText(moveOutSetItem.getIndSector());
        if (mProcessType == 2) {
            holder.mCbView.setChecked(true);
        } else {
            holder.mCbView.setChecked(false);
        }
        if (customerMRFlag) {
            // The previous reading and its date are filled only when a previous reading exists.
            if (!"".equals(moveOutSetItem.getPreviousMR())) {
                holder.mPreviousMRView.setText(moveOutSetItem.getPreviousMR());
                String date = ReusableMethods.extractDateFromMsString(moveOutSetItem.getPreviousMRDate(), "dd-MM-yyyy");
                holder.mPreviousMRDateView.setText(date);
            }
            // The expected reading and its label appear only when `MRImplausible` contains "X".
            if (moveOutSetItem.getMRImplausible().contains("X")) {
                holder.mExpectedMR.setText(moveOutSetItem.getExpectedMR());
                holder.mExpectedMR.setVisibility(View.VISIBLE);
                holder.mExpectedMRLbl.setVisibility(View.VISIBLE);
            } else {
                holder.mExpectedMR.setVisibility(View.GONE);
                holder.mExpectedMRLbl.setVisibility(View.GONE);
            }
            holder.mMRView.setHint(moveOutSetItem.getMRCustomer());
            // A value stored earlier by the click handler is restored, so a rebound card keeps the
            // typed reading.
            if (!moveOutSetItem.getMRCustomerValue().equals("")) {
                holder.mMRView.setText(moveOutSetItem.getMRCustomerValue());
            }
        } else {
            holder.mCbView.setChecked(true);
            holder.mCbView.setVisibility(View.GONE);
            holder.mPreviousMRLbl.setText(R.string.PROPOSED_METER_READ);
            holder.mPreviousMRView.setText(moveOutSetItem.getProposedMR());
            holder.mPreviousMRDateLbl.setText(R.string.SELECT_MOVE_IN_DATE_TYPE_PROPOSED_METER_READ);
            // The proposed date is set only when present; otherwise the view keeps its earlier
            // text.
            if (moveOutSetItem.getProposedMRDate() != null) {
                String date = ReusableMethods.extractDateFromMsString(moveOutSetItem.getProposedMRDate(), "dd-MM-yyyy");
                holder.mPreviousMRDateView.setText(date);
            }
            holder.mCustomerMRLbl.setVisibility(View.GONE);
            holder.mMRView.setVisibility(View.GONE);
            // The first item's flag decides for every row whether the next reading date is shown.
            if (mValues.get(0).getNextMRFlag()) {
                String date = ReusableMethods.extractDateFromMsString(moveOutSetItem.getNextMrDate(), "dd-MM-yyyy");
                holder.mExpectedMR.setText(date);
                holder.mExpectedMR.setVisibility(View.VISIBLE);
                holder.mExpectedMRLbl.setText("Next Meter Reading Date");
                holder.mExpectedMRLbl.setVisibility(View.VISIBLE);
                holder.mCustomerMRLbl.setVisibility(View.GONE);
                holder.mMRView.setVisibility(View.GONE);
            } else {
                holder.mExpectedMR.setVisibility(View.GONE);
                holder.mExpectedMRLbl.setVisibility(View.GONE);
                // Without a next date, both dividers are hidden along with the expected fields.
                holder.mCardView.findViewById(R.id.divider_grey).setVisibility(View.GONE);
                holder.mCardView.findViewById(R.id.divider_red).setVisibility(View.GONE);
            }
        }
        holder.mCbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> msg = new ArrayList<>();
                if (holder.mCbView.isChecked()) {
                    // When the customer must enter a reading, a box cannot stay ticked while the
                    // field is empty.
                    if (customerMRFlag && holder.mMRView.getText().toString().isEmpty()) {
                        Toast.makeText(v.getContext(), R.string.VALIDATION_METER_READ_MANDATORY, Toast.LENGTH_SHORT).show();
                        holder.mCbView.setChecked(false);
                    } else {

                        // a multi-register meter selects all of its registers at once
                        if (holder.mItem.getMultiRegisterFlag()) {
                            // Copies each created holder's typed text into `meterReadVal` at the
                            // holder's index.
                            for (int i = 0; i < holderList.size(); i++) {
                                if (customerMRFlag) {
                                    meterReadVal.set(i, holderList.get(i).mMRView.getText().toString());
                                }
                            }
                            // Ticks every created holder's box, not only the tapped one.
                            setMRCbChecked(true);
                            Toast.makeText(v.getContext(), R.string.MULTI_REGISTER_METER_MESSAGE, Toast.LENGTH_LONG).show();
                            // Marks every item selected, appending past the end when there are
                            // more items than holders; e.g. 3 items and 2 holders grow the list to
                            // 3.
                            for (int i = 0; i < getItemCount(); i++) {
                                if (i < selectedMoveOutSet.size()) selectedMoveOutSet.set(i, mValues.get(i));
                                else selectedMoveOutSet.add(mValues.get(i));
                            }
                        } else {
                            holder.mCbView.setChecked(true);
                            // A single meter records its own reading and item at the adapter
                            // position, bounds-checked against the lists. The typed text is also
                            // written into the item so that a later bind restores it.
                            if (position < meterReadVal.size()) meterReadVal.set(position, holder.mMRView.getText().toString());
                            if (position < selectedMoveOutSet.size()) {
                                selectedMoveOutSet.set(position, holder.mItem);
                                selectedMoveOutSet.get(position).setMRCustomerValue(holder.mMRView.getText().toString());
                            }
                        }
                    }
                } else if (holder.mItem.getMultiRegisterFlag()) {
                    // Unticking a multi-register meter unticks every box and clears every
                    // selection; readings are blanked only when the customer enters them.
                    setMRCbChecked(false);
                    for (int i = 0; i < meterReadVal.size(); i++) {
                        if (customerMRFlag) {
                            meterReadVal.set(i, "");
                        }
                    }
                    for (int i = 0; i < selectedMoveOutSet.size(); i++) {
                        selectedMoveOutSet.set(i, null);
                    }
                } else {
                    holder.mCbView.setChecked(false);
                    if (position < meterReadVal.size()) meterReadVal.set(position, "");
                    if (position < selectedMoveOutSet.size()) selectedMoveOutSet.set(position, null);
                }
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else return 0;
    }

    /**
     * True when any created holder's field is blank after trimming, including fields hidden when
     * readings are not entered by the customer.
     */
    public static boolean checkEmptyMRValues() {
        for (int i = 0; i < holderList.size(); i++) {
            if (holderList.get(i).mMRView.getText().toString().trim().isEmpty())
                return true;
        }
        return false;
    }

    /**
     * Hides every checkbox and the expected fields, sets the reading fields' enabled state, and
     * restyles the fields and the red divider for read-only display.
     */
    public static void setMREnabled(boolean Enabled) {
        for (int i = 0; i < holderList.size(); i++) {
            holderList.get(i).mCbView.setVisibility(View.GONE);
            holderList.get(i).mMRView.setEnabled(Enabled);
            holderList.get(i).mExpectedMR.setVisibility(View.GONE);
            holderList.get(i).mExpectedMRLbl.setVisibility(View.GONE);
            holderList.get(i).mCardView.findViewById(R.id.divider_red).setBackgroundResource(R.color.colorlight2Grey);
            holderList.get(i).mMRView.setTextColor(Color.BLACK);
            holderList.get(i).mMRView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static void setMRCbChecked(boolean checked) {
        for (int i = 0; i < holderList.size(); i++) {
            holderList.get(i).mCbView.setChecked(checked);
        }
    }

    /**
     * True only when every created holder's box is ticked; with no holders it returns true.
     */
    public static boolean checkMRSelection() {
        for (int i = 0; i < holderList.size(); i++) {
            if (!holderList.get(i).mCbView.isChecked()) return false;
        }
        return true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CheckBox mCbView;
        public final ExpandableCardView mCardView;
        public final TextView mUsageTypeView;
        public final TextView mPreviousMRView;
        public final TextView mPreviousMRDateView;
        public final EditText mMRView;
        public final TextView mExpectedMR;
        private final TextView mExpectedMRLbl;
        private final TextView mPreviousMRLbl;
        private final TextView mPreviousMRDateLbl;
        private final TextView mCustomerMRLbl;
        public MoveOutSet mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCbView = view.findViewById(R.id.meterread_cb);
            mCardView = view.findViewById(R.id.meterreadcard);
            mUsageTypeView = mCardView.findViewById(R.id.usagetype);
            mPreviousMRView = mCardView.findViewById(R.id.premeterread);
            mPreviousMRDateView = mCardView.findViewById(R.id.premeterreaddate);
            mMRView = mCardView.findViewById(R.id.meterreadval);
            mExpectedMR = mCardView.findViewById(R.id.expmrdate);
            mExpectedMRLbl = mCardView.findViewById(R.id.billlabel5);
            mPreviousMRLbl = mCardView.findViewById(R.id.billlabel1);
            mPreviousMRDateLbl = mCardView.findViewById(R.id.billlabel2);
            mCustomerMRLbl = mCardView.findViewById(R.id.billlabel3);
            // Creating any holder moves the fragment's process stage to 3.
            MoveInFragment.processStage = 3;
        }

    }
}
