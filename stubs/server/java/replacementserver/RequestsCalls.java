package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Request;

/**
 * Request status, complaints, customer suggestions and surveys (requests.json).
 * <p>
 * Tables: userRequests holds the customer's requests of every kind (ProcessType MOIN, MOUT, COO,
 * PDEC, PDIS, BPP, WREF, INSC, SERV, TAWC...; PartnerNo is the business partner), each with its
 * nested UserRequest rows (declarations), UDSRequestAccounts and UDSTimelineSteps (service
 * requests) kept as plain arrays; other areas may add the requests that their screens send to it
 * in the same shape. UserRefereneSet also lists the tickets kept in tawasulTickets (TAWC, or FFMS
 * for Channel FFMS: FFMSRequestSet adds those) and the requests that the profile screens keep.
 * UDSRequestSet lists each partner's service request numbers (read by Accounts?$expand=UDSRequestSet).
 * surveyQuestions holds one row per answer of each question of each questionnaire (category "06"
 * is a free-text question); surveyAnswers the answers sent; customerSuggestions the suggestions.
 */
class RequestsCalls implements ReplacementServer.Calls {

    private static final String UMC = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    /** The fields that the app reads as text from every request, answered as "" when not kept. */
    private static final String[] TEXT_FIELDS = {"ProcessType", "UserRequestNo", "PartnerNo", "Status", "State",
            "CreatedOn", "ContractAccount", "Installation", "Premise", "Address", "ReqTypeDesc", "CityName", "District",
            "SmartConFlag", "Amount", "InspectionDate", "DetailStatus", "TawasulTicketNumber", "TicketCode",
            "TicketCodeDescription", "TicketDescription", "TicketStatus", "TicketStatusDesc", "ActionDate",
            "ActionDescription", "UdsNumber", "WelfareNo", "IBAN", "NoOfInstallment", "Paymentplan", "StartMonth",
            "StartYear", "EndMonth", "EndYear"};

    @Override
    public String data() {
        return "requests.json";
    }

    @Override
    public void register(ReplacementServer server) {
        // The list (with $filter PartnerNo and optionally ProcessType), or one request by its number
        // or by ProcessType and UserRequestNo, with the navigations that $expand names.
        server.on("GET", UMC + "UserRefereneSet", request -> {
            // UserRefereneSet_New and getUDSTimeline_New send no Authorization: their session
            // cookie tells the user
            JsonObject user = request.header("Authorization") == null ? LoginCalls.sessionUser(server, request) : server.user(request);
            if (user == null)
                return Reply.error(401, "Wrong user ID or password");
            String bp = ReplacementServer.text(user, "BusinessPartner");
            List<JsonObject> all = requests(server, bp);
            if (request.key == null) {
                Map<String, String> filter = request.filter();
                if (filter.containsKey("PartnerNo") && !filter.get("PartnerNo").equals(bp))
                    return Reply.error(403, "Not your requests");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject r : all) {
                    boolean match = true;
                    for (Map.Entry<String, String> f : filter.entrySet())
                        match &= f.getValue().equals(ReplacementServer.text(r, f.getKey()));
                    if (match)
                        found.add(r);
                }
                int[] counts = new int[4];
                for (JsonObject r : found) {
                    String status = ReplacementServer.text(r, "Status").toLowerCase();
                    counts[0] += status.equals("created") ? 1 : 0;
                    counts[1] += status.equals("inprogress") ? 1 : 0;
                    counts[2] += status.equals("completed") ? 1 : 0;
                    counts[3] += status.equals("cancelled") ? 1 : 0;
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : found) {
                    JsonObject row = listed(r);
                    row.addProperty("ReqCreate", counts[0]);
                    row.addProperty("ReqInprog", counts[1]);
                    row.addProperty("ReqComple", counts[2]);
                    row.addProperty("ReqCancel", counts[3]);
                    rows.add(row);
                }
                return Reply.results(rows);
            }
            Map<String, String> keys = request.keys();
            String number = keys.containsKey("UserRequestNo") ? keys.get("UserRequestNo") : keys.get("");
            for (JsonObject r : all) {
                boolean sameNumber = number != null && (number.equals(ReplacementServer.text(r, "UserRequestNo"))
                        || number.equals(ReplacementServer.text(r, "TawasulTicketNumber")));
                if (sameNumber && (!keys.containsKey("ProcessType") || keys.get("ProcessType").equals(ReplacementServer.text(r, "ProcessType"))))
                    return Reply.entity(expanded(r, request.param("$expand")));
            }
            return Reply.error(404, "No request " + number);
        });

        // Field-service (FFMS) tickets of complaints that need a visit, kept with the other Tawasul
        // tickets (Channel FFMS), as QuickCalls keeps the outage reports.
        server.on("POST", UMC + "FFMSRequestSet", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject ticket = request.json();
            if (ReplacementServer.text(ticket, "TicketDescription").isEmpty() || ReplacementServer.text(ticket, "TicketCode").isEmpty())
                return Reply.error(400, "The ticket type and description are required");
            ticket.addProperty("AccountID", ReplacementServer.text(user, "BusinessPartner"));
            ticket.addProperty("TicketNumber", TawasulCalls.nextNumber(server));
            ticket.addProperty("Status", "E0001");
            ticket.addProperty("CreatedOn", LocalDate.now().toString());
            ticket.addProperty("Channel", "FFMS");
            server.table("tawasulTickets").add(ticket);
            return Reply.created(ticket);
        }));

        server.on("POST", UMC + "CustomerSuggestionSet", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject suggestion = request.json();
            if (!ReplacementServer.text(suggestion, "Partner").equals(ReplacementServer.text(user, "BusinessPartner")))
                return Reply.error(403, "Not your business partner");
            if (ReplacementServer.text(suggestion, "SgTitle").trim().isEmpty() || ReplacementServer.text(suggestion, "SgDesc").trim().isEmpty())
                return Reply.error(400, "The title and the suggestion are required");
            suggestion.addProperty("SuggestionNo", String.valueOf(9000000001L + server.table("customerSuggestions").size()));
            suggestion.addProperty("CreatedOn", LocalDate.now().toString());
            server.table("customerSuggestions").add(suggestion);
            return Reply.created(suggestion);
        }));

        // The questions of every questionnaire, one row per answer.
        server.on("GET", UMC + "SurveyAnswerSet", request -> server.forUser(request, "Wrong user ID or password", user -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("surveyQuestions"))
                rows.add(e.getAsJsonObject());
            return Reply.results(rows);
        }));

        // The answers to one questionnaire: each must name a question it holds and, unless the
        // question is free text ("06"), one of that question's answers.
        server.on("POST", UMC + "SurveySet", request -> server.forUserWithToken(request, "Wrong user ID or password", user -> {
            JsonObject body = request.json();
            JsonObject survey = body.has("d") ? body.getAsJsonObject("d") : body;
            JsonArray answers = survey.has("SurveyAnswer") && survey.get("SurveyAnswer").isJsonArray()
                    ? survey.getAsJsonArray("SurveyAnswer") : new JsonArray();
            if (answers.size() == 0)
                return Reply.error(400, "The survey has no answers");
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                List<JsonObject> question = server.find("surveyQuestions", "QuestionnaireId", ReplacementServer.text(a, "QuestionnaireId"),
                        "QuestionNo", ReplacementServer.text(a, "QuestionNo"));
                if (question.isEmpty())
                    return Reply.error(400, "Question " + ReplacementServer.text(a, "QuestionNo") + " is not in the survey");
                boolean freeText = ReplacementServer.text(question.get(0), "AnsCategory").equals("06");
                if (!freeText && server.find("surveyQuestions", "QuestionnaireId", ReplacementServer.text(a, "QuestionnaireId"),
                        "QuestionNo", ReplacementServer.text(a, "QuestionNo"), "AnswerId", ReplacementServer.text(a, "AnswerId")).isEmpty())
                    return Reply.error(400, "Answer " + ReplacementServer.text(a, "AnswerId") + " does not belong to question "
                            + ReplacementServer.text(a, "QuestionNo"));
            }
            for (JsonElement e : answers) {
                JsonObject kept = e.getAsJsonObject().deepCopy();
                kept.addProperty("PartnerNo", ReplacementServer.text(user, "BusinessPartner"));
                kept.addProperty("DeviceID", ReplacementServer.text(survey, "DeviceID"));
                kept.addProperty("AppVersion", ReplacementServer.text(survey, "AppVersion"));
                kept.addProperty("Comments", ReplacementServer.text(survey, "Comments"));
                server.table("surveyAnswers").add(kept);
            }
            return Reply.created(survey);
        }));
    }

    /**
     * The partner's requests: those kept here, the Tawasul and field-service tickets
     * (tawasulTickets, TAWC and FFMS), and those that the profile screens keep: declarations
     * (propertyDeclarations, PDEC), disowned properties (disownedProperties, PDIS) and welfare
     * refunds (welfareRefunds, WREF).
     */
    private static List<JsonObject> requests(ReplacementServer server, String bp) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : server.find("userRequests", "PartnerNo", bp))
            all.add(r.deepCopy());
        for (JsonObject t : server.find("tawasulTickets", "AccountID", bp))
            all.add(ticket(server, t));
        for (JsonObject d : server.find("propertyDeclarations", "CcPartnerId", bp))
            all.add(declaration(d));
        for (JsonObject d : server.find("disownedProperties", "CcPartner", bp)) {
            JsonObject r = new JsonObject();
            r.addProperty("ProcessType", "PDIS");
            r.addProperty("UserRequestNo", ReplacementServer.text(d, "RefNo"));
            r.addProperty("CreatedOn", ReplacementServer.text(d, "CreatedOn"));
            r.addProperty("Status", "Completed");
            r.addProperty("State", "Success");
            JsonArray accounts = new JsonArray();
            JsonObject account = new JsonObject();
            account.addProperty("OldContractAccount", ReplacementServer.text(d, "McVkont"));
            account.addProperty("MeterNo", ReplacementServer.text(d, "MeterNumber"));
            accounts.add(account);
            r.add("UserRequest", accounts);
            all.add(r);
        }
        for (JsonObject w : server.find("welfareRefunds", "AccountId", bp)) {
            JsonObject r = new JsonObject();
            r.addProperty("ProcessType", "WREF");
            r.addProperty("UserRequestNo", ReplacementServer.text(w, "RequestNo"));
            r.addProperty("WelfareNo", ReplacementServer.text(w, "WelfareNo"));
            r.addProperty("IBAN", ReplacementServer.text(w, "IBAN"));
            r.addProperty("ContractAccount", ReplacementServer.text(w, "CCContractAcc"));
            r.addProperty("CreatedOn", ReplacementServer.text(w, "CreatedOn"));
            r.addProperty("Status", "InProgress");
            r.addProperty("State", "Warning");
            all.add(r);
        }
        for (JsonObject r : all) {
            r.addProperty("PartnerNo", bp);
            for (String field : TEXT_FIELDS) {
                if (!r.has(field) || r.get(field).isJsonNull())
                    r.addProperty(field, "");
            }
            if (!r.has("Unsubscribe"))
                r.addProperty("Unsubscribe", false);
        }
        return all;
    }

    /**
     * A declaration as a request: a draft (OPEN) is Created and can be cancelled, a submitted one is
     * in progress and can no longer be cancelled (StatusCode CNIP), a cancelled one is Cancelled.
     */
    private static JsonObject declaration(JsonObject d) {
        String kept = ReplacementServer.text(d, "Status");
        String status = kept.equals("OPEN") ? "Created" : kept.equals("SUBMITTED") ? "InProgress" : "Cancelled";
        String code = kept.equals("OPEN") ? "CRTD" : kept.equals("SUBMITTED") ? "CNIP" : "CNCL";
        JsonObject r = new JsonObject();
        r.addProperty("ProcessType", "PDEC");
        r.addProperty("UserRequestNo", ReplacementServer.text(d, "RefNo"));
        r.addProperty("CreatedOn", ReplacementServer.text(d, "Erdat"));
        r.addProperty("Status", status);
        r.addProperty("State", kept.equals("OPEN") ? "None" : kept.equals("SUBMITTED") ? "Warning" : "Error");
        JsonArray accounts = new JsonArray();
        if (d.has("Rows")) {
            for (JsonElement e : d.getAsJsonArray("Rows")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject account = new JsonObject();
                account.addProperty("ContractAccount", "");
                account.addProperty("OldContractAccount", ReplacementServer.text(row, "McVkont"));
                account.addProperty("MeterNo", ReplacementServer.text(row, "MeterNumber"));
                account.addProperty("Role", ReplacementServer.text(row, "Role"));
                account.addProperty("RelationType", ReplacementServer.text(row, "Role"));
                account.addProperty("Status", status);
                account.addProperty("StatusCode", code);
                accounts.add(account);
            }
        }
        r.add("UserRequest", accounts);
        return r;
    }

    /** A ticket as a request: open tickets are in progress. */
    private static JsonObject ticket(ReplacementServer server, JsonObject t) {
        String processType = ReplacementServer.text(t, "Channel").equals("FFMS") ? "FFMS" : "TAWC";
        JsonObject r = new JsonObject();
        String number = ReplacementServer.text(t, "TicketNumber");
        String code = ReplacementServer.text(t, "TicketCode");
        r.addProperty("ProcessType", processType);
        r.addProperty("UserRequestNo", number);
        r.addProperty("TawasulTicketNumber", number);
        r.addProperty("PartnerNo", ReplacementServer.text(t, "AccountID"));
        r.addProperty("TicketCode", code);
        List<JsonObject> category = server.find("requestCategories", "ReqSubCat", code);
        r.addProperty("TicketCodeDescription", category.isEmpty() ? code : ReplacementServer.text(category.get(0), "SubCatDesc"));
        r.addProperty("TicketDescription", ReplacementServer.text(t, "TicketDescription"));
        r.addProperty("ContractAccount", ReplacementServer.text(t, "Vkont"));
        r.addProperty("UdsNumber", ReplacementServer.text(t, "UdsNumber"));
        boolean closed = ReplacementServer.text(t, "Status").equals("E0004");
        r.addProperty("Status", processType.equals("FFMS") ? "Created" : closed ? "Completed" : "InProgress");
        r.addProperty("State", processType.equals("FFMS") ? "None" : closed ? "Success" : "Warning");
        r.addProperty("TicketStatus", ReplacementServer.text(t, "Status"));
        r.addProperty("TicketStatusDesc", closed ? "Closed" : "Open");
        String created = ReplacementServer.text(t, "CreatedOn");
        r.addProperty("CreatedOn", created.matches("\\d{4}-\\d{2}-\\d{2}")
                ? "/Date(" + LocalDate.parse(created).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() + ")/" : created);
        return r;
    }

    /** A request as the list shows it: without its navigations. */
    private static JsonObject listed(JsonObject r) {
        JsonObject row = r.deepCopy();
        row.remove("UserRequest");
        row.remove("UDSRequestAccounts");
        row.remove("UDSTimelineSteps");
        return row;
    }

    /** A request with the navigations that $expand names as {"results": [...]}. */
    private static JsonObject expanded(JsonObject r, String expand) {
        JsonObject d = listed(r);
        if (expand != null) {
            for (String name : expand.split(",")) {
                name = name.trim();
                if (name.isEmpty())
                    continue;
                JsonObject set = new JsonObject();
                set.add("results", r.has(name) && r.get(name).isJsonArray() ? r.getAsJsonArray(name).deepCopy() : new JsonArray());
                d.add(name, set);
            }
        }
        return d;
    }
}
