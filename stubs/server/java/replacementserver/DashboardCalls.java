package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Request;

/**
 * The logged-in dashboard (data in dashboard.json): the gateway's configuration switches
 * (dashboardConfiguration, e.g. SM_ENABLE), the account overview of a business partner
 * (Accounts('bp')/AccountOverviews: its records in AccountOverviews, with premise, installation,
 * meter, address and open balance taken from the shared contractAccounts record of the same
 * account when there is one), the message center (SMSAlertSet, records of dashboardSmsAlerts
 * by Partner), and the notices of an open property declaration (profile's propertyDeclarations):
 * the agreement PDF of one of its accounts (DeclarationAttachments(...)/$value) and the removal
 * of an account from it (DELETE PropDeclNotificationCAs(RefNo, Qmnum, Anlage)).
 */
class DashboardCalls implements ReplacementServer.Calls {

    private static final String UMC = "ZUMC_ERP_UTILITIES_UMC_SRV/";

    @Override
    public String data() {
        return "dashboard.json";
    }

    @Override
    public void register(ReplacementServer server) {
        server.on("GET", UMC + "ConfigurationSet", r -> server.forUser(r, "Not logged in", user -> {
            return Reply.results(ReplacementServer.records(server.table("dashboardConfiguration")));
        }));
        server.on("GET", UMC + "Accounts/AccountOverviews", r -> server.forUser(r, "Not logged in", user -> {
            String bp = ReplacementServer.text(user, "BusinessPartner");
            String asked = r.keys().values().stream().findFirst().orElse("");
            if (!bp.equals(asked))
                return Reply.error(403, "Partner " + asked + " is not yours");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : server.find("AccountOverviews", "AccountID", bp)) {
                JsonObject row = o.deepCopy();
                for (JsonObject ca : server.find("contractAccounts", "ContractAccount", ReplacementServer.text(o, "ContractAccountID"))) {
                    row.addProperty("PremiseID", ReplacementServer.text(ca, "Premise"));
                    row.addProperty("InstallationID", ReplacementServer.text(ca, "Installation"));
                    row.addProperty("MeterNo", ReplacementServer.text(ca, "MeterNumber"));
                    row.addProperty("PremiseAddress", ReplacementServer.text(ca, "Address"));
                    row.addProperty("OpenBalance", ReplacementServer.text(ca, "Balance"));
                }
                list.add(row);
            }
            return Reply.results(list);
        }));
        server.on("GET", UMC + "SMSAlertSet", r -> server.forUser(r, "Not logged in", user -> {
            String bp = ReplacementServer.text(user, "BusinessPartner");
            String partner = r.filter().getOrDefault("Partner", "");
            if (!bp.equals(partner))
                return Reply.error(403, "Partner " + partner + " is not yours");
            return Reply.results(server.find("dashboardSmsAlerts", "Partner", bp));
        }));
        server.on("GET", UMC + "DeclarationAttachments", r -> server.forUser(r, "Not logged in", user -> {
            Map<String, String> k = r.keys();
            String bp = ReplacementServer.text(user, "BusinessPartner");
            if (!bp.equals(k.get("CcPartnerId")))
                return Reply.error(403, "Partner " + k.get("CcPartnerId") + " is not yours");
            JsonObject row = declarationRow(server, k.get("RefNo"), bp, "Qmnum", k.get("NotifNo"));
            if (row == null || !ReplacementServer.text(row, "McVkont").equals(k.get("ContractAccount")))
                return Reply.error(404, "No account " + k.get("ContractAccount") + " in declaration " + k.get("RefNo"));
            String kind = "ZPCOS".equals(k.get("DocType")) ? "Consumption agreement" : "Connection agreement";
            Reply reply = new Reply();
            reply.contentType = "application/pdf";
            // The body is only a PDF header, three comment lines naming the agreement,
            // declaration, notification, account and partner, and the end marker, with no page
            // objects between them, where the real service returns the agreement document itself.
            reply.body = "%PDF-1.4\n% " + kind + "\n% Declaration " + k.get("RefNo") + ", notification " + k.get("NotifNo")
                    + ", contract account " + k.get("ContractAccount") + ", " + ReplacementServer.text(row, "McBpName")
                    + "\n%%EOF\n";
            return reply;
        }));
        server.on("DELETE", UMC + "PropDeclNotificationCAs", r -> server.forUserWithToken(r, "Not logged in", user -> {
            Map<String, String> k = r.keys();
            String bp = ReplacementServer.text(user, "BusinessPartner");
            JsonObject declaration = declaration(server, k.get("RefNo"), bp);
            if (declaration == null)
                return Reply.error(404, "No declaration " + k.get("RefNo"));
            if (!"OPEN".equals(ReplacementServer.text(declaration, "Status")))
                return Reply.error(400, "Declaration " + k.get("RefNo") + " is already submitted");
            JsonArray rows = declaration.getAsJsonArray("Rows");
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (ReplacementServer.text(row, "Qmnum").equals(k.get("Qmnum"))
                        && ReplacementServer.text(row, "Anlage").equals(k.get("Anlage"))) {
                    rows.remove(i);
                    return Reply.noContent();
                }
            }
            return Reply.error(404, "No notification " + k.get("Qmnum") + " in declaration " + k.get("RefNo"));
        }));
    }

    private static JsonObject declaration(ReplacementServer server, String refNo, String bp) {
        for (JsonObject d : server.find("propertyDeclarations", "RefNo", refNo == null ? "" : refNo, "CcPartnerId", bp))
            return d;
        return null;
    }

    private static JsonObject declarationRow(ReplacementServer server, String refNo, String bp, String field, String value) {
        JsonObject d = declaration(server, refNo, bp);
        if (d == null || !d.has("Rows"))
            return null;
        for (JsonElement e : d.getAsJsonArray("Rows")) {
            if (ReplacementServer.text(e.getAsJsonObject(), field).equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

}
