/*
 * Robolectric tests open MessageCenterActivity for a signed-in customer and check its message
 * list, the details screen, category filtering and account search. messages() builds the activity
 * and waits until the list holds three rows, because the rows arrive from the server after setup.
 * ids() reads the adapter's items in display order, so it reflects any filter or search in force.
 * Screens started from the list are built by hand from the intent the shadow recorded, and the
 * filter screen's result is passed back with receiveResult.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sec.customerservice.TestServer;
import com.sec.customerservice.models.MessageCenterResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    static MessageCenterActivity messages() {
        MessageCenterActivity m = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TestServer.await(() -> list(m).getCount() == 3);
        return m;
    }

    static ListView list(Activity m) {
        return m.findViewById(R.id.messagecenterlist);
    }

    static List<String> ids(MessageCenterActivity m) {
        List<String> shown = new ArrayList<>();
        // Reads through the adapter, so after filtering only the rows still shown are returned.
        for (int i = 0; i < list(m).getCount(); i++)
            shown.add(((MessageCenterResult) list(m).getAdapter().getItem(i)).getMessageId());
        return shown;
    }

    @Test
    public void showsTheCustomersMessagesAndOneMessagesDetails() {
        MessageCenterActivity m = messages();
        assertEquals(List.of("M001", "M002", "M003"), ids(m));
        TextView category = list(m).getAdapter().getView(1, null, list(m)).findViewById(R.id.txt_reqstatus);
        assertEquals("Outages", category.getText().toString());

        // Position 1 is M002, whose text and date the details screen must show.
        list(m).performItemClick(null, 1, 0);
        MessageCenterDetailsActivity d = Robolectric.buildActivity(MessageCenterDetailsActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals("A planned outage on Olaya Street is scheduled for 10:00 to 12:00.",
                ((TextView) d.findViewById(R.id.msg_text)).getText().toString());
        assertEquals("Sent on 2023-Dec-11", ((TextView) d.findViewById(R.id.msg_sent_date)).getText().toString());
    }

    @Test
    public void filtersByCategoryAndSearchesByAccount() {
        MessageCenterActivity m = messages();
        m.findViewById(R.id.btn_filter).performClick();
        Intent toFilters = shadowOf(m).getNextStartedActivity();
        MessageCenterFiltersActivity f = Robolectric.buildActivity(MessageCenterFiltersActivity.class, toFilters).setup().get();
        ListView categories = f.findViewById(R.id.selectlistview);
        assertEquals(2, categories.getCount()); // Bills, Outages
        // Position 0 is Bills; once applied, only M001 and M003 remain.
        categories.performItemClick(null, 0, 0);
        f.findViewById(R.id.btn_ok).performClick();
        // The filter screen's result intent is handed back by hand with receiveResult, which runs
        // the list's result handling.
        shadowOf(m).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        assertEquals(List.of("M001", "M003"), ids(m));

        ((SearchView) m.findViewById(R.id.et_search)).setQuery("0002", false);
        // The search narrows the already filtered rows: of M001 and M003, only M003 matches 0002.
        assertEquals(List.of("M003"), ids(m));
    }
}
