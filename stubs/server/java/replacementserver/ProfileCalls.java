package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Request;

/**
 * My profile, property declaration and disowning, welfare refund (data in profile.json).
 * <p>
 * The customer's account (GET Accounts('bp'), LoginCalls') is the users record: this class keeps
 * in it the alias (Nickname), VAT number, language, phone, mobile and email (Phone, Mobile,
 * Email) and the organisation's contact person (Contact...). It answers the standard address
 * (Accounts('bp')/StandardAccountAddress, table accountAddresses; PUT AccountAddresses), the
 * address search (AddressSearchSet, table nationalAddresses) and the alias and address of the
 * contract accounts (POST Accounts; table ContractAccounts, which LoginCalls answers for
 * Accounts('bp')/ContractAccounts and $expand=ContractAccounts).
 * <p>
 * Property declaration: MCContractAccounts searches the property records (mcContractAccounts) by
 * account, subscription or meter number; BuildingPropertys saves a declaration (buildings, one
 * row per account, RefNo "PD" + number), DeclarationSubmit submits it (the accounts become
 * declared by the customer: owner for roles 01 and 03, beneficiary for 02), PropDeclNotifications
 * lists the customer's declarations still open, CancelDeclaration cancels one. GetMCAccountsDisown
 * lists the accounts the customer declared, PropertyDeclarations disowns them (table
 * disownedProperties).
 * <p>
 * Welfare refund: CheckWelfareRefundAvailable gives the customer's welfare contract account (""
 * when there is none or it was refunded), GetWelfareRefund its amounts for the account and IBAN
 * given, WelfareRefundSet stores the request (table welfareRefunds) with a RequestNo.
 */
class ProfileCalls implements ReplacementServer.Calls {

    private static final String UMC = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    private static final String[] ADDRESS_FIELDS = {"AccountID", "AdditionalNo", "Building", "City", "CountryID",
            "CountryName", "District", "Floor", "HouseNo", "LanguageID", "POBox", "POBoxPostalCode", "PostalCode",
            "Region", "RegionName", "RoomNo", "ShortForm", "StandardFlag", "Street", "TaxJurisdictionCode", "TimeZone",
            "XCoordinates", "YCoordinates"};

    private ReplacementServer server;

    @Override
    public String data() {
        return "profile.json";
    }

    @Override
    public void register(ReplacementServer server) {
        this.server = server;
        // Accounts('bp') itself and its other navigations are LoginCalls' (from the users record and
        // the tables named after the navigation, e.g. ContractAccounts)
        server.on("GET", UMC + "Accounts/StandardAccountAddress", r -> read(r, r.keys().get(""), (user, bp) -> {
            JsonObject address = standardAddress(bp);
            return address == null ? Reply.error(404, "No standard address") : Reply.entity(address.deepCopy());
        }));
        server.on("PUT", UMC + "Accounts", r -> write(r, (user, bp) -> {
            JsonObject body = r.json();
            if (body.has("d"))
                body = body.getAsJsonObject("d");
            for (String field : new String[]{"Language", "LanguageISO", "CorrespondenceLanguage", "CorrespondenceLanguageISO"}) {
                if (body.has(field) && !body.get(field).isJsonNull())
                    user.addProperty(field, body.get(field).getAsString());
            }
            return Reply.noContent();
        }));
        server.on("PUT", UMC + "PersonalInfoSet", r -> write(r, (user, bp) -> {
            String alias = ReplacementServer.text(r.json(), "Nickname").trim();
            if (alias.isEmpty())
                return Reply.error(400, "Enter the alias name");
            user.addProperty("Nickname", alias);
            return Reply.noContent();
        }));
        server.on("POST", UMC + "Accounts", r -> write(r, (user, bp) -> {
            JsonElement list = r.json().get("ContractAccounts");
            if (list == null || !list.isJsonArray())
                return Reply.error(400, "No contract account to update");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                String ca = ReplacementServer.text(change, "ContractAccountID").trim();
                List<JsonObject> found = server.find("ContractAccounts", "ContractAccountID", ca, "AccountID", bp);
                if (found.isEmpty())
                    return Reply.error(404, "Contract account " + ca + " is not yours");
                JsonObject record = found.get(0);
                List<JsonObject> shared = server.find("contractAccounts", "ContractAccount", ca);
                if (change.has("UpdateAlias") && change.get("UpdateAlias").getAsBoolean()) {
                    record.addProperty("AliasName", ReplacementServer.text(change, "AliasName"));
                    shared.forEach(c -> c.addProperty("Nickname", ReplacementServer.text(change, "AliasName")));
                }
                if (change.has("UpdateAddress") && change.get("UpdateAddress").getAsBoolean()) {
                    if (!change.has("AddressInfo") || !change.get("AddressInfo").isJsonObject())
                        return Reply.error(400, "No address for contract account " + ca);
                    JsonObject info = addressInfo(change.getAsJsonObject("AddressInfo"));
                    record.add("AddressInfo", info);
                    record.addProperty("Address", display(info));
                    shared.forEach(c -> c.addProperty("Address", display(info)));
                }
            }
            return Reply.created(r.json());
        }));

        // the phone, mobile and email that belong to no address: the users record's Phone, Mobile, Email
        independent("AccountAddressIndependentPhones", "PhoneNo", "Phone");
        independent("AccountAddressIndependentMobilePhones", "PhoneNo", "Mobile");
        independent("AccountAddressIndependentEmails", "Email", "Email");

        server.on("PUT", UMC + "AccountAddresses", r -> write(r, (user, bp) -> {
            JsonObject body = r.json();
            JsonObject address = standardAddress(bp);
            if (address == null || !ReplacementServer.text(address, "AddressID").equals(r.keys().get("AddressID")))
                return Reply.error(404, "No such address");
            if (!body.has("AddressInfo") || !body.get("AddressInfo").isJsonObject())
                return Reply.error(400, "No address given");
            JsonObject info = addressInfo(body.getAsJsonObject("AddressInfo"));
            info.addProperty("AccountID", bp);
            address.add("AddressInfo", info);
            return Reply.noContent();
        }));
        server.on("GET", UMC + "AddressSearchSet", r -> server.forUser(r, "Not logged in", user -> {
            Map<String, String> f = r.filter();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("nationalAddresses")) {
                JsonObject a = e.getAsJsonObject();
                boolean match = true;
                for (String field : new String[]{"POBoxPostalCode", "PostalCode", "Building"}) {
                    if (f.containsKey(field) && !f.get(field).trim().equals(ReplacementServer.text(a, field)))
                        match = false;
                }
                if (match)
                    found.add(a.deepCopy());
            }
            return Reply.results(found);
        }));
        server.on("GET", UMC + "AddVATNumber", r -> read(r, r.param("PartnerNo"), (user, bp) -> {
            String vat = r.param("VATNumber") == null ? "" : r.param("VATNumber").trim();
            // a Saudi VAT registration number: 15 digits that begin and end with 3
            if (!vat.matches("3\\d{13}3"))
                return Reply.error(400, "The VAT number must have 15 digits and begin and end with 3");
            user.addProperty("VATNumber", vat);
            JsonObject answer = new JsonObject();
            answer.addProperty("PartnerNo", bp);
            answer.addProperty("VATNumber", vat);
            return Reply.entity(answer);
        }));
        // the organisation's contact person is kept in the users record (see LoginCalls' ContactPersons):
        // a new one takes the place of the one before
        server.on("POST", UMC + "ContactPersonSet", r -> write(r, (user, bp) -> {
            JsonObject person = r.json();
            for (String field : new String[]{"Fname", "Lname", "IdNumber", "MobileNumber"}) {
                if (ReplacementServer.text(person, field).trim().isEmpty())
                    return Reply.error(400, field + " is missing");
            }
            String partner = String.valueOf(2000000001L + server.table("users").size());
            user.addProperty("ContactPartner", partner);
            user.addProperty("ContactFirstName", ReplacementServer.text(person, "Fname"));
            user.addProperty("ContactLastName", ReplacementServer.text(person, "Lname"));
            user.addProperty("ContactIdType", ReplacementServer.text(person, "IdType"));
            user.addProperty("ContactIdNumber", ReplacementServer.text(person, "IdNumber"));
            user.addProperty("ContactCountry", ReplacementServer.text(person, "Country"));
            user.addProperty("ContactEmail", ReplacementServer.text(person, "Email"));
            user.addProperty("Mobile", ReplacementServer.text(person, "MobileNumber"));
            person.addProperty("OrgBp", bp);
            person.addProperty("Partner", partner);
            return Reply.created(person);
        }));
        server.on("PUT", UMC + "ContactPersonSet", r -> write(r, (user, bp) -> {
            Map<String, String> keys = r.keys();
            if (!bp.equals(keys.get("OrgBp")) || !ReplacementServer.text(user, "ContactPartner").equals(keys.get("Partner")))
                return Reply.error(404, "No such contact person");
            JsonObject body = r.json();
            if (body.has("MobileNumber") && !body.get("MobileNumber").isJsonNull())
                user.addProperty("Mobile", body.get("MobileNumber").getAsString());
            if (body.has("Email") && !body.get("Email").isJsonNull())
                user.addProperty("ContactEmail", body.get("Email").getAsString());
            return Reply.noContent();
        }));

        // property declaration
        server.on("GET", UMC + "MCContractAccounts", r -> server.forUser(r, "Not logged in", user -> {
            Map<String, String> f = r.filter();
            String bp = ReplacementServer.text(user, "BusinessPartner");
            if (f.containsKey("CcPartnerId") && !bp.equals(f.get("CcPartnerId")))
                return Reply.error(403, "Partner " + f.get("CcPartnerId") + " is not yours");
            List<JsonObject> found = new ArrayList<>();
            for (String field : new String[]{"McContractAccount", "Zexvko", "EgerrInfo"}) {
                if (f.containsKey(field)) {
                    for (JsonObject p : server.find("mcContractAccounts", field, f.get(field).trim())) {
                        found.add(property(p, f.get("CcBpRole"), bp));
                        // the secondary meters of a primary one come with it
                        for (JsonObject s : server.find("mcContractAccounts", "ParentAnlage", ReplacementServer.text(p, "McInstallation"))) {
                            if (s != p)
                                found.add(property(s, f.get("CcBpRole"), bp));
                        }
                    }
                }
            }
            return Reply.results(found);
        }));
        server.on("POST", UMC + "BuildingPropertys", r -> write(r, (user, bp) -> saveDeclaration(r.json(), bp)));
        server.on("GET", UMC + "BuildingPropertys", r -> server.forUser(r, "Not logged in", user -> {
            // the app sends the declaration's reference number under the key CcPartnerId
            JsonObject declaration = declaration(r.keys().getOrDefault("CcPartnerId", ""), ReplacementServer.text(user, "BusinessPartner"));
            if (declaration == null)
                return Reply.error(404, "No such declaration");
            return Reply.entity(building(declaration));
        }));
        server.on("POST", UMC + "DeclarationSubmit", r -> write(r, (user, bp) -> {
            JsonObject declaration = declaration(r.param("RefNo"), bp);
            if (declaration == null || !ReplacementServer.text(declaration, "Status").equals("OPEN"))
                return Reply.error(404, "No open declaration " + r.param("RefNo"));
            if (declaration.getAsJsonArray("Rows").size() == 0)
                return Reply.error(400, "The declaration has no contract account");
            for (JsonElement e : declaration.getAsJsonArray("Rows")) {
                JsonObject row = e.getAsJsonObject();
                for (JsonObject p : server.find("mcContractAccounts", "McContractAccount", ReplacementServer.text(row, "McVkont"))) {
                    p.addProperty(ReplacementServer.text(row, "Role").equals("02") ? "BenfDeclared" : "OwnerDeclared", true);
                    p.addProperty("CcPartnerId", bp);
                    p.addProperty("Disowned", false);
                }
                row.addProperty("Declared", true);
            }
            declaration.addProperty("Status", "SUBMITTED");
            JsonObject answer = new JsonObject();
            answer.addProperty("RefNo", ReplacementServer.text(declaration, "RefNo"));
            answer.addProperty("Status", "SUBMITTED");
            return Reply.entity(answer);
        }));
        server.on("GET", UMC + "PropDeclNotifications", r -> server.forUser(r, "Not logged in", user -> {
            String bp = ReplacementServer.text(user, "BusinessPartner");
            String partner = r.filter().getOrDefault("CcPartnerId", bp);
            if (!bp.equals(partner))
                return Reply.error(403, "Partner " + partner + " is not yours");
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject d : server.find("propertyDeclarations", "CcPartnerId", bp, "Status", "OPEN")) {
                if (d.getAsJsonArray("Rows").size() > 0)
                    open.add(notification(d));
            }
            return Reply.results(open);
        }));
        server.on("GET", UMC + "CancelDeclaration", r -> server.forUser(r, "Not logged in", user -> {
            JsonObject declaration = declaration(r.param("RequestNo"), ReplacementServer.text(user, "BusinessPartner"));
            if (declaration == null || !ReplacementServer.text(declaration, "Status").equals("OPEN"))
                return Reply.error(404, "No open declaration " + r.param("RequestNo"));
            declaration.addProperty("Status", "CANCELLED");
            JsonObject answer = new JsonObject();
            answer.addProperty("UserRequestNo", ReplacementServer.text(declaration, "RefNo"));
            answer.addProperty("ProcessType", "PDEC");
            answer.addProperty("Status", "CANCELLED");
            return Reply.entity(answer);
        }));

        // disowning
        server.on("GET", UMC + "GetMCAccountsDisown", r -> read(r, r.param("CcPartnerId"), (user, bp) -> {
            List<JsonObject> declared = new ArrayList<>();
            for (JsonObject p : server.find("mcContractAccounts", "CcPartnerId", bp)) {
                boolean isDeclared = p.get("OwnerDeclared").getAsBoolean() || p.get("BenfDeclared").getAsBoolean();
                if (isDeclared && !(p.has("Disowned") && p.get("Disowned").getAsBoolean()))
                    declared.add(p.deepCopy());
            }
            return Reply.results(declared);
        }));
        server.on("POST", UMC + "PropertyDeclarations", r -> write(r, (user, bp) -> {
            JsonObject body = r.json();
            JsonArray rows = body.has("PropertyDeclToDisownProperty") ? body.getAsJsonArray("PropertyDeclToDisownProperty") : new JsonArray();
            if (rows.size() == 0)
                return Reply.error(400, "No property to disown");
            JsonArray done = new JsonArray();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                String reason = ReplacementServer.text(row, "DisownReason");
                if (!reason.matches("0[123]"))
                    return Reply.error(400, "Choose the reason for disowning");
                List<JsonObject> found = server.find("mcContractAccounts", "McContractAccount", ReplacementServer.text(row, "McVkont"), "CcPartnerId", bp);
                if (found.isEmpty() || (found.get(0).has("Disowned") && found.get(0).get("Disowned").getAsBoolean()))
                    return Reply.error(404, "You have not declared contract account " + ReplacementServer.text(row, "McVkont"));
                found.get(0).addProperty("Disowned", true);
                found.get(0).addProperty("OwnerDeclared", false);
                found.get(0).addProperty("BenfDeclared", false);
                row.addProperty("RefNo", "DO" + (9000000001L + server.table("disownedProperties").size()));
                row.addProperty("CcPartner", bp);
                row.addProperty("CreatedOn", ReplacementServer.msDate(LocalDate.now().toString()));
                server.table("disownedProperties").add(row);
                done.add(row);
            }
            JsonObject results = new JsonObject();
            results.add("results", done);
            JsonObject answer = new JsonObject();
            answer.addProperty("CcPartner", bp);
            answer.add("PropertyDeclToDisownProperty", results);
            return Reply.created(answer);
        }));

        // welfare refund
        server.on("GET", UMC + "CheckWelfareRefundAvailable", r -> read(r, r.param("AccountId"), (user, bp) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("AccountId", bp);
            answer.addProperty("IdNumber", r.param("IdNumber"));
            answer.addProperty("ContractAccount", "");
            for (JsonObject w : server.find("welfareAccounts", "AccountId", bp)) {
                if (!w.get("RefundProcessed").getAsBoolean())
                    answer = w.deepCopy();
            }
            return Reply.entity(answer);
        }));
        server.on("GET", UMC + "GetWelfareRefund", r -> read(r, r.param("PartnerNo"), (user, bp) -> {
            if (!iban(r.param("IBAN")))
                return Reply.error(400, "The IBAN must be SA followed by 22 digits");
            List<JsonObject> found = server.find("welfareAccounts", "AccountId", bp, "ContractAccount", String.valueOf(r.param("ContractAccount")).trim());
            if (found.isEmpty() || found.get(0).get("RefundProcessed").getAsBoolean())
                return Reply.error(404, "No welfare amount to refund on contract account " + r.param("ContractAccount"));
            JsonObject answer = found.get(0).deepCopy();
            answer.addProperty("IBAN", r.param("IBAN"));
            return Reply.entity(answer);
        }));
        server.on("POST", UMC + "WelfareRefundSet", r -> write(r, (user, bp) -> {
            JsonObject body = r.json();
            if (!bp.equals(ReplacementServer.text(body, "AccountId")))
                return Reply.error(403, "Partner " + ReplacementServer.text(body, "AccountId") + " is not yours");
            List<JsonObject> found = server.find("welfareAccounts", "AccountId", bp, "ContractAccount", ReplacementServer.text(body, "CCContractAcc"));
            if (found.isEmpty() || found.get(0).get("RefundProcessed").getAsBoolean())
                return Reply.error(404, "No welfare amount to refund on contract account " + ReplacementServer.text(body, "CCContractAcc"));
            if (!iban(ReplacementServer.text(body, "IBAN")))
                return Reply.error(400, "The IBAN must be SA followed by 22 digits");
            JsonObject welfare = found.get(0);
            double amount, total = Double.parseDouble(ReplacementServer.text(welfare, "TotalWelfareAmount"));
            try {
                amount = Double.parseDouble(ReplacementServer.text(body, "RefundAmount"));
            } catch (NumberFormatException e) {
                return Reply.error(400, "The refund amount is not a number");
            }
            if (amount < Double.parseDouble(ReplacementServer.text(welfare, "ThresholdAmount")) || amount > total)
                return Reply.error(400, "The refund amount must be between " + ReplacementServer.text(welfare, "ThresholdAmount") + " and " + ReplacementServer.text(welfare, "TotalWelfareAmount"));
            String requestNo = String.valueOf(8000000001L + server.table("welfareRefunds").size());
            body.addProperty("RequestNo", requestNo);
            body.addProperty("WelfareNo", ReplacementServer.text(welfare, "WelfareNo"));
            body.addProperty("CreatedOn", ReplacementServer.msDate(LocalDate.now().toString()));
            server.table("welfareRefunds").add(body);
            welfare.addProperty("RefundProcessed", true);
            welfare.addProperty("RefundAmount", String.valueOf(amount));
            welfare.addProperty("RequestNo", requestNo);
            return Reply.created(body);
        }));
    }

    private interface AsUser {
        Reply handle(JsonObject user, String bp);
    }

    /** A read of the logged-in user's own data: 401 without a login, 403 for another partner. */
    private Reply read(Request r, String partner, AsUser read) {
        return server.forUser(r, "Not logged in", user -> {
            String bp = ReplacementServer.text(user, "BusinessPartner");
            if (!bp.equals(partner))
                return Reply.error(403, "Partner " + partner + " is not yours");
            return read.handle(user, bp);
        });
    }

    /** A call that changes the state: logged-in user, the x-csrf-token handed out, and the own partner in a key. */
    private Reply write(Request r, AsUser write) {
        return server.forUserWithToken(r, "Not logged in", user -> {
            String bp = ReplacementServer.text(user, "BusinessPartner");
            Map<String, String> keys = r.keys();
            String keyed = keys.containsKey("") ? keys.get("") : keys.get("AccountID");
            if (keyed != null && !keyed.equals(bp))
                return Reply.error(403, "Partner " + keyed + " is not yours");
            return write.handle(user, bp);
        });
    }

    private JsonObject standardAddress(String bp) {
        for (JsonObject a : server.find("accountAddresses", "AccountID", bp))
            return a;
        return null;
    }

    /** The address fields that the app reads, each a string ("" when not sent). */
    private static JsonObject addressInfo(JsonObject sent) {
        JsonObject info = new JsonObject();
        for (String field : ADDRESS_FIELDS)
            info.addProperty(field, ReplacementServer.text(sent, field));
        info.addProperty("NationalIDFlag", false);
        return info;
    }

    /** One line of an address: building and street, district, city, postal code. */
    private static String display(JsonObject info) {
        StringBuilder s = new StringBuilder();
        for (String field : new String[]{"Building", "Street", "District", "City", "PostalCode"}) {
            String v = ReplacementServer.text(info, field).trim();
            if (!v.isEmpty())
                s.append(s.length() == 0 ? "" : field.equals("Street") ? " " : ", ").append(v);
        }
        return s.toString();
    }

    /**
     * POST, PUT and DELETE of one kind of independent phone or email, kept as the users record's
     * userField (one entry, SequenceNo "001", as LoginCalls answers it): POST sets it when it is
     * empty, PUT changes it, DELETE empties it. A PUT or DELETE keyed by any other SequenceNo, ""
     * too, finds no entry.
     */
    private void independent(String set, String field, String userField) {
        ReplacementServer.Handler change = r -> write(r, (user, bp) -> {
            String seq = r.keys().getOrDefault("SequenceNo", "");
            boolean post = r.method.equals("POST");
            boolean exists = !ReplacementServer.text(user, userField).isEmpty();
            if (post ? exists : !exists || !seq.equals("001"))
                return Reply.error(post ? 400 : 404, post ? "There is one already" : "No entry " + seq);
            if (r.method.equals("DELETE")) {
                user.addProperty(userField, "");
                return Reply.noContent();
            }
            String value = ReplacementServer.text(r.json(), field).trim();
            if (field.equals("PhoneNo") && !value.matches("0\\d{8,9}"))
                return Reply.error(400, "Invalid phone number " + value);
            if (field.equals("Email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return Reply.error(400, "Invalid email " + value);
            user.addProperty(userField, value);
            JsonObject entry = r.json();
            entry.addProperty("AccountID", bp);
            entry.addProperty("SequenceNo", "001");
            return post ? Reply.created(entry) : Reply.noContent();
        });
        server.on("POST", UMC + set, change);
        server.on("PUT", UMC + set, change);
        if (set.endsWith("IndependentPhones"))
            server.on("DELETE", UMC + set, change);
    }

    /** A property record as the search answers it, for the role and partner searched with. */
    private static JsonObject property(JsonObject p, String role, String bp) {
        JsonObject copy = p.deepCopy();
        copy.addProperty("CcBpRole", role == null ? "" : role);
        if (!(p.get("OwnerDeclared").getAsBoolean() || p.get("BenfDeclared").getAsBoolean()))
            copy.addProperty("CcPartnerId", bp);
        JsonObject attachments = new JsonObject();
        attachments.add("results", new JsonArray());
        copy.add("MCContractAccountToAttachment", attachments);
        return copy;
    }

    private JsonObject declaration(String refNo, String bp) {
        for (JsonObject d : server.find("propertyDeclarations", "RefNo", refNo == null ? "" : refNo.trim(), "CcPartnerId", bp))
            return d;
        return null;
    }

    /** Saves a declaration: a new one for RefNo "", else the rows of the open one are replaced. */
    private Reply saveDeclaration(JsonObject body, String bp) {
        String refNo = ReplacementServer.text(body, "RefNo");
        JsonObject declaration;
        if (refNo.isEmpty()) {
            declaration = new JsonObject();
            declaration.addProperty("RefNo", "PD" + (5000000001L + server.table("propertyDeclarations").size()));
            declaration.addProperty("CcPartnerId", bp);
            declaration.addProperty("BldSeqNo", "1");
            declaration.addProperty("Status", "OPEN");
            declaration.addProperty("Erdat", "/Date(" + System.currentTimeMillis() + ")/");
            declaration.add("Rows", new JsonArray());
            server.table("propertyDeclarations").add(declaration);
        } else {
            declaration = declaration(refNo, bp);
            if (declaration == null || !ReplacementServer.text(declaration, "Status").equals("OPEN"))
                return Reply.error(404, "No open declaration " + refNo);
        }
        refNo = ReplacementServer.text(declaration, "RefNo");
        JsonArray rows = new JsonArray();
        JsonElement sent = body.get("BuildingToPropertyDecl");
        if (sent != null && sent.isJsonObject())
            sent = sent.getAsJsonObject().get("results");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String ca = ReplacementServer.text(row, "McVkont");
                List<JsonObject> found = server.find("mcContractAccounts", "McContractAccount", ca);
                if (found.isEmpty())
                    return Reply.error(404, "No contract account " + ca);
                JsonObject p = found.get(0);
                String role = ReplacementServer.text(row, "Role");
                if (!role.matches("0[123]"))
                    return Reply.error(400, "No role for contract account " + ca);
                if (ReplacementServer.text(row, "Qmnum").isEmpty())
                    row.addProperty("Qmnum", String.valueOf(6000000001L + server.table("propertyDeclarations").size() * 100 + rows.size()));
                row.addProperty("RefNo", refNo);
                row.addProperty("BldSeqNo", "1");
                row.addProperty("CcPartner", bp);
                row.addProperty("Declared", false);
                row.addProperty("McBpName", ReplacementServer.text(p, "BpName"));
                row.addProperty("OfficeName", ReplacementServer.text(p, "OfficeName"));
                row.addProperty("IndSector", ReplacementServer.text(p, "IndSector"));
                row.addProperty("Vertrag", ReplacementServer.text(p, "McContract"));
                row.addProperty("SubscriptionNo", ReplacementServer.text(p, "Zexvko"));
                row.addProperty("CbCapVal", ReplacementServer.text(p, "BrCapValue"));
                for (String flag : new String[]{"InactiveFlag", "OwnerDeclared", "BenfDeclared", "AutoOwner", "NonSaudi"})
                    row.addProperty(flag, p.get(flag).getAsBoolean());
                for (String amount : new String[]{"OpenCredits", "OpenDebits", "AdvAmt"})
                    row.addProperty(amount, String.valueOf(p.get(amount).getAsDouble()));
                rows.add(row);
            }
        }
        declaration.add("Rows", rows);
        if (rows.size() > 0)
            declaration.addProperty("Role", ReplacementServer.text(rows.get(0).getAsJsonObject(), "Role"));
        return Reply.created(building(declaration));
    }

    /** A declaration in the form of BuildingPropertysResp. */
    private static JsonObject building(JsonObject declaration) {
        JsonObject b = new JsonObject();
        for (String field : new String[]{"RefNo", "CcPartnerId", "BldSeqNo", "Role"})
            b.addProperty(field, ReplacementServer.text(declaration, field));
        JsonObject rows = new JsonObject();
        rows.add("results", declaration.getAsJsonArray("Rows").deepCopy());
        b.add("BuildingToPropertyDecl", rows);
        for (String nav : new String[]{"BuildingToPropertyDeclAddtnl", "BuildingToAttachment"}) {
            JsonObject empty = new JsonObject();
            empty.add("results", new JsonArray());
            b.add(nav, empty);
        }
        return b;
    }

    /** An open declaration in the form of PropDeclNotification, with its accounts. */
    private static JsonObject notification(JsonObject declaration) {
        JsonObject n = new JsonObject();
        n.addProperty("RefNo", ReplacementServer.text(declaration, "RefNo"));
        n.addProperty("CcPartnerId", ReplacementServer.text(declaration, "CcPartnerId"));
        n.addProperty("Erdat", ReplacementServer.text(declaration, "Erdat"));
        String role = ReplacementServer.text(declaration, "Role");
        n.addProperty("DeclType", role.equals("02") ? "T" : role.isEmpty() ? "" : "O");
        JsonArray cas = new JsonArray();
        for (JsonElement e : declaration.getAsJsonArray("Rows")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject ca = new JsonObject();
            ca.addProperty("RefNo", ReplacementServer.text(row, "RefNo"));
            ca.addProperty("BpName", ReplacementServer.text(row, "McBpName"));
            for (String field : new String[]{"McVkont", "Vertrag", "SubscriptionNo", "CbCapVal", "Qmnum", "Anlage", "InstType"})
                ca.addProperty(field, ReplacementServer.text(row, field));
            cas.add(ca);
        }
        n.addProperty("TotalCa", String.valueOf(cas.size()));
        JsonObject set = new JsonObject();
        set.add("results", cas);
        n.add("PropDeclNotificationToNotificationCA", set);
        return n;
    }

    private static boolean iban(String iban) {
        return iban != null && iban.trim().matches("SA\\d{22}");
    }

}
