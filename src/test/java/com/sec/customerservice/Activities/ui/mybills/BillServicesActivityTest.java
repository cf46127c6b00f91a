/*
 * Drives the services screen of one contract account and the screens it opens: bill details with
 * its notifications sheet, invoice PDF and chart, bill history and payment history. It ends with
 * two refused cases. Its static helpers are imported by the other bill and payment tests.
 * services() opens the screen and waits for the account's header, while click() and tap() work the
 * grid of service tiles. text() and row() read TextViews, and alert() with message() read the
 * newest showing alert dialog.
 */
package com.sec.customerservice.Activities.ui.mybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** My bills of one account: the services screen, the bill's details, the bill and payment history. */
@RunWith(RobolectricTestRunner.class)
public class BillServicesActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    /**
     * Opens the services screen for an account and waits until the static billHistoryHeader holds
     * that same account. Comparing getContractAccount() with cano stops a header left from another
     * account from ending the wait. A header of the same account left from before would still end
     * it, so callers that need a fresh load set the field to null first.
     */
    static BillServicesActivity services(String cano) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillServicesActivity.class)
                .putExtra("item_id", "").putExtra("cano", cano).putExtra("alias", "Home");
        BillServicesActivity activity = Robolectric.buildActivity(BillServicesActivity.class, intent).setup().get();
        TestServer.await(() -> BillServicesActivity.billHistoryHeader != null
                && cano.equals(BillServicesActivity.billHistoryHeader.getContractAccount()));
        return activity;
    }

    /**
     * Builds the tile's view from the grid's adapter and passes it to performItemClick, which
     * calls the grid's item-click listener as a tap would. The id argument is simply 0.
     */
    static void click(BillServicesActivity activity, int tile) {
        GridView grid = activity.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, 0);
    }

    /** Taps a tile of the services grid and returns the screen it starts. */
    static Intent tap(BillServicesActivity activity, int tile) {
        click(activity, tile);
        // peekNextStartedActivity leaves the intent in the queue, so the wait does not consume it
        // and the next line can still take it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Casts without checking, so a view that is not a TextView throws ClassCastException.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers wait
     * for the holder before reading it.
     */
    public static String row(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /**
     * Scans the dialogs Robolectric recorded as shown, newest first, and returns the first
     * AlertDialog that is still showing, so dismissed dialogs are skipped. It returns null when
     * none is showing, and callers use that as their wait condition.
     */
    public static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing())
                return (AlertDialog) shown.get(i);
        }
        return null;
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anAccountsBillDetailsBillHistoryAndPayments() {
        BillServicesActivity activity = services("30000000001");
        assertEquals("Riyadh Central Office", text(activity, R.id.tv_office));

        // Robolectric only records the intent started by the click, so the details activity is
        // built from that intent here.
        activity.findViewById(R.id.btn_billdetails).performClick();
        BillDetailActivity details = Robolectric.buildActivity(BillDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The bill's values arrive after setup, so the test waits on the amount field before
        // reading the others.
        TestServer.await(() -> text(details, R.id.billvalue5).equals("250.75"));
        assertEquals("Not paid", text(details, R.id.tv_status));
        assertEquals("32.71", text(details, R.id.billinvalue51));
        assertEquals(5, ((TabLayout) details.findViewById(R.id.tabLayout)).getTabCount());
        details.findViewById(R.id.fab_notifs).performClick();
        // Idling the main looper lets the sheet's fragment transaction commit, so
        // findFragmentByTag can find it by the notifications tag.
        shadowOf(Looper.getMainLooper()).idle();
        ActionBottomDialogFragment sheet = (ActionBottomDialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(details.getString(R.string.BILL_NOTIFICATIONS));
        assertEquals("Pay your bill before the due date to avoid disconnection.",
                ((ListView) sheet.getView().findViewById(R.id.listview)).getAdapter().getItem(0));
        details.findViewById(R.id.fab_invoice).performClick();
        // The invoice is written as Invoice.pdf in the app's external files directory, and the
        // wait ends once the file has some content.
        File pdf = new File(details.getExternalFilesDir(null), "Invoice.pdf");
        TestServer.await(() -> pdf.length() > 0);
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, ((BarChart) details.findViewById(R.id.chart)).getData().getEntryCount());

        // Tile 0 of the grid opens the bill history and tile 1 the payment history. tap() hands
        // back each intent, and the activity is built from it.
        BillHistoryActivity history = Robolectric.buildActivity(BillHistoryActivity.class, tap(activity, 0)).setup().get();
        RecyclerView bills = history.findViewById(R.id.rv_billhistory);
        TestServer.await(() -> bills.getAdapter() != null && bills.findViewHolderForAdapterPosition(0) != null);
        assertEquals("SAR 250.75", row(bills, 0, R.id.tv_val1));
        assertEquals("Not paid", row(bills, 0, R.id.tv_val2));

        PaymentHistoryActivity payments = Robolectric.buildActivity(PaymentHistoryActivity.class, tap(activity, 1)).setup().get();
        RecyclerView paid = payments.findViewById(R.id.rv_payhistory);
        TestServer.await(() -> paid.getAdapter() != null && paid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, paid.getAdapter().getItemCount());
        assertEquals("SAR 311.65", row(paid, 0, R.id.tv_val1));
        assertEquals("Success", row(paid, 0, R.id.tv_val2));
        assertEquals("Credit card", row(paid, 0, R.id.tv_val5));
    }

    @Test
    public void refusedServicesAndAnotherCustomersAccount() {
        // an installment plan for an account with nothing due: the reason, and no screen opens
        BillServicesActivity services = services("30000000002");
        // Tile 3 is the installment plan. This account has nothing due, so an alert gives the
        // reason and no activity is started.
        click(services, 3);
        TestServer.await(() -> alert() != null);
        assertEquals("There is no due amount on this account to split into installments.", message(alert()));
        assertNull(shadowOf(services).getNextStartedActivity());

        // This intent has no component and no alias, and it names an account of another customer.
        // The screen is expected to answer with the post-login 403 message in an alert.
        BillServicesActivity foreign = Robolectric.buildActivity(BillServicesActivity.class,
                new Intent().putExtra("item_id", "").putExtra("cano", "30000000011")).setup().get();
        TestServer.await(() -> message(alert()).equals(foreign.getString(R.string.ERROR_POSTLOGIN_403)));
    }
}
