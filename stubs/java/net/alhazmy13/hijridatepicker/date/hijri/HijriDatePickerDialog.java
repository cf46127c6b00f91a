// Stand-in for HijriDatePicker (com.github.alhazmy13:HijriDatePicker), which is served only by
// JitPack and not by the registry this build uses. A small working Hijri (Umm al-Qura) date
// dialog made of three number pickers; month lengths come from UmmalquraCalendar.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

//picks a Hijri date within the year range and hands it to the listener; months count from 0
public class HijriDatePickerDialog extends DialogFragment {

    //receives the picked date
    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    //the years the Umm al-Qura tables cover
    private int minYear = 1356;
    private int maxYear = 1499;

    public HijriDatePickerDialog() {
    }

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        }
        minYear = startYear;
        maxYear = endYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMaxYear() {
        return maxYear;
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
        final NumberPicker dayPicker = new NumberPicker(requireContext());
        final NumberPicker monthPicker = new NumberPicker(requireContext());
        final NumberPicker yearPicker = new NumberPicker(requireContext());

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        yearPicker.setWrapSelectorWheel(false);

        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthNames());
        monthPicker.setValue(Math.max(0, Math.min(11, monthOfYear)));

        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(UmmalquraCalendar.lengthOfMonth(yearPicker.getValue(), monthPicker.getValue()));
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), dayOfMonth)));

        // a month has 29 or 30 days, so the day range follows the chosen year and month
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(UmmalquraCalendar.lengthOfMonth(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(dayPicker, params);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(params));
        layout.addView(yearPicker, new LinearLayout.LayoutParams(params));

        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        year = yearPicker.getValue();
                        monthOfYear = monthPicker.getValue();
                        dayOfMonth = dayPicker.getValue();
                        // after a re-creation the listener is gone; the hosting activity may still be one
                        OnDateSetListener target = listener;
                        if (target == null && getActivity() instanceof OnDateSetListener) {
                            target = (OnDateSetListener) getActivity();
                        }
                        if (target != null) {
                            target.onDateSet(HijriDatePickerDialog.this, year, monthOfYear, dayOfMonth);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    //the Hijri month names in the default locale, or the numbers 1 to 12 where none is given
    private static String[] monthNames() {
        Locale locale = Locale.getDefault();
        String[] names = new String[12];
        for (int m = 0; m < 12; m++) {
            String name = null;
            try {
                name = new UmmalquraCalendar(1440, m, 1).getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
            } catch (RuntimeException e) {
                // no names for this locale
            }
            names[m] = name != null ? name : String.valueOf(m + 1);
        }
        return names;
    }
}
