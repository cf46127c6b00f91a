/*
 * Robolectric tests for the account services menu, against a replacement server with a signed-in
 * user and smart meters enabled in `Globals`. The `title` and `click` helpers read a grid cell's
 * label and return the activity a cell starts. The first test maps every cell of both grids to its
 * screen, including the notice shown before change of ownership. The second test shows the grids
 * shrinking when no refund is waiting and smart meters are off, and shows a refused login leaving
 * the grid empty with a message. The third test makes the customer about ten years old and checks
 * that move-in is refused.
 */
package com.sec.customerservice.Activities.ui.acservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.PropertyDisownActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.WelfareActivity;
import com.sec.customerservice.Activities.ui.acservices.coo.OwnershipChangeActivity;
import com.sec.customerservice.Activities.ui.acservices.consanalysis.ConsumptionActivity;
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedBillListActivity;
import com.sec.customerservice.Activities.ui.acservices.hasibati.HasibatiActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivity;
import com.sec.customerservice.Activities.ui.acservices.moveout.MoveOutRequestListActivity;
import com.sec.customerservice.TestServer;
import com.sec.customerservice.Utility.ReusableMethods;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AcServicesActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        // Set after `signIn` so the consumption analysis cell, which needs smart meters, is in the
        // second grid.
        Globals.getInstance().smEnable = true;
    }

    /**
     * Builds a fresh row for the position through the adapter and reads its title.
     */
    private static String title(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Returns the class name of the started activity and removes its intent, so each call sees
     * only the cell it clicked.
     */
    private static String click(AcServicesActivity activity, GridView grid, int position) {
        grid.performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensEachAccountService() {
        AcServicesActivity activity = Robolectric.buildActivity(AcServicesActivity.class).setup().get();
        GridView services = activity.findViewById(R.id.gridview), more = activity.findViewById(R.id.gridview1);
        TestServer.await(() -> services.getAdapter() != null);

        // the customer has a welfare refund waiting, so it is the seventh service
        assertEquals(7, services.getAdapter().getCount());
        assertEquals("Welfare refund", title(services, 6));
        // Indexes match grid positions. Position 2 is null because change of ownership opens a
        // notice first, so the loop skips it.
        Class<?>[] opened = {MoveInActivity.class, MoveOutRequestListActivity.class, null, FixedBillListActivity.class,
                PropertyDisownActivity.class, InstallmentPlansActivity.class, WelfareActivity.class};
        for (int i : new int[]{0, 1, 3, 4, 5, 6})
            assertEquals(opened[i].getName(), click(activity, services, i));

        // change of ownership first shows its notice; OK opens the screen
        services.performItemClick(null, 2, 0);
        // Nothing is started before the notice is confirmed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling lets the start posted by the button's handler run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OwnershipChangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Six cells with smart meters on; position 1 is Hasibati and position 5 is consumption
        // analysis.
        assertEquals(6, more.getAdapter().getCount());
        assertEquals(HasibatiActivity.class.getName(), click(activity, more, 1));
        assertEquals(ConsumptionActivity.class.getName(), click(activity, more, 5));
    }

    @Test
    public void withoutRefundSmartMetersOrLogin() {
        // Marking every welfare account refunded removes the refund cell, so the first grid drops
        // from 7 to 6.
        for (com.google.gson.JsonElement w : server.table("welfareAccounts"))
            ((JsonObject) w).addProperty("RefundProcessed", true);
        // Turning smart meters off drops consumption analysis, so the second grid goes from 6 to
        // 5.
        Globals.getInstance().smEnable = false;
        AcServicesActivity activity = Robolectric.buildActivity(AcServicesActivity.class).setup().get();
        GridView services = activity.findViewById(R.id.gridview), more = activity.findViewById(R.id.gridview1);
        TestServer.await(() -> services.getAdapter() != null);
        assertEquals(6, services.getAdapter().getCount());
        // consumption analysis is offered only with smart meters enabled
        assertEquals(5, more.getAdapter().getCount());

        // a refused check leaves the services out and says why
        Globals.getInstance().authInfo = "bm9ib2R5Ondyb25n";
        AcServicesActivity refused = Robolectric.buildActivity(AcServicesActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // No adapter is set when the check fails, so no service is offered.
        assertNull(((GridView) refused.findViewById(R.id.gridview)).getAdapter());
        assertEquals(refused.getString(R.string.ERROR_POSTLOGIN_401),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anUnderAgeCustomerIsRefusedMoveIn() throws Exception {
        // Uses the "/Date(ms)/" form, ten 365-day years before now, so the customer is about ten
        // years old.
        Globals.getInstance().dob = "/Date(" + (System.currentTimeMillis() - 10 * 365L * 24 * 3600 * 1000) + ")/";
        AcServicesActivity activity = Robolectric.buildActivity(AcServicesActivity.class).setup().get();
        GridView services = activity.findViewById(R.id.gridview);
        TestServer.await(() -> services.getAdapter() != null);
        // `dobFlag` is a private static field, read by reflection so the `finally` block can
        // restore it after the test.
        Field dobFlag = ReusableMethods.class.getDeclaredField("dobFlag");
        dobFlag.setAccessible(true);
        try {
            // Position 0 is move-in, which the age check guards.
            services.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // A refused customer gets the under-age alert instead of a started screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(activity.getString(R.string.UNDER_AGE_MESSAGE),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            // the result of the last age check is kept for customers whose birth date is not loaded
            dobFlag.set(null, true);
        }
    }
}
