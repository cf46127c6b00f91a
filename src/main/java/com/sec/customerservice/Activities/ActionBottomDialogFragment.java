/*
 * Shows a bottom sheet whose content depends on an integer type. Type 1 offers two choices
 * reported as "1" and "2", and type 2 shows two text options reported by their own text. Types 3
 * and 4 list notification messages from BillDetailFragment.billNotifications or
 * BillDetailsQSActivity.billNotificationsQS. newInstance stores the type, onViewCreated reads it
 * and wires the views, and choices reach the host activity through ItemClickListener, which
 * onAttach requires. Each choice dismisses the sheet; the notification lists set no click
 * handling.
 */
package com.sec.customerservice.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sec.customerservice.R;
import com.sec.customerservice.Activities.ui.mybills.BillDetailFragment;
import com.sec.customerservice.Activities.ui.quickservices.BillDetailsQSActivity;
import com.sec.customerservice.Utility.ReusableMethods;

public class ActionBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static String  asType = "FilePicker";
    public static final String TAG = "ActionBottomDialog";
    /**
     * Holds the last type passed to newInstance and is shared by all instances; it is read only
     * when an instance's arguments lack the type.
     */
    public static int actionSheetType = 0;
    /**
     * The type is kept in the fragment arguments, so each instance keeps its own type, and it is
     * also copied to the static field.
     */
    public static ActionBottomDialogFragment newInstance(int type){
        ActionBottomDialogFragment f = new ActionBottomDialogFragment();
        actionSheetType = type;
        Bundle args = new Bundle();
        args.putInt("actionSheetType", type);
        f.setArguments(args);
        return f;
    }

    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private ItemClickListener mListener;
    private Globals g = Globals.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so any locale change it makes is in place when the layout's
        // resources are read.
        ReusableMethods.changeLang(getActivity().getBaseContext(), g.lang);
        return inflater.inflate(R.layout.bottomsheetlayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout opts = view.findViewById(R.id.bottomsheetlayout);
        ListView lv = view.findViewById(R.id.listview);

        // The arguments win over the static field, so a sheet the system recreates keeps its own
        // type even if newInstance was later called with another. Types other than 1 to 4 wire
        // nothing and leave the layout as inflated.
        int sheetType = getArguments() != null ? getArguments().getInt("actionSheetType", actionSheetType) : actionSheetType;
        switch (sheetType){
            case 1:
                view.findViewById(R.id.lv_individual).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the fixed code "1"; the business view below reports "2".
                        mListener.onItemClick("1");
                        dismiss();
                    }
                });
                view.findViewById(R.id.lv_business).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick("2");
                        dismiss();
                    }
                });
                break;
            case 2:
                view.findViewById(R.id.actypeselector).setVisibility(View.GONE);
                opts.setVisibility(View.VISIBLE);
                // Both options go to onClick, which reports the tapped view's text.
                view.findViewById(R.id.textView).setOnClickListener(this);
                view.findViewById(R.id.textView2).setOnClickListener(this);
                break;
            case 3:
                opts.setVisibility(View.GONE);
                view.findViewById(R.id.actypeselector).setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                int size = BillDetailFragment.billNotifications.size();
                final String[] notes;
                // With no notifications, the list holds one placeholder row, so it is never empty;
                // otherwise it has one row per message, in list order.
                if(size == 0){
                    notes = new String[]{getString(R.string.NO_NOTIFICATIONS)};
                }else{
                    notes = new String[size];
                    for(int i=0;i < BillDetailFragment.billNotifications.size(); i++){
                        notes[i] = BillDetailFragment.billNotifications.get(i).getMessage();
                    }
                }

                // Only text1 is filled, from notes[position]; text2 of the two-line row layout is
                // left as the adapter produces it.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),  android.R.layout.simple_list_item_2, android.R.id.text1, notes) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);

                        TextView text1 = (TextView) view.findViewById(android.R.id.text1);
                        TextView text2 = (TextView) view.findViewById(android.R.id.text2);

                        text1.setText(notes[position]);

                        return view;
                    }
                };
                lv.setAdapter(adapter);
                break;
            case 4:
                opts.setVisibility(View.GONE);
                view.findViewById(R.id.actypeselector).setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                // Same as type 3, but fed from the quick-services notification list, and the
                // adapter takes its context from the sheet's view.
                int psize = BillDetailsQSActivity.billNotificationsQS.size();
                final String[] quickServiceNotification;
                if(psize == 0){
                    quickServiceNotification = new String[]{getString(R.string.NO_NOTIFICATIONS)};
                }else{
                    quickServiceNotification = new String[psize];
                    for(int i=0;i < BillDetailsQSActivity.billNotificationsQS.size(); i++){
                        quickServiceNotification[i] = BillDetailsQSActivity.billNotificationsQS.get(i).getMessage();
                    }
                }

                ArrayAdapter<String> qsnotesAdapter = new ArrayAdapter<String>(view.getContext(),  android.R.layout.simple_list_item_2, android.R.id.text1, quickServiceNotification) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);

                        TextView text1 = (TextView) view.findViewById(android.R.id.text1);
                        TextView text2 = (TextView) view.findViewById(android.R.id.text2);

                        text1.setText(quickServiceNotification[position]);

                        return view;
                    }
                };
                lv.setAdapter(qsnotesAdapter);
                break;
        }
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ItemClickListener; otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // This handler is registered only for the two type-2 text views, so the cast to TextView
        // holds, and the listener receives their visible text.
        TextView tv = (TextView) view;
        mListener.onItemClick(tv.getText().toString());
        dismiss();
    }
}
