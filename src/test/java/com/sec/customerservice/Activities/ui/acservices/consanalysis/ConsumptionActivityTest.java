/*
 * Robolectric tests drive the consumption-analysis screen against the test server. setUp starts
 * the server, signs in and builds the activity, then waits for the account drop-down's adapter,
 * which is filled after the screen starts. Each test picks an account with pickAccount and a start
 * date with pickDate, then presses calculate. The first test checks the chart's entry counts and
 * axis labels in the monthly, weekly and line views. The second checks the field errors and the
 * server's refusal dialog. Both helpers read the shared activity and drop-down fields, so they
 * work only after setUp has run.
 */
package com.sec.customerservice.Activities.ui.acservices.consanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionActivityTest {

    private ConsumptionActivity activity;
    /**
     * Contract-account drop-down; its adapter comes from the server, so it is null until setUp's
     * wait returns.
     */
    private AutoCompleteTextView ca;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
        activity = Robolectric.buildActivity(ConsumptionActivity.class).setup().get();
        ca = activity.findViewById(R.id.calist);
        TestServer.await(() -> ca.getAdapter() != null);
    }

    /** Picks the account from the drop-down list, as a tap on its entry does. */
    private void pickAccount(int position) {
        // The item listener expects a parent AdapterView, and a new ListView sharing the
        // drop-down's adapter supplies one without opening the popup.
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(ca.getAdapter());
        // Passing false to setText skips filtering, so the adapter still holds every entry when
        // the listener reads the item at position.
        ca.setText(ca.getAdapter().getItem(position).toString(), false);
        ca.getOnItemClickListener().onItemClick(dropDown, null, position, position);
    }

    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.et_fromdate).performClick();
        // The click on the date field opens a DatePickerDialog, which is then the most recent
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 is July and month 8 is September.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the queued callbacks from the OK press, so the date field is
        // set before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSmartMeterConsumptionByMonthAndWeek() {
        // only the account with a smart meter is offered
        assertEquals(1, ca.getAdapter().getCount());
        pickAccount(0);
        // This selects 5 July 2026, which the weekly view below shows as its first label.
        pickDate(2026, 6, 5);
        activity.findViewById(R.id.btn_calc).performClick();
        View card = activity.findViewById(R.id.cv_chart);
        TestServer.await(() -> card.getVisibility() == View.VISIBLE);

        CombinedChart chart = activity.findViewById(R.id.chart);
        // From 5 July the readings span two calendar months, July and August, so there is one bar
        // for each.
        assertEquals(2, chart.getData().getBarData().getEntryCount());
        assertEquals(Arrays.asList("Jul 2026", "Aug 2026"), ((IndexAxisValueFormatter) chart.getXAxis().getValueFormatter()).getValues());

        // weekly: 58 days from 5 July make eight weeks and two days
        activity.findViewById(R.id.button2).performClick();
        // The two days left over still form a ninth, partial week with its own bar.
        assertEquals(9, chart.getData().getBarData().getEntryCount());
        assertEquals("5 Jul 2026", ((IndexAxisValueFormatter) chart.getXAxis().getValueFormatter()).getValues().get(0));
        // the line shows the same days instead of the bars
        activity.findViewById(R.id.button3).performClick();
        activity.findViewById(R.id.bt_graph2).performClick();
        // The chart keeps both data sets, so after the switch the bar count reads zero rather than
        // the bar data going missing.
        assertEquals(0, chart.getData().getBarData().getEntryCount());
        assertEquals(31, chart.getData().getLineData().getEntryCount());
    }

    @Test
    public void asksForTheAccountAndDateAndShowsTheServersRefusal() {
        // The errors are set on the TextInputLayout wrappers, so they are read there and not from
        // the inner fields.
        TextInputLayout caError = activity.findViewById(R.id.til_calist), dateError = activity.findViewById(R.id.til_fromdate);
        activity.findViewById(R.id.btn_calc).performClick();
        // With nothing chosen, pressing calculate reports the missing account.
        assertEquals("Select a contract account", caError.getError().toString());

        pickAccount(0);
        activity.findViewById(R.id.btn_calc).performClick();
        assertEquals("Select a start date", dateError.getError().toString());

        // no readings after the end of August
        pickDate(2026, 8, 10);
        activity.findViewById(R.id.btn_calc).performClick();
        // The refusal arrives only after the server answers, and until then the latest dialog is
        // still the date picker, so the test waits for an AlertDialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("No consumption was recorded from 2026-09-10",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A refused request leaves the chart card hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_chart).getVisibility());
    }
}
