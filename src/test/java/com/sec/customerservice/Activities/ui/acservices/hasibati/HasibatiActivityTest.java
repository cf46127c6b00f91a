/*
 * Robolectric tests for the Hasibati account list; each test opens the list for the signed-in test
 * user and waits for its adapter. The first checks that tapping an eligible account starts the
 * detail screen with QuickService false, and that this screen shows the meter and the last
 * reading. The second checks that an account with a refusal reason only explains it in a dialog,
 * and that the search view filters rows by the typed text.
 */
package com.sec.customerservice.Activities.ui.acservices.hasibati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HasibatiActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    private static String row(ListView list, int position) {
        // getView with a null convert view builds a new row, so the text matches the adapter's
        // current data at that position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_reqid)).getText().toString();
    }

    @Test
    public void listsTheAccountsAndOpensTheCalculatorOfOne() {
        HasibatiActivity activity = Robolectric.buildActivity(HasibatiActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.hasibatilist);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("30000000001", row(list, 0));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HasibatiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of true makes the check fail when the extra is missing, not only when it is
        // true.
        assertFalse(detail.getBooleanExtra("QuickService", true));

        // The detail screen is built from the started intent, which carries the account chosen in
        // the list.
        HasibatiDetailActivity screen = Robolectric.buildActivity(HasibatiDetailActivity.class, detail).setup().get();
        assertEquals("M1000001", ((TextView) screen.findViewById(R.id.txt_hasibati_meter)).getText().toString());
        assertEquals("30512", ((TextView) screen.findViewById(R.id.txt_hasibati_prevread)).getText().toString());
        assertEquals("28/11/2026", ((TextView) screen.findViewById(R.id.txt_hasibati_prevreaddate)).getText().toString());
    }

    @Test
    public void anAccountWithAReasonOnlyExplainsAndTheSearchFilters() {
        HasibatiActivity activity = Robolectric.buildActivity(HasibatiActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.hasibatilist);
        TestServer.await(() -> list.getAdapter() != null);

        list.performItemClick(null, 1, 1);
        // For a refused account no activity is started, and a dialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Hasibati is not available for accounts with a commercial tariff.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ((SearchView) activity.findViewById(R.id.et_search)).setQuery("0002", false);
        // Passing false only sets the query without submitting it, and the filter still applies;
        // 0002 matches only account 30000000002.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("30000000002", row(list, 0));
        ((SearchView) activity.findViewById(R.id.et_search)).setQuery("", false);
        // Clearing the query brings back both rows.
        assertEquals(2, list.getAdapter().getCount());
    }
}
