// Stand-in for HijriDatePicker (com.github.alhazmy13:HijriDatePicker), which is served only by
// JitPack and not by the registry this build uses. A small working Gregorian date dialog built on
// the platform DatePickerDialog.
package net.alhazmy13.hijridatepicker.date.gregorian;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

//picks a Gregorian date and hands it to the listener; months count from 0
public class GregorianDatePickerDialog extends DialogFragment {

    //receives the picked date
    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public GregorianDatePickerDialog() {
    }

    public static GregorianDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        GregorianDatePickerDialog dialog = new GregorianDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                year = y;
                monthOfYear = m;
                dayOfMonth = d;
                // after a re-creation the listener is gone; the hosting activity may still be one
                OnDateSetListener target = listener;
                if (target == null && getActivity() instanceof OnDateSetListener) {
                    target = (OnDateSetListener) getActivity();
                }
                if (target != null) {
                    target.onDateSet(GregorianDatePickerDialog.this, y, m, d);
                }
            }
        }, year, monthOfYear, dayOfMonth);
    }
}
