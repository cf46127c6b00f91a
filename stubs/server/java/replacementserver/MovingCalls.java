/*
 * Answers the moving, ownership-change, balance and bank-account OData paths by registering one
 * handler per path on the server, each wrapped in forUser or forUserWithToken so it runs only for
 * a signed-in partner. The handlers read and change the server's shared JSON tables in place, so
 * later calls see the effect of earlier ones. A consumption agreement must be posted first: its
 * reserved RequestNo is what a later move-in or ownership-change submission must quote, and that
 * submission then adds a row to userRequests.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Request;

/**
 * Move in, move out and change of ownership (data in moving.json).
 * <p>
 * premises: each premise with its current partner (PartnerNo, the one living there), its owner
 * (OwnerPartner), contract account, contract, installation, subscription, deposit (SDAmount), open
 * balance and meter registers (last reading and its date), and the flags that decide who may move in:
 * Commercial and OwnerOnly (closed to non-Saudis), Collective (a collective account), Declared (the
 * owner has declared the property), Organization (occupied by an organisation), MultiOwner.
 * consumptionAgreements: the agreements made before a move-in or change of ownership is submitted,
 * each reserving the user request number that the submission then takes. Submitted requests go to
 * userRequests (the request-status list of RequestsCalls) as MOIN, MOUT or COO; a change of ownership
 * also makes the buyer the premise's owner. banks and bankAccounts: the partners' refund accounts,
 * found by IBAN (SA, 2 check digits, 2-digit bank code, 18 characters; ISO 7064 mod 97).
 * moveSettings: how many days ahead a move may be dated.
 */
class MovingCalls implements ReplacementServer.Calls {

    /** The premises that the search filter finds, as rows for a move-in/move-out or an ownership change. */
    private static Reply premiseSearch(ReplacementServer server, ReplacementServer.Request request, boolean ownershipChange) {
        return server.forUser(request, "Wrong user ID or password", user -> {
            List<JsonObject> found = search(server, request.filter());
            if (found == null)
                return Reply.error(400, "Enter a contract account, premise, subscription or meter number");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : found)
                rows.add(premiseRow(server, p, user, ownershipChange));
            return Reply.results(rows);
        });
    }

    private static final String UMC = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    private static final ZoneId RIYADH = ZoneId.of("Asia/Riyadh");
    /** The open end date of an active contract (9999-12-31). */
    private static final String OPEN_END = "/Date(253402214400000)/";

    @Override
    public String data() {
        return "moving.json";
    }

    @Override
    public void register(ReplacementServer server) {
        // Whether the partner may use a process at all, and as owner or beneficiary.
        server.on("GET", UMC + "NonSaudiSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            Map<String, String> keys = request.keys();
            if (!bp(user).equals(keys.get("AccountID")))
                return Reply.error(403, "Not your account");
            String idType = text(user, "IdType");
            JsonObject d = new JsonObject();
            d.addProperty("AccountID", bp(user));
            d.addProperty("ProcessType", keys.getOrDefault("ProcessType", ""));
            d.addProperty("NonSaudiFlag", nonSaudi(user));
            // Residents (iqama) may be owners and beneficiaries; other foreign IDs may do neither.
            d.addProperty("OwnerBeneficiary", !nonSaudi(user) || idType.equals("ZIQA"));
            d.addProperty("NotAllowed", nonSaudi(user) && !idType.equals("ZIQA"));
            return Reply.entity(d);
        }));

        server.on("GET", UMC + "PremiseSearchSet", request -> premiseSearch(server, request, false));
        server.on("GET", UMC + "COPremiseSearchSet", request -> premiseSearch(server, request, true));

        // CollectiveFlag: the premise is on a collective account; Owner "X": the partner owns it.
        server.on("GET", UMC + "CollectiveCheck", request -> server.forUser(request, "Wrong user ID or password", user -> {
            JsonObject p = premise(server, request.param("Premise"));
            if (p == null)
                return Reply.error(404, "No premise " + request.param("Premise"));
            JsonObject d = validation(server, user);
            d.addProperty("PartnerNo", request.param("PartnerNo"));
            d.addProperty("CollectiveFlag", flag(p, "Collective"));
            d.addProperty("Owner", text(p, "OwnerPartner").equals(request.param("PartnerNo")) ? "X" : "");
            return Reply.entity(d);
        }));

        // The dates a move may take: from today to MaximumDays ahead.
        server.on("GET", UMC + "DefaultValuesSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            return Reply.entity(validation(server, user));
        }));

        // The checks of a move on a date: a working day (not Friday or Saturday), a move-in or
        // move-out of the premise still in progress (MIMOCheck), or one completed on or after the
        // date (MIMOCompleted).
        server.on("GET", UMC + "MIMOValidation", request -> server.forUser(request, "Wrong user ID or password", user -> {
            LocalDate date = date(request.query.get("Date"));
            String premise = request.param("Premise");
            if (date == null || premise(server, premise) == null)
                return Reply.error(400, "Give the premise and the date of the move");
            JsonObject d = validation(server, user);
            LocalDate today = today();
            if (date.isBefore(today) || date.isAfter(today.plusDays(maximumDays(server))))
                return Reply.error(400, "The date must be between " + today + " and " + today.plusDays(maximumDays(server)));
            StringBuilder inProgress = new StringBuilder(), completed = new StringBuilder();
            for (JsonObject r : server.find("userRequests", "Premise", premise)) {
                String type = text(r, "ProcessType");
                String kind = type.equals("MOIN") ? "I" : type.equals("MOUT") ? "O" : null;
                if (kind == null)
                    continue;
                LocalDate moveDate = date(text(r, "MoveDate"));
                if (text(r, "Status").equals("InProgress") && inProgress.indexOf(kind) < 0)
                    inProgress.append(kind);
                else if (text(r, "Status").equals("Completed") && moveDate != null && !moveDate.isBefore(date)
                        && completed.indexOf(kind) < 0)
                    completed.append(kind);
            }
            d.addProperty("WorkingDay", date.getDayOfWeek() != DayOfWeek.FRIDAY && date.getDayOfWeek() != DayOfWeek.SATURDAY);
            d.addProperty("MIMOCheck", inProgress.toString());
            d.addProperty("MIMOCompleted", completed.toString());
            d.addProperty("Validated", inProgress.length() == 0 && completed.length() == 0);
            return Reply.entity(d);
        }));

        // The meter registers of a premise for a move-in (MoveType I) or move-out (O).
        server.on("GET", UMC + "MoveOutSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            Map<String, String> filter = request.filter();
            JsonObject p = premise(server, filter.get("Premise"));
            if (p == null)
                return Reply.error(404, "No premise " + filter.get("Premise"));
            String type = filter.getOrDefault("MoveType", "");
            if (type.equals("O") && !text(p, "PartnerNo").equals(bp(user)))
                return Reply.error(400, "The premise " + text(p, "Premise") + " is not registered to you");
            if (type.equals("I") && text(p, "PartnerNo").equals(bp(user)))
                return Reply.error(400, "You are already registered at the premise " + text(p, "Premise"));
            return Reply.results(registers(p, type, filter.getOrDefault("PartnerNo", ""), bp(user), false));
        }));

        server.on("GET", UMC + "COOwnershipSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            Map<String, String> filter = request.filter();
            JsonObject p = premise(server, filter.get("Premise"));
            if (p == null)
                return Reply.error(404, "No premise " + filter.get("Premise"));
            if (text(p, "OwnerPartner").equals(bp(user)))
                return Reply.error(400, "You already own the premise " + text(p, "Premise"));
            return Reply.results(registers(p, filter.getOrDefault("MoveType", "I"), filter.getOrDefault("PartnerNo", ""), bp(user), true));
        }));

        // The consumption agreement of a move-in or change of ownership; it reserves the number of
        // the user request that the submission then takes.
        server.on("POST", UMC + "ConsumptionGenrateSet", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject body = request.json();
            JsonObject p = premise(server, text(body, "Premise"));
            if (p == null)
                return Reply.error(404, "No premise " + text(body, "Premise"));
            // Without a date of its own the service starts on the day of the request.
            LocalDate serviceDate = date(text(body, "ServiceReqDate"));
            if (serviceDate == null)
                serviceDate = date(text(body, "RequestDate"));
            if (serviceDate == null)
                return Reply.error(400, "Give the date of the service");
            JsonObject a = new JsonObject();
            a.addProperty("ConsumptionNo", String.valueOf(7000000001L + server.table("consumptionAgreements").size()));
            a.addProperty("RequestNo", nextRequestNo(server));
            a.addProperty("AccountID", bp(user));
            a.addProperty("Premise", text(p, "Premise"));
            a.addProperty("InstallationNo", text(body, "InstallationNo"));
            a.addProperty("MeterNo", text(body, "MeterNo"));
            a.addProperty("InstallationType", text(body, "InstallationType"));
            a.addProperty("COOFlag", flag(body, "COOFlag"));
            a.addProperty("RentalAgreement", flag(body, "RentalAgreement"));
            a.addProperty("SDAmount", text(body, "SDAmount").isEmpty() ? "0.00" : text(body, "SDAmount"));
            a.addProperty("RequestDate", ms(today()));
            a.addProperty("ServiceReqDate", ms(serviceDate));
            server.table("consumptionAgreements").add(a);
            JsonObject d = a.deepCopy();
            d.addProperty("NotifNo", "");
            d.addProperty("DeedNo", "");
            d.addProperty("MeterReading", "");
            d.addProperty("PhotoCopyFlag", false);
            d.addProperty("LetterOfIntro", false);
            return Reply.created(d);
        }));

        // The agreement as a PDF document.
        server.on("GET", UMC + "MoveAttachmentSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            Map<String, String> keys = request.keys();
            for (JsonObject a : server.find("consumptionAgreements", "ConsumptionNo", keys.getOrDefault("ConsumptionNo", ""),
                    "Premise", keys.getOrDefault("Premise", ""), "AccountID", bp(user))) {
                Reply reply = new Reply();
                reply.contentType = "application/pdf";
                reply.body = pdf("Consumption agreement " + text(a, "ConsumptionNo") + " (" + keys.get("DocumentType")
                        + ") - premise " + text(a, "Premise") + " - partner " + text(a, "AccountID"));
                return reply;
            }
            return Reply.error(404, "No agreement " + keys.get("ConsumptionNo") + " for the premise " + keys.get("Premise"));
        }));

        // A move-in or move-out: with readings to check first (ParkedDocumentID "X" and no agreement
        // yet), then submitted.
        server.on("POST", UMC + "ParkedDocuments", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject body = request.json();
            boolean moveIn = body.has("MoveIn") && body.get("MoveIn").isJsonObject();
            JsonObject move = moveIn ? body.getAsJsonObject("MoveIn") : body.has("MoveOut") && body.get("MoveOut").isJsonObject() ? body.getAsJsonObject("MoveOut") : null;
            if (move == null)
                return Reply.error(400, "Give the move-in or the move-out");
            JsonObject p = premise(server, text(move, "PremiseID"));
            LocalDate date = date(text(move, "Date"));
            if (p == null || date == null)
                return Reply.error(400, "Give the premise and the date of the move");
            if (!moveIn && !text(p, "PartnerNo").equals(bp(user)))
                return Reply.error(400, "The premise " + text(p, "Premise") + " is not registered to you");
            JsonArray reads = checkReads(p, body.has("ParkDocuMoveOut") && body.get("ParkDocuMoveOut").isJsonArray()
                    ? body.getAsJsonArray("ParkDocuMoveOut") : new JsonArray());
            JsonObject d = new JsonObject();
            d.addProperty("AccountID", bp(user));
            d.addProperty("Source", text(body, "RequestFrom"));
            d.addProperty("BankKey", text(body, "BankKey"));
            d.addProperty("AccelerateFlag", "");
            d.addProperty("GovtBp", false);
            d.addProperty("OpenBalance", text(p, "OpenBalance"));
            d.addProperty("ConsumptionNo", text(body, "ConsumptionNo"));
            JsonObject echoed = new JsonObject();
            echoed.addProperty("PremiseID", text(p, "Premise"));
            echoed.addProperty("ContractAccountID", text(move, "ContractAccountID"));
            echoed.addProperty("Date", ms(date));
            d.add(moveIn ? "MoveIn" : "MoveOut", echoed);
            JsonObject set = new JsonObject();
            set.add("results", reads);
            d.add("ParkDocuMoveOut", set);
            boolean implausible = false;
            for (JsonElement r : reads)
                implausible |= text(r.getAsJsonObject(), "MRImplausible").contains("X");
            boolean check = moveIn ? text(body, "ConsumptionNo").isEmpty() : text(body, "ParkedDocumentID").equals("X");
            if (check || implausible) {
                d.addProperty("ParkedDocumentID", "X");
                d.addProperty("RequestNo", "");
                d.addProperty("SDAmount", text(p, "SDAmount"));
                return Reply.created(d);
            }
            String number;
            if (moveIn) {
                JsonObject agreement = null;
                for (JsonObject a : server.find("consumptionAgreements", "ConsumptionNo", text(body, "ConsumptionNo"),
                        "RequestNo", text(body, "RequestNo"), "Premise", text(p, "Premise"), "AccountID", bp(user)))
                    agreement = a;
                if (agreement == null)
                    return Reply.error(400, "No consumption agreement " + text(body, "ConsumptionNo") + " for this move-in");
                number = text(agreement, "RequestNo");
                d.addProperty("SDAmount", text(agreement, "SDAmount"));
            } else {
                if (!text(body, "BankKey").isEmpty() && server.find("bankAccounts", "AccountID", bp(user), "BankAccountID", text(body, "BankKey")).isEmpty())
                    return Reply.error(400, "No bank account " + text(body, "BankKey"));
                number = nextRequestNo(server);
                d.addProperty("SDAmount", text(p, "SDAmount"));
            }
            if (!server.find("userRequests", "UserRequestNo", number).isEmpty())
                return Reply.error(400, "The request " + number + " was submitted already");
            for (JsonObject r : server.find("userRequests", "Premise", text(p, "Premise"), "Status", "InProgress"))
                if (text(r, "ProcessType").equals(moveIn ? "MOIN" : "MOUT"))
                    return Reply.error(400, "A " + (moveIn ? "move-in" : "move-out") + " of the premise " + text(p, "Premise") + " is in progress");
            JsonObject r = request(moveIn ? "MOIN" : "MOUT", number, bp(user), p, date, moveIn ? "Move-in" : "Move-out");
            if (!moveIn)
                r.addProperty("IBAN", bankIban(server, bp(user), text(body, "BankKey")));
            server.table("userRequests").add(r);
            d.addProperty("ParkedDocumentID", moveIn ? "" : number);
            d.addProperty("RequestNo", number);
            return Reply.created(d);
        }));

        // A change of ownership: readings to check (ServiceNotification "X"), then submitted with the
        // agreement, which makes the buyer the owner.
        server.on("POST", UMC + "COHeaderSet", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject body = request.json();
            JsonObject p = premise(server, text(body, "Premise"));
            LocalDate date = date(text(body, "RequestedDate"));
            if (p == null || date == null)
                return Reply.error(400, "Give the premise and the date of the change");
            if (text(p, "OwnerPartner").equals(bp(user)))
                return Reply.error(400, "You already own the premise " + text(p, "Premise"));
            JsonObject d = body.deepCopy();
            JsonArray reads = checkReads(p, body.has("COOwnerShip") && body.get("COOwnerShip").isJsonArray()
                    ? body.getAsJsonArray("COOwnerShip") : new JsonArray());
            JsonObject set = new JsonObject();
            set.add("results", reads);
            d.add("COOwnerShip", set);
            d.add("COMultiOwner", new JsonObject());
            d.addProperty("Source", text(body, "RequestFrom"));
            d.remove("RequestFrom");
            if (text(body, "ServiceNotification").equals("X"))
                return Reply.created(d);
            String relation = text(body, "RelationshipType");
            if (!relation.equals("01") && !relation.equals("05") && !relation.equals("06"))
                return Reply.error(400, "Choose the relation with the property");
            JsonObject agreement = null;
            for (JsonObject a : server.find("consumptionAgreements", "ConsumptionNo", text(body, "AgreementNo"),
                    "RequestNo", text(body, "UserRequestNo"), "Premise", text(p, "Premise"), "AccountID", bp(user)))
                agreement = a;
            if (agreement == null || !flag(agreement, "COOFlag"))
                return Reply.error(400, "No connection agreement " + text(body, "AgreementNo") + " for this change of ownership");
            String number = text(agreement, "RequestNo");
            if (!server.find("userRequests", "UserRequestNo", number).isEmpty())
                return Reply.error(400, "The request " + number + " was submitted already");
            JsonObject r = request("COO", number, bp(user), p, date, "Change of ownership");
            r.addProperty("Reason", relation);
            server.table("userRequests").add(r);
            p.addProperty("OwnerPartner", bp(user));
            if (!flag(body, "OwnerFlag"))
                p.addProperty("PartnerNo", bp(user));
            d.addProperty("UserRequestNo", number);
            return Reply.created(d);
        }));

        // Balance of one contract account (with the x-csrf-token that a Fetch asks for).
        server.on("GET", UMC + "GetBPBalance", request -> server.forUser(request, "Wrong user ID or password", user -> {
            String account = request.param("ContractAccount");
            for (JsonObject ca : server.find("contractAccounts", "ContractAccount", account, "BusinessPartner", bp(user)))
                return Reply.entity(balance(server, ca, request.param("Contract")));
            return Reply.error(404, "No contract account " + account);
        }));

        server.on("GET", UMC + "Accounts/AccountBPBalance", request -> server.forUser(request, "Wrong user ID or password", user -> {
            if (!bp(user).equals(request.keys().values().iterator().next()))
                return Reply.error(403, "Not your account");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ca : server.find("contractAccounts", "BusinessPartner", bp(user)))
                rows.add(balance(server, ca, null));
            return Reply.results(rows);
        }));

        server.on("GET", UMC + "Accounts/BankAccounts", request -> server.forUser(request, "Wrong user ID or password", user -> {
            if (!bp(user).equals(request.keys().values().iterator().next()))
                return Reply.error(403, "Not your account");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : server.find("bankAccounts", "AccountID", bp(user))) {
                JsonObject row = b.deepCopy();
                JsonObject bank = new JsonObject();
                bank.addProperty("Name", bankName(server, text(b, "BankID")));
                row.add("Bank", bank);
                row.addProperty("BankAccountName", bankName(server, text(b, "BankID")));
                rows.add(row);
            }
            return Reply.results(rows);
        }));

        server.on("GET", UMC + "GetBankDetail", request -> server.forUser(request, "Wrong user ID or password", user -> {
            String iban = request.param("IBAN");
            if (!validIban(iban))
                return Reply.error(400, "The IBAN " + iban + " is not valid");
            String name = bankName(server, iban.substring(4, 6));
            if (name.isEmpty())
                return Reply.error(404, "No bank has the code " + iban.substring(4, 6));
            JsonObject d = new JsonObject();
            d.addProperty("IBAN", iban);
            d.addProperty("BankID", iban.substring(4, 6));
            d.addProperty("BankAccountNo", iban.substring(6).replaceFirst("^0+(?=.)", ""));
            d.addProperty("BankAccountName", name);
            d.addProperty("CountryID", "SA");
            d.addProperty("AccountID", bp(user));
            return Reply.entity(d);
        }));

        server.on("POST", UMC + "BankAccounts", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject body = request.json();
            String iban = text(body, "IBAN");
            if (!bp(user).equals(text(body, "AccountID")))
                return Reply.error(403, "Not your account");
            if (!validIban(iban) || !iban.substring(4, 6).equals(text(body, "BankID")))
                return Reply.error(400, "The IBAN " + iban + " is not valid");
            if (text(body, "AccountHolder").isEmpty())
                return Reply.error(400, "Enter the account holder");
            if (!server.find("bankAccounts", "AccountID", bp(user), "IBAN", iban).isEmpty())
                return Reply.error(400, "The IBAN " + iban + " is saved already");
            JsonObject b = new JsonObject();
            b.addProperty("AccountID", bp(user));
            b.addProperty("BankAccountID", String.format("%04d", server.find("bankAccounts", "AccountID", bp(user)).size() + 1));
            b.addProperty("BankID", text(body, "BankID"));
            b.addProperty("BankAccountNo", iban.substring(6).replaceFirst("^0+(?=.)", ""));
            b.addProperty("AccountHolder", text(body, "AccountHolder"));
            b.addProperty("IBAN", iban);
            b.addProperty("ControlKey", "");
            b.addProperty("CountryID", "SA");
            server.table("bankAccounts").add(b);
            JsonObject d = b.deepCopy();
            d.addProperty("BankAccountName", bankName(server, text(b, "BankID")));
            return Reply.created(d);
        }));
    }

    private static String text(JsonObject o, String field) {
        return ReplacementServer.text(o, field);
    }

    private static boolean flag(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String bp(JsonObject user) {
        return text(user, "BusinessPartner");
    }

    /** A partner with no Saudi national ID (ZNID). */
    private static boolean nonSaudi(JsonObject user) {
        return !text(user, "IdType").equals("ZNID");
    }

    private static LocalDate today() {
        return LocalDate.now(RIYADH);
    }

    private static int maximumDays(ReplacementServer server) {
        return server.table("moveSettings").get(0).getAsJsonObject().get("MaximumDays").getAsInt();
    }

    /** A date as OData writes it: "/Date(ms)/", midnight UTC. */
    private static String ms(LocalDate date) {
        return "/Date(" + date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + ")/";
    }

    /** A date from "/Date(ms)/", "datetime'2024-05-01T00:00:00'", "2024-05-01T00:00:00" or "2024-05-01". */
    static LocalDate date(String value) {
        if (value == null)
            return null;
        Matcher m = Pattern.compile("/Date\\((-?\\d+)").matcher(value);
        if (m.find())
            return Instant.ofEpochMilli(Long.parseLong(m.group(1))).atZone(ZoneOffset.UTC).toLocalDate();
        m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(value);
        if (m.find())
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return null;
    }

    private static JsonObject premise(ReplacementServer server, String number) {
        for (JsonObject p : server.find("premises", "Premise", number == null ? "" : number))
            return p;
        return null;
    }

    /**
     * The premises whose contract account, premise, subscription or meter number is the one value
     * that the filter gives; null when it gives none.
     */
    private static List<JsonObject> search(ReplacementServer server, Map<String, String> filter) {
        String[] fields = {"ContractAccount", "Premise", "SubscriptionNo", "MeterNo"};
        for (String field : fields) {
            String value = filter.getOrDefault(field, "").trim();
            if (value.isEmpty())
                continue;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("premises")) {
                JsonObject p = e.getAsJsonObject();
                boolean match = field.equals("MeterNo") ? meterOf(p, value) : value.equals(text(p, field));
                if (match)
                    found.add(p);
            }
            return found;
        }
        return null;
    }

    private static boolean meterOf(JsonObject p, String meter) {
        for (JsonElement r : p.getAsJsonArray("Registers"))
            if (meter.equalsIgnoreCase(text(r.getAsJsonObject(), "MeterNo")))
                return true;
        return false;
    }

    /** A premise as the search sets answer it, with what the signed-in partner may do there. */
    private static JsonObject premiseRow(ReplacementServer server, JsonObject p, JsonObject user, boolean coo) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"Premise", "ContractAccount", "Contract", "Installation", "SubscriptionNo", "Address",
                "City", "CityCode", "RegionId", "RegionName", "PartnerNo", "PartnerName", "RateCategory", "RateCategoryDesc",
                "BreakerCapacity", "IndSector", "InstallationType", "SDAmount"})
            row.addProperty(f, text(p, f));
        JsonObject first = p.getAsJsonArray("Registers").get(0).getAsJsonObject();
        row.addProperty("MeterNo", text(first, "MeterNo"));
        row.addProperty("PartnerType", flag(p, "Organization") ? "2" : "1");
        row.addProperty("PremiseAllowed", !(nonSaudi(user) && flag(p, "Commercial")));
        row.addProperty("MoveInAllowed", !(nonSaudi(user) && flag(p, "OwnerOnly")));
        row.addProperty("OrgFlag", flag(p, "Organization") && text(user, "UserCategory").equals("1"));
        row.addProperty("DeclareFlag", !flag(p, "Declared"));
        row.addProperty("CollCustomer", flag(p, "Collective"));
        boolean owner = text(p, "OwnerPartner").equals(bp(user));
        if (coo) {
            row.addProperty("OwnerFlag", owner ? "X" : flag(p, "MultiOwner") ? "M" : "");
            String check = "";
            for (JsonObject r : server.find("userRequests", "Premise", text(p, "Premise"), "Status", "InProgress")) {
                String type = text(r, "ProcessType");
                check = type.equals("COO") ? "C" : check.isEmpty() && type.equals("MOIN") ? "I" : check.isEmpty() && type.equals("MOUT") ? "O" : check;
            }
            row.addProperty("MIMOCheck", check);
            row.addProperty("OpenBalance", text(p, "OpenBalance"));
            row.addProperty("NoCurrentRead", false);
            row.addProperty("NoOffCycle", flag(p, "NoOffCycle"));
            row.addProperty("MRImplausible", "");
            row.addProperty("MRCustomerValue", "");
        } else {
            row.addProperty("OwnerFlag", !owner ? "" : text(p, "PartnerNo").equals(bp(user)) ? "B" : "N");
            row.addProperty("MCOpenBalance", text(p, "OpenBalance"));
        }
        return row;
    }

    /** The registers of a premise's meters as MoveOutSet and COOwnershipSet answer them. */
    private static List<JsonObject> registers(JsonObject p, String moveType, String partnerNo, String loginPartner, boolean coo) {
        LocalDate today = today();
        JsonArray regs = p.getAsJsonArray("Registers");
        int readDay = p.has("ReadDay") ? p.get("ReadDay").getAsInt() : 28;
        LocalDate next = today.withDayOfMonth(Math.min(readDay, today.lengthOfMonth()));
        if (!next.isAfter(today))
            next = today.plusMonths(1).withDayOfMonth(Math.min(readDay, today.plusMonths(1).lengthOfMonth()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : regs) {
            JsonObject reg = e.getAsJsonObject();
            int sameMeter = 0;
            for (JsonElement o : regs)
                sameMeter += text(o.getAsJsonObject(), "MeterNo").equals(text(reg, "MeterNo")) ? 1 : 0;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Premise", "ContractAccount", "Contract", "Installation", "SubscriptionNo", "Address",
                    "RateCategory", "RateCategoryDesc", "BreakerCapacity", "IndSector", "InstallationType"})
                row.addProperty(f, text(p, f));
            for (String f : new String[]{"MeterNo", "Register", "Device", "PreviousMR"})
                row.addProperty(f, text(reg, f));
            row.addProperty("EquipemntNo", text(reg, "Device"));
            row.addProperty("PreviousMRDate", ms(date(text(reg, "PreviousMRDate"))));
            row.addProperty("LastMR", text(reg, "PreviousMR"));
            row.addProperty("LastMRDate", ms(date(text(reg, "PreviousMRDate"))));
            row.addProperty("MoveType", moveType);
            row.addProperty("MoveOutDate", ms(today));
            row.addProperty("PartnerNo", partnerNo);
            row.addProperty("LoginPartner", loginPartner);
            row.addProperty("PartnerType", "1");
            row.addProperty("SDAmount", moveType.equals("I") && !coo ? text(p, "SDAmount") : "0.00");
            row.addProperty("MRCustomer", "Meter read of " + text(reg, "MeterNo"));
            row.addProperty("MRCustomerValue", "");
            row.addProperty("MRImplausible", "");
            row.addProperty("ExpectedMR", "");
            row.addProperty("ImplausibleTask", "");
            row.addProperty("AcceptMR", "");
            row.addProperty("ProposedMRFlag", reg.has("ProposedMR"));
            row.addProperty("ProposedMR", text(reg, "ProposedMR"));
            row.add("ProposedMRDate", null);
            if (reg.has("ProposedMR"))
                row.addProperty("ProposedMRDate", ms(today.plusDays(1)));
            row.addProperty("NextMRFlag", true);
            row.addProperty("NextMrDate", ms(next));
            row.addProperty("NoOffCycle", flag(p, "NoOffCycle"));
            row.addProperty("NoCalendarFlag", false);
            row.addProperty("PrevMRImplausible", flag(reg, "PreviousImplausible"));
            row.addProperty("MultiRegisterFlag", sameMeter > 1);
            row.addProperty("Selected", false);
            row.addProperty("UserRequestNo", "");
            if (coo) {
                row.addProperty("NoCurrentRead", false);
                row.addProperty("SellerCA", text(p, "ContractAccount"));
                row.addProperty("BeneficiaryCA", "");
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * The readings sent, each marked implausible ("X", with the expected read) when it is not a
     * number or is below the register's last reading.
     */
    private static JsonArray checkReads(JsonObject p, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String value = text(row, "MRCustomerValue").trim();
            JsonObject reg = null;
            for (JsonElement r : p.getAsJsonArray("Registers"))
                if (text(r.getAsJsonObject(), "MeterNo").equals(text(row, "MeterNo"))
                        && text(r.getAsJsonObject(), "Register").equals(text(row, "Register")))
                    reg = r.getAsJsonObject();
            boolean implausible = false;
            if (!value.isEmpty() && reg != null) {
                implausible = !value.matches("\\d+(\\.\\d+)?")
                        || Double.parseDouble(value) < Double.parseDouble(text(reg, "PreviousMR"));
            }
            row.addProperty("MRImplausible", implausible ? "X" : "");
            row.addProperty("ExpectedMR", implausible ? text(reg, "PreviousMR") : "");
            row.addProperty("MRCustomerValue", value);
            out.add(row);
        }
        return out;
    }

    private static JsonObject validation(ReplacementServer server, JsonObject user) {
        LocalDate today = today();
        JsonObject d = new JsonObject();
        d.addProperty("PartnerNo", bp(user));
        d.addProperty("GovtBp", "");
        d.addProperty("WorkingDay", true);
        d.addProperty("CollectiveFlag", false);
        d.addProperty("Validated", true);
        d.addProperty("MIMOCheck", "");
        d.addProperty("MIMOCompleted", "");
        d.addProperty("Owner", "");
        d.addProperty("MaximumDays", String.valueOf(maximumDays(server)));
        d.addProperty("MinimumDate", ms(today));
        d.addProperty("MaximumDate", ms(today.plusDays(maximumDays(server))));
        return d;
    }

    /** The next user request number (11 and 8 digits): one above the highest kept or reserved by an agreement. */
    private static String nextRequestNo(ReplacementServer server) {
        long max = 1100000000L;
        for (String table : new String[]{"userRequests", "consumptionAgreements"}) {
            for (JsonElement e : server.table(table)) {
                String n = table.equals("userRequests") ? text(e.getAsJsonObject(), "UserRequestNo") : text(e.getAsJsonObject(), "RequestNo");
                if (n.matches("11\\d{8}"))
                    max = Math.max(max, Long.parseLong(n));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A submitted request as the request-status list keeps it (userRequests). */
    private static JsonObject request(String type, String number, String bp, JsonObject p, LocalDate date, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("ProcessType", type);
        r.addProperty("UserRequestNo", number);
        r.addProperty("PartnerNo", bp);
        r.addProperty("Status", "InProgress");
        r.addProperty("State", "Warning");
        r.addProperty("CreatedOn", ms(today()));
        r.addProperty("MoveDate", ms(date));
        r.addProperty("Premise", text(p, "Premise"));
        r.addProperty("Address", text(p, "Address"));
        r.addProperty("ContractAccount", text(p, "ContractAccount"));
        r.addProperty("Installation", text(p, "Installation"));
        r.addProperty("ReqTypeDesc", description);
        return r;
    }

    private static JsonObject balance(ReplacementServer server, JsonObject ca, String contract) {
        JsonObject p = null;
        for (JsonObject found : server.find("premises", "ContractAccount", text(ca, "ContractAccount")))
            p = found;
        JsonObject d = new JsonObject();
        d.addProperty("PartnerID", text(ca, "BusinessPartner"));
        d.addProperty("ContractAccount", text(ca, "ContractAccount"));
        d.addProperty("Contract", contract != null ? contract : p == null ? "" : text(p, "Contract"));
        d.addProperty("Balance", text(ca, "Balance").isEmpty() ? "0.00" : text(ca, "Balance"));
        d.addProperty("TotalOpenBalance", text(ca, "Balance").isEmpty() ? "0.00" : text(ca, "Balance"));
        d.addProperty("SDAmount", p == null ? "0.00" : text(p, "SDAmount"));
        d.addProperty("Address", text(ca, "Address"));
        return d;
    }

    private static String bankName(ReplacementServer server, String bankId) {
        for (JsonObject b : server.find("banks", "BankID", bankId))
            return text(b, "Name");
        return "";
    }

    private static String bankIban(ReplacementServer server, String bp, String bankKey) {
        for (JsonObject b : server.find("bankAccounts", "AccountID", bp, "BankAccountID", bankKey))
            return text(b, "IBAN");
        return "";
    }

    /** A Saudi IBAN: SA, 22 more digits and letters, ISO 7064 mod 97 check. */
    static boolean validIban(String iban) {
        if (iban == null || !iban.matches("SA\\d{2}[0-9A-Z]{20}"))
            return false;
        String moved = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray())
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** A one-page PDF document that shows one line of text. */
    private static String pdf(String line) {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }
}
