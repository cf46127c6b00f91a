/*
 * Robolectric tests of the account overview flow against the replacement server. Each test starts
 * the server and signs in, opens AccountOverviewActivity, and waits until its list holds the
 * expected rows. It then drives the screens by clicks and by handing result intents back. The
 * helpers read the contract account ids and label texts the screen shows, so the assertions check
 * what the adapter holds after searches and filters. The tests cover search, the filter screen's
 * returned choices, the details and premise screens, and the dialogs for another partner and for
 * an empty account list.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sec.customerservice.TestServer;
import com.sec.customerservice.models.AccountOverviewResult;
import com.sec.customerservice.models.DataItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountOverviewActivityTest {

    private replacementserver.ReplacementServer server;

    @Before
    public void setUp() {
        // The server is started before signing in, so every activity built afterwards loads its
        // data through a signed-in session.
        server = TestServer.start();
        TestServer.signIn();
    }

    static AccountOverviewActivity overview(int rows) {
        AccountOverviewActivity a = Robolectric.buildActivity(AccountOverviewActivity.class).setup().get();
        // Loading is asynchronous and callbacks are posted to the main looper, so the test polls
        // with TestServer.await until the count equals rows instead of reading the list at once.
        TestServer.await(() -> list(a).getCount() == rows);
        return a;
    }

    static ListView list(AccountOverviewActivity a) {
        return a.findViewById(R.id.accountoverviewlist);
    }

    static List<String> accounts(AccountOverviewActivity a) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list(a).getCount(); i++)
            shown.add(((AccountOverviewResult) list(a).getAdapter().getItem(i)).getContractAccountID());
        return shown;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAccountsCountsThemAndSearchesByAccount() {
        AccountOverviewActivity a = overview(3);
        assertEquals(List.of("30000000001", "30000000002", "30000000009"), accounts(a));
        // Of the three accounts, two count as active and one as inactive; the counters are label
        // texts, so they are compared as strings.
        assertEquals("2", text(a, R.id.txt_Active));
        assertEquals("1", text(a, R.id.txt_InActive));

        ((SearchView) a.findViewById(R.id.et_search)).setQuery("0009", false);
        assertEquals(List.of("30000000009"), accounts(a));
        ((SearchView) a.findViewById(R.id.et_search)).setQuery("", false);
        assertEquals(3, list(a).getCount());
    }

    @Test
    public void filtersByRoleCityDistrictAndStatus() {
        AccountOverviewActivity a = overview(3);
        a.findViewById(R.id.btn_filter).performClick();
        Intent toFilters = shadowOf(a).getNextStartedActivity();
        AccountOverviewFiltersActivity f = Robolectric.buildActivity(AccountOverviewFiltersActivity.class, toFilters).setup().get();
        ListView choices = f.findViewById(R.id.selectlistview);
        // The filter screen opens on the role choices, which hold three entries.
        assertEquals(3, choices.getCount()); // roles

        f.findViewById(R.id.btn_city).performClick();
        assertEquals(2, choices.getCount()); // Riyadh, Jeddah
        choices.performItemClick(null, 0, 0); // Riyadh
        f.findViewById(R.id.btn_status).performClick();
        choices.performItemClick(null, 0, 0); // Active
        f.findViewById(R.id.btn_dist).performClick();
        assertEquals(3, choices.getCount());
        f.findViewById(R.id.btn_ok).performClick();
        Intent chosen = shadowOf(f).getResultIntent();
        // Only Riyadh comes back in the city extra. Applying the result keeps the two Riyadh
        // accounts and drops 30000000009, whose premise the next test shows to be in Jeddah.
        assertEquals(List.of("Riyadh"), chosen.getStringArrayListExtra("city"));

        shadowOf(a).receiveResult(toFilters, Activity.RESULT_OK, chosen);
        assertEquals(List.of("30000000001", "30000000002"), accounts(a));

        // the role "owner, not beneficiary" is code 01; reset on the filter screen clears all
        ArrayList<String> none = new ArrayList<>();
        // This hand-built result replaces all four lists, so the earlier city and status choices
        // no longer apply and only the role narrows the list.
        shadowOf(a).receiveResult(toFilters, Activity.RESULT_OK, new Intent().putExtra("result", 1)
                .putStringArrayListExtra("role", new ArrayList<>(List.of(a.getString(R.string.ACCOUNT_OVERVIEW_OWNER_NON_BENEFICIARY))))
                .putStringArrayListExtra("city", none).putStringArrayListExtra("dist", none).putStringArrayListExtra("status", none));
        assertEquals(List.of("30000000002"), accounts(a));
        f.findViewById(R.id.btn_reset).performClick();
        f.findViewById(R.id.btn_ok).performClick();
        // The result intent after reset goes back through the same request intent, and with every
        // list empty, all three accounts show again.
        shadowOf(a).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        assertEquals(3, list(a).getCount());
    }

    @Test
    public void showsTheDetailsAndThePremiseOfOneAccount() {
        AccountOverviewActivity a = overview(3);
        // Position 2 is the third row, 30000000009, which is the inactive account.
        list(a).performItemClick(null, 2, 0);
        AccountOverviewDetailsActivity d = Robolectric.buildActivity(AccountOverviewDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView rows = d.findViewById(R.id.accountoverviewdetailslist);
        assertEquals("30000000009", ((DataItem) rows.getAdapter().getItem(0)).getValue());
        assertEquals(d.getString(R.string.ACCOUNT_OVERVIEW_INACTIVE), ((DataItem) rows.getAdapter().getItem(1)).getValue());
        assertEquals("Khalid Alqahtani", ((DataItem) rows.getAdapter().getItem(3)).getValue());

        rows.performItemClick(null, 7, 0); // the premise row
        PremiseDetailsActivity p = Robolectric.buildActivity(PremiseDetailsActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        ListView premise = p.findViewById(R.id.PremiseDetailslist);
        assertEquals("4000000009", ((DataItem) premise.getAdapter().getItem(0)).getValue());
        assertEquals("40", ((DataItem) premise.getAdapter().getItem(4)).getValue());
        assertEquals("Tahlia Street 7, Jeddah", ((DataItem) premise.getAdapter().getItem(5)).getValue());
    }

    @Test
    public void anotherPartnerIsRefusedAndNoAccountsSaySo() {
        // bpid is set before the activity is built, so the first load asks for partner 1000000099,
        // and the server's refusal text becomes the dialog message.
        Globals.getInstance().bpid = "1000000099";
        AccountOverviewActivity a = Robolectric.buildActivity(AccountOverviewActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Partner 1000000099 is not yours",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, list(a).getCount());
        ShadowDialog.getLatestDialog().dismiss();

        Globals.getInstance().bpid = "1000000001";
        // Rows are removed from index 2 down to 0 so each index is still valid. Removing index 0
        // first would shift the others, and remove(2) would then fail on a two-row table.
        server.table("AccountOverviews").remove(2);
        server.table("AccountOverviews").remove(1);
        server.table("AccountOverviews").remove(0);
        AccountOverviewActivity empty = Robolectric.buildActivity(AccountOverviewActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(empty.isFinishing());
    }
}
