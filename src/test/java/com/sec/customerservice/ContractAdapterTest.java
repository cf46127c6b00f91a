/*
 * Tests the account rows of an open property declaration as ContractAdapter shows them in a
 * RecyclerView. setUp seeds the server with a declaration holding two accounts and builds matching
 * MCContractAccounts for the adapter. It then lays the list out so view holders exist. Tests
 * delete the first row through its confirmation dialog, then check both the adapter count and the
 * server's rows. They also check a downloaded agreement PDF, and that a stale csrf token leaves
 * both the adapter and the server rows unchanged.
 */
package com.sec.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationFragment;
import com.sec.customerservice.models.MCContractAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import replacementserver.ReplacementServer;

/** The accounts of an open property declaration, as the declaration screen lists them. */
@RunWith(RobolectricTestRunner.class)
public class ContractAdapterTest {

    private ReplacementServer server;
    /**
     * The same JsonArray the server's declaration holds, so removals made by the server show up
     * here.
     */
    private JsonArray rows;
    private AppCompatActivity host;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn();
        // ContractAdapter keeps the Globals of its first use; TestServer.start() makes a new one
        java.lang.reflect.Field globals = ContractAdapter.class.getDeclaredField("globals");
        globals.setAccessible(true);
        globals.set(null, Globals.getInstance());
        // an open declaration of the customer with two accounts, as BuildingPropertys saves it
        JsonObject declaration = new JsonObject();
        declaration.addProperty("RefNo", "PD5000000001");
        declaration.addProperty("CcPartnerId", "1000000001");
        declaration.addProperty("Status", "OPEN");
        rows = new JsonArray();
        declaration.add("Rows", rows);
        server.table("propertyDeclarations").add(declaration);
        // For i = 1 the row and the account carry 30000000001, 6000000001 and 5000000001; for i =
        // 2 the same values end in 2.
        List<MCContractAccounts> accounts = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("McVkont", "3000000000" + i);
            r.addProperty("Qmnum", "600000000" + i);
            r.addProperty("Anlage", "500000000" + i);
            rows.add(r);
            MCContractAccounts ca = new MCContractAccounts();
            ca.setMcContractAccount("3000000000" + i);
            ca.setRefNo("PD5000000001");
            ca.setQmnum("600000000" + i);
            ca.setMcInstallation("500000000" + i);
            ca.setInstType("");
            ca.setIndSector("");
            ca.setRole("01");
            accounts.add(ca);
        }
        // These static settings are set before the adapter is created and binds its rows.
        DeclarationFragment.bpRole = "01";
        ContractAdapter.declareContractLayout = true;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // The callback does nothing, so only the server and the adapter's own list change.
        list.setAdapter(new ContractAdapter(accounts, host, (code, ca) -> { }));
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * Presses delete on row 0 and confirms.
     */
    private void deleteFirstAccount() {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "yes"
    }

    @Test
    public void removesAnAccountFromTheDeclarationAndDownloadsAnAgreement() throws Exception {
        assertEquals("30000000001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.contractId)).getText().toString());
        deleteFirstAccount();
        // The adapter dropping to one item shows the removal finished; the server's rows must then
        // hold only 30000000002.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.size());
        assertEquals("30000000002", ReplacementServer.text(rows.get(0).getAsJsonObject(), "McVkont"));

        // The agreement is expected in the external files folder under the CONNECTION_AGREEMENT
        // string plus ".pdf". The wait ends as soon as the file exists.
        File pdf = new File(host.getExternalFilesDir(null), host.getString(R.string.CONNECTION_AGREEMENT) + ".pdf");
        ContractAdapter.getDeclarationAttachmentsAPI("1", "PD5000000001", "30000000002", "01", "6000000002");
        TestServer.await(pdf::exists);
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8);
        // The file text is also the assertion message, so a failure prints what was downloaded.
        assertTrue(text, text.startsWith("%PDF") && text.contains("Connection agreement") && text.contains("30000000002"));
    }

    @Test
    public void aRefusedRemovalKeepsTheAccount() {
        // With a stale token the server refuses the removal, and the expected alert is the 403
        // message.
        Globals.getInstance().csrfToken = "stale";
        deleteFirstAccount();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .equals(host.getString(R.string.ERROR_POSTLOGIN_403)));
        // Neither the adapter nor the server rows lose the first account.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, rows.size());
    }
}
