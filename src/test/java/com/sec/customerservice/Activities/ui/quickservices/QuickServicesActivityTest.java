/*
 * Tests of the quick services screen, plus the shared helpers the other quickservices tests
 * import. quickServices() types an account number, and clickAndAwaitNext() presses a button and
 * takes the intent the server's answer starts. open() checks the intent's target and builds that
 * activity from it, so each feature screen is reached the way the app reaches it. awaitAlert()
 * returns the text of the latest shown alert, which is how server refusals are read. The tests
 * cover bill details and the invoice PDF, consumption charts, the Hasibati estimate and wrong
 * account numbers.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.acservices.hasibati.HasibatiDetailActivity;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class QuickServicesActivityTest {

    /**
     * SMART_CA is the account the features are tested on; PLAIN_CA has no bills and is not
     * eligible for a fixed bill.
     */
    static final String SMART_CA = "30000000011", PLAIN_CA = "30000000022";

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** The quick services screen with the account typed in. */
    static QuickServicesActivity quickServices(String ca) {
        QuickServicesActivity qs = Robolectric.buildActivity(QuickServicesActivity.class).setup().get();
        ((EditText) qs.findViewById(R.id.accountnumber)).setText(ca);
        return qs;
    }

    /** Clicks a button and waits for the screen that the server's answer opens. */
    static Intent clickAndAwaitNext(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later call returns null unless another
        // screen was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails fast if the answer started a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Also works on EditText fields, which extend TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void billDetailsShowTheLatestBillAndPrintIt() throws Exception {
        QuickServicesActivity qs = quickServices(SMART_CA);
        BillDetailsQSActivity bill = open(BillDetailsQSActivity.class, clickAndAwaitNext(qs, R.id.btn_currentbill));

        // The bill screen's title is the account number.
        assertEquals(SMART_CA, bill.getTitle().toString());
        assertEquals(4, ((TabLayout) bill.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("900000000102", text(bill, R.id.billinvalue6));
        assertEquals("261.97", text(bill, R.id.billvalue5));
        ((ViewPager) bill.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((PieChart) bill.findViewById(R.id.piechart)).getData().getEntryCount());

        // The invoice is written as Invoice.pdf under the app's external files directory, and the
        // test waits until that file exists.
        File pdf = new File(bill.getExternalFilesDir(null), "Invoice.pdf");
        bill.findViewById(R.id.fab_invoice).performClick();
        TestServer.await(pdf::exists);
        // Read as US-ASCII, the file's "%PDF" header and its plain text content can be matched as
        // a string.
        String printed = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(printed.startsWith("%PDF"));
        assertTrue(printed.contains("Total due: 261.97 SAR"));
    }

    @Test
    public void consumptionOfASmartMeterIsChartedByMonth() {
        Globals.getInstance().smEnableQS = true;
        QuickServicesActivity qs = quickServices(SMART_CA);
        ConsumptionQSActivity consumption = open(ConsumptionQSActivity.class, clickAndAwaitNext(qs, R.id.btn_consump));
        assertEquals(SMART_CA, text(consumption, R.id.tv_cano));

        consumption.findViewById(R.id.et_fromdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 10 here is November.
        picker.updateDate(2026, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        consumption.findViewById(R.id.btn_calc).performClick();
        CombinedChart chart = consumption.findViewById(R.id.chart);
        TestServer.await(() -> chart.getData() != null);
        // September, October and November up to the 20th
        assertEquals(3, chart.getData().getBarData().getEntryCount());
    }

    @Test
    public void aTypedFromDateIsFormattedAndSent() {
        Globals.getInstance().smEnableQS = true;
        QuickServicesActivity qs = quickServices(SMART_CA);
        ConsumptionQSActivity consumption = open(ConsumptionQSActivity.class, clickAndAwaitNext(qs, R.id.btn_consump));
        ((EditText) consumption.findViewById(R.id.et_fromdate)).setText("20112026");
        assertEquals("20/11/2026", text(consumption, R.id.et_fromdate));
        consumption.findViewById(R.id.btn_calc).performClick();
        CombinedChart chart = consumption.findViewById(R.id.chart);
        TestServer.await(() -> chart.getData() != null);
        assertEquals(3, chart.getData().getBarData().getEntryCount());
    }

    @Test
    public void hasibatiEstimatesTheBillOfTodaysReading() {
        QuickServicesActivity qs = quickServices(SMART_CA);
        HasibatiDetailActivity hasibati = open(HasibatiDetailActivity.class, clickAndAwaitNext(qs, R.id.btn_billcalc));
        // The previous reading comes from the server; with 46000 typed, consumption is 46000 -
        // 45210 = 790.
        assertEquals("45210", text(hasibati, R.id.txt_hasibati_prevread));

        ((EditText) hasibati.findViewById(R.id.et_currentread)).setText("46000");
        hasibati.findViewById(R.id.btn_calculate).performClick();
        TestServer.await(() -> hasibati.findViewById(R.id.ll_estimate).isShown());
        assertEquals("790", text(hasibati, R.id.txt_hasibati_consumption));

        // a reading below the previous one is refused by the server
        ((EditText) hasibati.findViewById(R.id.et_currentread)).setText("40000");
        hasibati.findViewById(R.id.btn_calculate).performClick();
        assertTrue(awaitAlert().contains("must not be less than the previous reading 45210"));
    }

    @Test
    public void wrongAccountsAreStoppedOnTheScreenOrByTheServer() {
        // "1234" is rejected on the screen with INVALID_CA_ERROR before any request, so no screen
        // is started.
        QuickServicesActivity qs = quickServices("1234");
        qs.findViewById(R.id.btn_currentbill).performClick();
        assertEquals(qs.getString(R.string.INVALID_CA_ERROR), ((TextInputLayout) qs.findViewById(R.id.til_accno)).getError().toString());
        assertNull(shadowOf(qs).getNextStartedActivity());

        // an account unknown to the server
        ((EditText) qs.findViewById(R.id.accountnumber)).setText("39999999999");
        qs.findViewById(R.id.btn_outages).performClick();
        assertTrue(awaitAlert().contains("Contract account 39999999999 was not found"));

        // an account without bills
        ((EditText) qs.findViewById(R.id.accountnumber)).setText(PLAIN_CA);
        // Dismissing and resetting the dialogs makes the next awaitAlert wait for a new alert, not
        // the previous refusal.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        qs.findViewById(R.id.btn_currentbill).performClick();
        assertTrue(awaitAlert().contains("No bill was found for contract account " + PLAIN_CA));
        // A refused account starts no screen.
        assertNull(shadowOf(qs).getNextStartedActivity());
    }

    /** Waits for the app's message dialog and gives its text. */
    public static String awaitAlert() {
        // Waits until the latest dialog is an AlertDialog and is showing; earlier dialogs are not
        // looked at.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.message is the standard message view of an AlertDialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
