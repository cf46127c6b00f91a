/*
 * Answers the quick-service calls from the in-memory JSON tables without asking for a login:
 * contract account look-ups, the latest bill and its PDF, smart-meter sums, fixed bills, outage
 * reports, ticket tracking and the bill estimate. The fixed-bill, outage-report and attachment
 * records are changed in place.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Quick services without logging in, by contract account (records of contractAccounts with their
 * meter fields), and the Hasibati bill estimate:
 * GetContractAccountDetails and GetContractAccountInfo; the latest bill of an account (table
 * qsBills) with the navigation sets that $expand names, and its printed PDF made from it;
 * smart-meter consumption by month, week and day summed from the daily readings (qsMeterDays);
 * fixed bill look-up, subscription and unsubscription (qsFixedBills, changed by the calls);
 * outage reports (FFMSRequestSet, stored with the other Tawasul tickets in tawasulTickets and
 * linked to the attachment uploaded before them); complaint tracking by mobile number, the
 * status levels of a ticket (qsTicketLevels against the ticket's Status E0001..E0004) and its
 * image; the bill estimate of a meter reading (tariffs and breakerCapacities of public.json).
 * Dates are kept as yyyy-MM-dd in the data and answered as OData's /Date(ms)/.
 */
class QuickCalls implements ReplacementServer.Calls {

    private static final String URM = "ZUMC_ERP_URM_SRV/", UTIL = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    @Override
    public String data() {
        return "quick.json";
    }

    @Override
    public void register(ReplacementServer server) {
        server.on("POST", URM + "GetContractAccountDetails", request -> {
            JsonObject account = account(server, request.param("ContractAccountID"));
            if (account == null)
                return notFound(request.param("ContractAccountID"));
            JsonObject d = new JsonObject();
            d.addProperty("ContractAccountID", text(account, "ContractAccount"));
            d.addProperty("AccountID", text(account, "BusinessPartner"));
            d.addProperty("MeterNumber", text(account, "MeterNumber"));
            d.addProperty("OfficeName", text(account, "OfficeName"));
            d.addProperty("Description", text(account, "Nickname"));
            // an account without a smart meter has the gateway's empty date
            d.addProperty("SmInstDate", account.has("SmInstDate") ? ReplacementServer.msDate(text(account, "SmInstDate")) : "/Date(0)/");
            return ReplacementServer.Reply.entity(d);
        });
        server.on("GET", URM + "GetContractAccountInfo", request -> {
            JsonObject account = account(server, request.param("ContractAccount"));
            if (account == null)
                return notFound(request.param("ContractAccount"));
            JsonObject d = new JsonObject();
            d.addProperty("Vkont", text(account, "ContractAccount"));
            d.addProperty("MeterNo", text(account, "MeterNumber"));
            d.addProperty("MultiplicationFactor", text(account, "MultiplicationFactor"));
            d.addProperty("PreMeterRead", text(account, "PreMeterRead"));
            d.addProperty("MeterDecimal", text(account, "MeterDecimal"));
            d.add("FromDate", odata(account.get("PrevReadDate")));
            d.add("PrevBillDate", odata(account.get("PrevBillDate")));
            return ReplacementServer.Reply.entity(d);
        });
        server.on("GET", URM + "BillHistoryHeaderSet", request -> {
            String ca = request.keys().getOrDefault("ContractAccount", "");
            JsonObject latest = null;
            for (JsonObject bill : server.find("qsBills", "ContractAccount", ca)) {
                if (latest == null || text(bill, "InvDate").compareTo(text(latest, "InvDate")) > 0)
                    latest = bill;
            }
            if (latest == null)
                return ReplacementServer.Reply.error(404, "No bill was found for contract account " + ca);
            List<String> expand = Arrays.asList(String.valueOf(request.query.get("$expand")).split(","));
            JsonObject d = new JsonObject();
            for (Map.Entry<String, JsonElement> field : latest.entrySet()) {
                boolean navigation = field.getKey().startsWith("Bill_");
                // Navigation sets that $expand does not name are left out of the entity here,
                // whereas an OData V2 service answering in JSON puts a __deferred object with the
                // set's URI in their place.
                if (!navigation || expand.contains(field.getKey())) {
                    d.add(field.getKey(), navigation ? results(field.getValue()) : odata(field.getValue()));
                }
            }
            return ReplacementServer.Reply.entity(d);
        });
        server.on("GET", URM + "PrintBillSet", request -> {
            Map<String, String> keys = request.keys();
            List<JsonObject> bills = server.find("qsBills", "Opbel", keys.getOrDefault("PaymentPlanID", ""),
                    "ContractAccount", keys.getOrDefault("ContractAccount", ""));
            if (bills.isEmpty())
                return ReplacementServer.Reply.error(404, "No bill " + keys.get("PaymentPlanID") + " for contract account " + keys.get("ContractAccount"));
            JsonObject bill = bills.get(0);
            ReplacementServer.Reply pdf = new ReplacementServer.Reply();
            pdf.contentType = "application/pdf";
            pdf.body = pdf(Arrays.asList("Electricity bill " + text(bill, "Opbel"),
                    "Contract account: " + text(bill, "ContractAccount"),
                    "Name: " + text(bill, "Name"),
                    "Period: " + text(bill, "FromDate") + " to " + text(bill, "ToDate"),
                    "Consumption: " + text(bill, "TotalConsumption") + " kWh",
                    "Total amount: " + text(bill, "TotalAmt") + " " + text(bill, "Currency"),
                    "Total due: " + text(bill, "TotalDueAmt") + " " + text(bill, "Currency"),
                    "Due date: " + text(bill, "DueDate")));
            return pdf;
        });
        server.on("GET", URM + "SmartMeterConHeaderSet", request -> smartMeter(server, request));
        ReplacementServer.Handler estimate = request -> {
            JsonObject account = account(server, request.keys().get("Vkont"));
            if (request.path.startsWith(UTIL)) {
                JsonObject user = server.user(request);
                if (user == null)
                    return ReplacementServer.Reply.error(401, "Not logged in");
                if (account != null && !text(account, "BusinessPartner").equals(text(user, "BusinessPartner")))
                    return ReplacementServer.Reply.error(403, "The contract account is not yours");
            }
            return account == null ? notFound(request.keys().get("Vkont")) : estimate(server, account, request.keys().get("CurrentMtrRead"));
        };
        server.on("GET", URM + "BillEstimateSet", estimate);
        server.on("GET", UTIL + "BillEstimateSet", estimate);

        server.on("POST", URM + "CalculateFixedBill", request -> {
            String ca = request.param("ContractAcc");
            List<JsonObject> plans = server.find("qsFixedBills", "ContractAcc", ca);
            if (plans.isEmpty())
                return notFound(ca);
            return ReplacementServer.Reply.entity(plans.get(0));
        });
        server.on("POST", URM + "PaymentPlanSet", request -> {
            JsonObject body = request.json();
            List<JsonObject> plans = server.find("qsFixedBills", "Contract", text(body, "ContractID"));
            if (plans.isEmpty())
                return ReplacementServer.Reply.error(404, "Contract " + text(body, "ContractID") + " was not found");
            JsonObject plan = plans.get(0);
            if (!"01".equals(text(plan, "Status")) || !plan.get("SubscribeFlag").getAsBoolean())
                return ReplacementServer.Reply.error(400, "Contract " + text(plan, "Contract") + " is not eligible for a fixed bill");
            int month = Integer.parseInt(text(body, "StartingMonth")), year = Integer.parseInt(text(body, "Year"));
            plan.addProperty("Amount", text(body, "Amount"));
            plan.addProperty("StartMonth", String.valueOf(month));
            plan.addProperty("StartYear", String.valueOf(year));
            plan.addProperty("EndMonth", String.valueOf(month == 1 ? 12 : month - 1));
            plan.addProperty("EndYear", String.valueOf(month == 1 ? year : year + 1));
            plan.addProperty("Status", "03");
            plan.addProperty("SubscribeFlag", false);
            plan.addProperty("UnsubscribeFlag", true);
            return ReplacementServer.Reply.created(plan);
        });
        server.on("POST", URM + "FBPUnSubscribe", request -> {
            String contract = request.param("Contract"), type = request.param("Type");
            List<JsonObject> plans = server.find("qsFixedBills", "Contract", contract);
            if (plans.isEmpty())
                return ReplacementServer.Reply.error(404, "Contract " + contract + " was not found");
            JsonObject plan = plans.get(0);
            String status = text(plan, "Status");
            if (!plan.get("UnsubscribeFlag").getAsBoolean() || !(status.equals("03") || status.equals("06")))
                return ReplacementServer.Reply.error(400, "Contract " + contract + " has no fixed bill to cancel");
            // type 01 only checks that the plan can be cancelled; 02 (own plan) and 03 (Tayseer) cancel it
            if (!"01".equals(type)) {
                plan.addProperty("Status", "07");
                plan.addProperty("SubscribeFlag", false);
                plan.addProperty("UnsubscribeFlag", false);
            }
            return ReplacementServer.Reply.entity(plan);
        });

        server.on("POST", URM + "FFMSRequestSet", request -> {
            JsonObject ticket = request.json();
            if (account(server, text(ticket, "Vkont")) == null)
                return ReplacementServer.Reply.error(400, "Contract account " + text(ticket, "Vkont") + " was not found");
            if (server.find("requestCategories", "ReqSubCat", text(ticket, "TicketCode")).isEmpty())
                return ReplacementServer.Reply.error(400, "Unknown outage category " + text(ticket, "TicketCode"));
            String number = TawasulCalls.nextNumber(server);
            ticket.addProperty("TicketNumber", number);
            ticket.addProperty("Status", "E0001");
            ticket.addProperty("CreatedOn", LocalDate.now().toString());
            ticket.addProperty("Channel", "FFMS");
            // the photo is uploaded first, under the account and category of the report
            for (JsonObject file : server.find("tawasulAttachments", "FileIdentifier", text(ticket, "Vkont"), "TicketCode", text(ticket, "TicketCode"))) {
                if (!file.has("TicketNumber")) {
                    file.addProperty("TicketNumber", number);
                    ticket.addProperty("AttachmentId", text(file, "AttachmentId"));
                }
            }
            server.table("tawasulTickets").add(ticket);
            return ReplacementServer.Reply.created(ticket);
        });
        server.on("GET", URM + "TawasulTicketDetailsSet", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ticket : server.find("tawasulTickets", "Mobile", request.filter().getOrDefault("Mobile", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("TicketNumber", text(ticket, "TicketNumber"));
                row.addProperty("Mobile", text(ticket, "Mobile"));
                row.addProperty("Status", text(ticket, "Status"));
                row.addProperty("CreatedOn", ReplacementServer.msDate(text(ticket, "CreatedOn")));
                List<JsonObject> files = attachments(server, ticket);
                row.addProperty("FileName", files.isEmpty() ? "" : text(files.get(0), "FileName"));
                rows.add(row);
            }
            return ReplacementServer.Reply.results(rows);
        });
        server.on("GET", URM + "TawasulTicketStatusSet", request -> {
            String number = request.filter().getOrDefault("TicketNumber", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ticket : server.find("tawasulTickets", "TicketNumber", number)) {
                int reached = Integer.parseInt(text(ticket, "Status").replaceAll("\\D", ""));
                JsonObject dates = ticket.has("LevelDates") ? ticket.getAsJsonObject("LevelDates") : new JsonObject();
                for (JsonElement e : server.table("qsTicketLevels")) {
                    JsonObject level = e.getAsJsonObject();
                    int code = level.get("LevelCode").getAsInt();
                    boolean done = code <= reached;
                    String date = code == 1 ? text(ticket, "CreatedOn") : dates.has(String.valueOf(code)) ? dates.get(String.valueOf(code)).getAsString() : "";
                    JsonObject row = new JsonObject();
                    row.addProperty("TicketNumber", number);
                    row.addProperty("LevelCode", code);
                    row.addProperty("LevelHeaderEn", text(level, "LevelHeaderEn"));
                    row.addProperty("LevelHeaderAr", text(level, "LevelHeaderAr"));
                    row.addProperty("LevelCommentEn", done ? text(level, "LevelCommentEn") : "");
                    row.addProperty("LevelCommentAr", done ? text(level, "LevelCommentAr") : "");
                    row.addProperty("LevelDate", done && !date.isEmpty() ? ReplacementServer.msDate(date) : null);
                    row.addProperty("Completed", done);
                    rows.add(row);
                }
            }
            return ReplacementServer.Reply.results(rows);
        });
        server.on("GET", URM + "TawasulTicketImageSet", request -> {
            String number = request.filter().getOrDefault("TicketNumber", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ticket : server.find("tawasulTickets", "TicketNumber", number)) {
                for (JsonObject file : attachments(server, ticket)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("TicketNumber", number);
                    row.addProperty("FileName", text(file, "FileName"));
                    row.addProperty("FileContent", text(file, "FileContent"));
                    rows.add(row);
                }
            }
            return ReplacementServer.Reply.results(rows);
        });
    }

    /** Consumption of the days up to ConDate: each month's total, the four weeks before it, and the day itself. */
    private static ReplacementServer.Reply smartMeter(ReplacementServer server, ReplacementServer.Request request) {
        Matcher m = Pattern.compile("Vkont='([^']*)',ConDate=datetime'(\\d{4})-(\\d{1,2})-(\\d{1,2})T").matcher(request.key == null ? "" : request.key);
        if (!m.find())
            return ReplacementServer.Reply.error(400, "Contract account and date are needed");
        String ca = m.group(1);
        LocalDate date = LocalDate.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
        JsonObject account = account(server, ca);
        if (account == null)
            return notFound(ca);
        if (!account.has("SmInstDate"))
            return ReplacementServer.Reply.error(404, "Contract account " + ca + " has no smart meter");
        Map<LocalDate, BigDecimal> months = new LinkedHashMap<>();
        BigDecimal[] weeks = new BigDecimal[4];
        BigDecimal day = null;
        for (JsonObject reading : server.find("qsMeterDays", "Vkont", ca)) {
            LocalDate d = LocalDate.parse(text(reading, "Date"));
            BigDecimal kwh = reading.get("Consumption").getAsBigDecimal();
            if (d.isAfter(date))
                continue;
            months.merge(d.withDayOfMonth(1), kwh, BigDecimal::add);
            long back = ChronoUnit.DAYS.between(d, date);
            if (back < 28)
                weeks[(int) (back / 7)] = weeks[(int) (back / 7)] == null ? kwh : weeks[(int) (back / 7)].add(kwh);
            if (back == 0)
                day = kwh;
        }
        JsonArray rows = new JsonArray();
        months.keySet().stream().sorted().forEach(month -> rows.add(consumption(ca, "M", month, months.get(month))));
        for (int w = 3; w >= 0; w--) {
            if (weeks[w] != null)
                rows.add(consumption(ca, "W", date.minusDays(7L * w + 6), weeks[w]));
        }
        if (day != null)
            rows.add(consumption(ca, "D", date, day));
        JsonObject d = new JsonObject();
        d.addProperty("Vkont", ca);
        d.addProperty("ConDate", ReplacementServer.msDate(date.toString()));
        d.addProperty("SmInstDate", ReplacementServer.msDate(text(account, "SmInstDate")));
        d.addProperty("AvgMonthly", average(months.values().toArray(new BigDecimal[0])));
        d.addProperty("AvgWeekly", average(weeks));
        d.addProperty("AvgDaily", day == null ? "0" : day.toPlainString());
        JsonObject set = new JsonObject();
        set.add("results", rows);
        d.add("SMHeader_Consumption", set);
        return ReplacementServer.Reply.entity(d);
    }

    private static JsonObject consumption(String ca, String interval, LocalDate date, BigDecimal kwh) {
        JsonObject row = new JsonObject();
        row.addProperty("Vkont", ca);
        row.addProperty("IntervalTy", interval);
        row.addProperty("ConDate", ReplacementServer.msDate(date.toString()));
        row.addProperty("Consumption", kwh.toPlainString());
        return row;
    }

    private static String average(BigDecimal[] values) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (BigDecimal v : values) {
            if (v != null) {
                sum = sum.add(v);
                n++;
            }
        }
        return n == 0 ? "0" : sum.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The bill of the reading: (reading - previous reading) x multiplication factor kWh over the
     * days since the previous reading, charged by the slabs of the account's tariff prorated to
     * those days, plus the breaker's meter fee prorated the same way.
     */
    private static ReplacementServer.Reply estimate(ReplacementServer server, JsonObject account, String reading) {
        BigDecimal current;
        try {
            current = new BigDecimal(reading == null ? "" : reading.replaceAll("[mM]$", ""));
        } catch (NumberFormatException e) {
            return ReplacementServer.Reply.error(400, "The meter reading must be a number");
        }
        BigDecimal previous = new BigDecimal(account.has("PreMeterRead") ? text(account, "PreMeterRead") : "0");
        if (current.compareTo(previous) < 0)
            return ReplacementServer.Reply.error(400, "The current reading must not be less than the previous reading " + previous.toPlainString());
        BigDecimal factor = new BigDecimal(account.has("MultiplicationFactor") ? text(account, "MultiplicationFactor") : "1");
        BigDecimal consumption = current.subtract(previous).multiply(factor);
        LocalDate from = account.has("PrevReadDate") ? LocalDate.parse(text(account, "PrevReadDate")) : LocalDate.now().minusDays(30);
        long days = Math.max(1, ChronoUnit.DAYS.between(from, LocalDate.now()));
        BigDecimal share = new BigDecimal(days).divide(new BigDecimal(30), 6, RoundingMode.HALF_UP);
        List<JsonObject> tariffs = server.find("tariffs", "RateCat", account.has("RateCat") ? text(account, "RateCat") : "RES");
        List<JsonObject> breakers = server.find("breakerCapacities", "BQCap", text(account, "BQCap"));
        if (tariffs.isEmpty())
            return ReplacementServer.Reply.error(500, "No tariff for the account");
        JsonArray slabs = PublicCalls.slabs(tariffs.get(0), consumption, share);
        BigDecimal amount = PublicCalls.total(slabs);
        for (JsonElement row : slabs) {
            row.getAsJsonObject().addProperty("ContractAcc", text(account, "ContractAccount"));
            row.getAsJsonObject().addProperty("Currency", "SAR");
        }
        BigDecimal rent = breakers.isEmpty() ? BigDecimal.ZERO
                : breakers.get(0).get("MeterRent").getAsBigDecimal().multiply(share).setScale(2, RoundingMode.HALF_UP);
        JsonObject d = new JsonObject();
        d.addProperty("Vkont", text(account, "ContractAccount"));
        d.addProperty("MeterNo", text(account, "MeterNumber"));
        d.addProperty("MultiplicationFactor", factor.toPlainString());
        d.addProperty("PreMeterRead", previous.toPlainString());
        d.addProperty("CurrentMtrRead", current.toPlainString());
        d.addProperty("FromDate", ReplacementServer.msDate(from.toString()));
        d.addProperty("ToDate", ReplacementServer.msDate(LocalDate.now().toString()));
        d.addProperty("NoOfDays", String.valueOf(days));
        d.addProperty("Consumption", consumption.toPlainString());
        d.addProperty("ConsumptionAmt", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("MeterRent", rent.toPlainString());
        d.addProperty("TotalAmt", amount.add(rent).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("Currency", "SAR");
        JsonObject set = new JsonObject();
        set.add("results", slabs);
        d.add("BillEstimate_SlabInfo", set);
        return ReplacementServer.Reply.entity(d);
    }

    /** The files of a ticket: uploaded under its AttachmentId, or linked to its number. */
    private static List<JsonObject> attachments(ReplacementServer server, JsonObject ticket) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : server.table("tawasulAttachments")) {
            JsonObject file = e.getAsJsonObject();
            boolean byId = ticket.has("AttachmentId") && !text(ticket, "AttachmentId").isEmpty()
                    && text(ticket, "AttachmentId").equals(text(file, "AttachmentId"));
            if (byId || text(ticket, "TicketNumber").equals(text(file, "TicketNumber")))
                files.add(file);
        }
        return files;
    }

    private static JsonObject account(ReplacementServer server, String ca) {
        List<JsonObject> found = server.find("contractAccounts", "ContractAccount", ca == null ? "" : ca);
        return found.isEmpty() ? null : found.get(0);
    }

    private static ReplacementServer.Reply notFound(String ca) {
        return ReplacementServer.Reply.error(404, "Contract account " + ca + " was not found");
    }

    private static String text(JsonObject o, String field) {
        return ReplacementServer.text(o, field);
    }

    /** An entity set as OData nests it: {"results": [...]}, its dates turned into /Date(ms)/. */
    private static JsonObject results(JsonElement list) {
        JsonObject set = new JsonObject();
        set.add("results", odata(list));
        return set;
    }

    /** A copy of the value with every yyyy-MM-dd string turned into /Date(ms)/. */
    private static JsonElement odata(JsonElement value) {
        if (value == null || value.isJsonNull())
            return com.google.gson.JsonNull.INSTANCE;
        if (value.isJsonPrimitive()) {
            JsonPrimitive p = value.getAsJsonPrimitive();
            return p.isString() && ISO_DATE.matcher(p.getAsString()).matches() ? new JsonPrimitive(ReplacementServer.msDate(p.getAsString())) : p;
        }
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : value.getAsJsonArray())
                copy.add(odata(e));
            return copy;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet())
            copy.add(e.getKey(), odata(e.getValue()));
        return copy;
    }

    /** A one-page PDF that shows the lines. */
    static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines)
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.US_ASCII).length + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
