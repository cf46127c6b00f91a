/*
 * Robolectric tests of the property declaration flow against the replacement server after sign-in.
 * search() opens the activity, picks a role view, opens the account search dialog with
 * fab_addcontract and submits a number. tenantDeclaring() builds on it by selecting the first
 * contract found and pressing fab_declare; after that the same fab_addcontract button submits the
 * declaration. The tests check the outcome in the "propertyDeclarations" and "mcContractAccounts"
 * tables. A second activity on the same server finds a saved draft, so drafts carry from one
 * screen to the next.
 */
package com.sec.customerservice.Activities.ui.propdeclare;

import static com.sec.customerservice.Activities.WelfareActivityTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DeclarationActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    /** Opens the declaration (as the dashboard does), picks the role and searches an account by its number. */
    private static DeclarationActivity search(int role, String account) {
        DeclarationActivity activity = Robolectric.buildActivity(DeclarationActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup before the role is picked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(role).performClick();
        activity.findViewById(R.id.fab_addcontract).performClick();
        // Idling again lets the search dialog be shown before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.dialog_txt_message)).setText(account);
        // The search answer arrives later; callers wait on the contract list or on the message
        // dialog.
        search.findViewById(R.id.dialog_btn_ok).performClick();
        return activity;
    }

    /** As a tenant, selects the account found and goes on to declare it. */
    private static DeclarationActivity tenantDeclaring(String account) {
        DeclarationActivity activity = search(R.id.ll_tenant, account);
        RecyclerView list = activity.findViewById(R.id.contractlist);
        // The list gets its first row only after the server answers.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Clicking the contract number selects the contract that fab_declare then declares.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contractId).performClick();
        activity.findViewById(R.id.fab_declare).performClick();
        return activity;
    }

    private String status() {
        // Only the first declaration row is read; each test that calls it works with a single
        // declaration, and the draft test checks that the table holds one.
        return ReplacementServer.text(server.table("propertyDeclarations").get(0).getAsJsonObject(), "Status");
    }

    @Test
    public void tenantDeclaresAProperty() {
        DeclarationActivity activity = tenantDeclaring("30000000011");
        ((CheckBox) activity.findViewById(R.id.cbconsumpagmt)).setChecked(true);
        activity.findViewById(R.id.fab_addcontract).performClick();
        TestServer.await(() -> activity.findViewById(R.id.rl_successscreen).getVisibility() == View.VISIBLE);
        assertEquals("PD5000000001", ((TextView) activity.findViewById(R.id.tv_refno)).getText().toString());
        assertEquals("SUBMITTED", status());
        // The declared account is marked with BenfDeclared and linked to the tenant's partner
        // number.
        JsonObject property = server.find("mcContractAccounts", "McContractAccount", "30000000011").get(0);
        assertEquals(true, property.get("BenfDeclared").getAsBoolean());
        assertEquals("1000000001", ReplacementServer.text(property, "CcPartnerId"));
    }

    @Test
    public void ownAccountIsFoundByItsElevenDigits() {
        // The owner search takes the eleven-digit account number as typed and shows it as the
        // first contract.
        DeclarationActivity activity = search(R.id.ll_owner, "30000000001");
        RecyclerView list = activity.findViewById(R.id.contractlist);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("30000000001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.contractId)).getText().toString());
    }

    @Test
    public void unknownAccountIsRefusedAndUnacceptedDeclarationIsKeptToResumeOrCancel() {
        DeclarationActivity unknown = search(R.id.ll_owner, "39999999999");
        TestServer.await(() -> dialogMessage() != null);
        // The dialog text is the NO_ACCOUNT string with a newline after it.
        assertEquals(unknown.getString(R.string.NO_ACCOUNT) + "\n", dialogMessage());

        // without the agreement the declaration is only saved
        DeclarationActivity draft = tenantDeclaring("30000000011");
        draft.findViewById(R.id.fab_addcontract).performClick();
        // Waiting on the table rather than on the dialog ensures the draft is stored before its
        // message and status are checked.
        TestServer.await(() -> server.table("propertyDeclarations").size() == 1);
        assertEquals(draft.getString(R.string.MSG78) + "\n", dialogMessage());
        assertEquals("OPEN", status());

        // the next visit offers to resume it; its card deletes it
        DeclarationActivity again = Robolectric.buildActivity(DeclarationActivity.class).setup().get();
        // Opening the screen again offers to resume the open declaration; the positive button
        // accepts.
        TestServer.await(() -> again.getString(R.string.RESUME_SUBTEXT).equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView resume = again.findViewById(R.id.resumelist);
        TestServer.await(() -> resume.findViewHolderForAdapterPosition(0) != null);
        View card = resume.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("PD5000000001", ((TextView) card.findViewById(R.id.tv_resume1)).getText().toString());
        assertEquals("Saad Alqahtani", ((TextView) card.findViewById(R.id.tv_resume3)).getText().toString());
        assertEquals(again.getString(R.string.tenant), ((TextView) card.findViewById(R.id.tv_resume4)).getText().toString());
        // The card's delete is confirmed through the dialog's negative button; the row then
        // becomes CANCELLED and the role choice is shown again.
        card.findViewById(R.id.delBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestServer.await(() -> again.getString(R.string.MSG62).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CANCELLED", status());
        assertEquals(View.VISIBLE, again.findViewById(R.id.reltypelayout).getVisibility());
    }
}
