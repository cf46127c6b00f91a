package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import replacementserver.ReplacementServer.Reply;

/**
 * Account services of a logged-in customer. The billing contracts of the user's contract accounts
 * (table billingContracts, one record per account and process type: BPP fixed bill plan, INSC
 * installment plan, BCAL Hasibati, SMRT smart meter), answered with the account's meter fields;
 * subscribing to and unsubscribing from a fixed bill plan; creating an installment plan (its
 * instalments computed from the amount and count chosen, kept in installmentPlans), reading and
 * deactivating it; smart-meter consumption from a start date, summed by month, week and day from
 * the daily readings (smartMeterDays). Dates are kept as yyyy-MM-dd and answered as /Date(ms)/.
 */
class AccountServicesCalls implements ReplacementServer.Calls {

    private static final String UTIL = "ZUMC_ERP_UTILITIES_UMC_SRV/";
    private static final DateTimeFormatter LENIENT_DATE = DateTimeFormatter.ofPattern("uuuu-M-d");

    @Override
    public String data() {
        return "acservices.json";
    }

    @Override
    public void register(ReplacementServer server) {
        server.on("GET", UTIL + "BillingContractSet", request -> server.forUser(request, "Not logged in", user -> {
            Map<String, String> filter = request.filter();
            String partner = filter.getOrDefault("PartnerNo", text(user, "BusinessPartner"));
            if (!partner.equals(text(user, "BusinessPartner")))
                return Reply.error(403, "Business partner " + partner + " is not yours");
            // without a process type the fixed bill plans are asked for
            String process = filter.getOrDefault("ProcessType", "BPP");
            String only = filter.get("ContractAcc");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject account : server.find("contractAccounts", "BusinessPartner", partner)) {
                String ca = text(account, "ContractAccount");
                if (only != null && !only.equals(ca))
                    continue;
                for (JsonObject contract : server.find("billingContracts", "ContractAcc", ca, "ProcessType", process))
                    rows.add(row(account, contract));
            }
            return Reply.results(rows);
        }));

        // Fixed bill plan: subscribe with the plan's amount and start (a POST after the token fetch).
        server.on("POST", UTIL + "PaymentPlans", request -> server.forUserWithToken(request, "Not logged in", user -> {
            JsonObject body = request.json();
            JsonObject plan = contract(server, user, "Contract", text(body, "ContractID"), "BPP");
            if (plan == null)
                return Reply.error(404, "No fixed bill plan for contract " + text(body, "ContractID"));
            if (!text(plan, "Status").equals("01"))
                return Reply.error(400, "Contract " + text(plan, "Contract") + " is not eligible for the fixed bill plan");
            plan.addProperty("Status", "03");
            plan.addProperty("RequestNo", nextNumber(server, "7000000001", "RequestNo"));
            if (!text(body, "Amount").isEmpty())
                plan.addProperty("Amount", text(body, "Amount"));
            if (!text(body, "StartingMonth").isEmpty())
                plan.addProperty("StartMonth", text(body, "StartingMonth"));
            if (!text(body, "Year").isEmpty())
                plan.addProperty("StartYear", text(body, "Year"));
            return Reply.created(row(account(server, text(plan, "ContractAcc")), plan));
        }));

        // Fixed bill plan: unsubscribe (Type 02) a subscribed plan; it stays "unsubscription in progress".
        server.on("GET", UTIL + "FBPUnSubscribe", request -> server.forUser(request, "Not logged in", user -> {
            String number = String.valueOf(request.param("Contract"));
            JsonObject plan = contract(server, user, "Contract", number, "BPP");
            if (plan == null)
                return Reply.error(404, "No fixed bill plan for contract " + number);
            if (!text(plan, "Status").equals("03") && !text(plan, "Status").equals("06"))
                return Reply.error(400, "Contract " + number + " is not subscribed to the fixed bill plan");
            plan.addProperty("Status", "05");
            return Reply.entity(row(account(server, text(plan, "ContractAcc")), plan));
        }));

        server.on("POST", UTIL + "ActivateInstallmentPlan", request -> server.forUserWithToken(request, "Not logged in", user -> {
            if (!text(user, "BusinessPartner").equals(request.param("AccountID")))
                return Reply.error(403, "Business partner " + request.param("AccountID") + " is not yours");
            String ca = String.valueOf(request.param("ContractAccount"));
            JsonObject contract = contract(server, user, "ContractAcc", ca, "INSC");
            if (contract == null)
                return Reply.error(404, "Contract account " + ca + " was not found");
            JsonObject account = account(server, ca);
            if (text(contract, "InsPlanStatus").equals("A"))
                return Reply.error(400, "Contract account " + ca + " has an active installment plan already");
            if (!text(contract, "Status").equals("01"))
                return Reply.error(400, text(contract, "Reason").isEmpty() ? "Contract account " + ca + " is not eligible for an installment plan" : text(contract, "Reason"));
            int count;
            BigDecimal amount;
            try {
                count = Integer.parseInt(String.valueOf(request.param("NoOfInstallment")));
                // an OData decimal literal: 250.75m
                amount = new BigDecimal(String.valueOf(request.param("InstallmentAmount")).replaceAll("[mM]$", ""));
            } catch (NumberFormatException e) {
                return Reply.error(400, "The amount and the number of installments must be numbers");
            }
            if (count < 3 || count > 6)
                return Reply.error(400, "An installment plan has 3 to 6 installments");
            BigDecimal due = new BigDecimal(text(row(account, contract), "Amount"));
            if (amount.compareTo(due) != 0)
                return Reply.error(400, "The plan must cover the due amount of " + due.setScale(2, RoundingMode.HALF_UP).toPlainString() + " SAR");
            String planNo = nextNumber(server, "8000000001", "InstPlanNo");
            String requestNo = nextNumber(server, "7000000001", "RequestNo");
            // whole-riyal instalments; the last one takes the rest
            BigDecimal each = amount.divide(new BigDecimal(count), 0, RoundingMode.DOWN);
            BigDecimal last = amount.subtract(each.multiply(new BigDecimal(count - 1)));
            LocalDate first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1);
            for (int i = 1; i <= count; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("AccountID", text(user, "BusinessPartner"));
                item.addProperty("ContractAccount", ca);
                item.addProperty("Contract", text(contract, "Contract"));
                item.addProperty("InstPlanNo", planNo);
                item.addProperty("InstItemNo", String.format("%04d", i));
                item.addProperty("NoOfInstallment", String.format("%04d", count));
                item.addProperty("InstallmentDate", first.plusMonths(i - 1).toString());
                item.addProperty("StartPeriod", first.toString());
                item.addProperty("EndPeriod", first.plusMonths(count - 1).toString());
                item.addProperty("InstallmentAmount", (i == count ? last : each).setScale(2, RoundingMode.HALF_UP).toPlainString());
                item.addProperty("Currency", "SAR");
                item.addProperty("Category", "");
                item.addProperty("CategoryDesc", "");
                item.addProperty("InstType", "");
                item.addProperty("PaidStatus", "Not Paid");
                item.addProperty("RemBalance", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                item.addProperty("ProcessType", "INSC");
                item.addProperty("InsPlanStatus", "A");
                server.table("installmentPlans").add(item);
            }
            contract.addProperty("InsPlanStatus", "A");
            contract.addProperty("Status", "03");
            contract.addProperty("RequestNo", requestNo);
            contract.addProperty("NoOfInstallment", String.valueOf(count));
            contract.addProperty("Amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject d = new JsonObject();
            d.addProperty("RequestNo", requestNo);
            d.addProperty("InstPlanNo", planNo);
            d.addProperty("ContractAccount", ca);
            d.addProperty("AccountID", text(user, "BusinessPartner"));
            d.addProperty("InstallmentAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.addProperty("NoOfInstallment", String.valueOf(count));
            return Reply.created(d);
        }));

        // The instalments of an account's plans, the newest plan first.
        server.on("GET", UTIL + "BillInstallmentPlanSet", request -> server.forUser(request, "Not logged in", user -> {
            String ca = request.filter().getOrDefault("ContractAccount", "");
            JsonObject account = account(server, ca);
            if (account != null && !text(account, "BusinessPartner").equals(text(user, "BusinessPartner")))
                return Reply.error(403, "Contract account " + ca + " is not yours");
            List<JsonObject> items = server.find("installmentPlans", "ContractAccount", ca);
            items.sort((a, b) -> {
                int byPlan = text(b, "InstPlanNo").compareTo(text(a, "InstPlanNo"));
                return byPlan != 0 ? byPlan : text(a, "InstItemNo").compareTo(text(b, "InstItemNo"));
            });
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : items)
                rows.add(dated(item, "InstallmentDate", "StartPeriod", "EndPeriod"));
            return Reply.results(rows);
        }));

        // Sent with the token only (no Authorization): the token and AccountID name the customer.
        server.on("POST", UTIL + "DeactivateInstallmentPlan", request -> {
            if (!server.validToken(request))
                return Reply.error(403, "CSRF token validation failed");
            String planNo = String.valueOf(request.param("InstPlanNo")), ca = String.valueOf(request.param("ContractAccount"));
            List<JsonObject> items = server.find("installmentPlans", "InstPlanNo", planNo, "ContractAccount", ca);
            if (items.isEmpty())
                return Reply.error(404, "Installment plan " + planNo + " was not found");
            if (!text(items.get(0), "AccountID").equals(request.param("AccountID")))
                return Reply.error(403, "Installment plan " + planNo + " is not yours");
            if (!text(items.get(0), "InsPlanStatus").equals("A"))
                return Reply.error(400, "Installment plan " + planNo + " is not active");
            for (JsonObject item : items) {
                item.addProperty("InsPlanStatus", "I");
                item.addProperty("RemBalance", "0.00");
            }
            for (JsonObject contract : server.find("billingContracts", "ContractAcc", ca, "ProcessType", "INSC")) {
                contract.addProperty("InsPlanStatus", "I");
                contract.addProperty("Status", "01");
            }
            return Reply.entity(dated(items.get(0), "InstallmentDate", "StartPeriod", "EndPeriod"));
        });

        server.on("GET", UTIL + "SmartMeterConHeaderSet", request -> server.forUser(request, "Not logged in", user -> {
            Matcher m = Pattern.compile("Vkont='([^']*)',ConDate=datetime'([0-9-]+)T").matcher(request.key == null ? "" : request.key);
            if (!m.find())
                return Reply.error(400, "A contract account and a start date are needed");
            String ca = m.group(1);
            LocalDate from;
            try {
                from = LocalDate.parse(m.group(2), LENIENT_DATE);
            } catch (DateTimeParseException e) {
                return Reply.error(400, "The start date " + m.group(2) + " is not a date");
            }
            JsonObject meter = contract(server, user, "ContractAcc", ca, "SMRT");
            if (meter == null)
                return Reply.error(404, "Contract account " + ca + " has no smart meter");
            LocalDate installed = LocalDate.parse(text(meter, "SmInstDate"));
            if (from.isBefore(installed))
                return Reply.error(400, "The start date is before the smart meter was installed on " + installed);
            return consumption(server, ca, from, installed);
        }));
    }

    /** Months from the start date's month, weeks of seven days from the start date, and the first 31 days. */
    private static Reply consumption(ReplacementServer server, String ca, LocalDate from, LocalDate installed) {
        Map<LocalDate, BigDecimal> months = new LinkedHashMap<>(), weeks = new LinkedHashMap<>(), days = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int dayCount = 0;
        for (JsonObject reading : server.find("smartMeterDays", "Vkont", ca)) {
            LocalDate day = LocalDate.parse(text(reading, "Date"));
            if (day.isBefore(from))
                continue;
            BigDecimal kwh = new BigDecimal(text(reading, "Consumption"));
            total = total.add(kwh);
            dayCount++;
            months.merge(day.withDayOfMonth(1), kwh, BigDecimal::add);
            weeks.merge(from.plusWeeks(ChronoUnit.WEEKS.between(from, day)), kwh, BigDecimal::add);
            if (day.isBefore(from.plusDays(31)))
                days.put(day, kwh);
        }
        if (dayCount == 0)
            return Reply.error(404, "No consumption was recorded from " + from);
        JsonArray rows = new JsonArray();
        months.keySet().stream().sorted().forEach(month -> rows.add(reading(ca, "M", month, months.get(month))));
        weeks.keySet().stream().sorted().forEach(week -> rows.add(reading(ca, "W", week, weeks.get(week))));
        days.keySet().stream().sorted().forEach(day -> rows.add(reading(ca, "D", day, days.get(day))));
        JsonObject d = new JsonObject();
        d.addProperty("Vkont", ca);
        d.addProperty("ConDate", ReplacementServer.msDate(from.toString()));
        d.addProperty("SmInstDate", ReplacementServer.msDate(installed.toString()));
        d.addProperty("AvgDaily", total.divide(new BigDecimal(dayCount), 2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("AvgWeekly", total.divide(new BigDecimal(weeks.size()), 2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("AvgMonthly", total.divide(new BigDecimal(months.size()), 2, RoundingMode.HALF_UP).toPlainString());
        JsonObject set = new JsonObject();
        set.add("results", rows);
        d.add("SMHeader_Consumption", set);
        return Reply.entity(d);
    }

    private static JsonObject reading(String ca, String interval, LocalDate date, BigDecimal kwh) {
        JsonObject row = new JsonObject();
        row.addProperty("Vkont", ca);
        row.addProperty("IntervalTy", interval);
        row.addProperty("ConDate", ReplacementServer.msDate(date.toString()));
        row.addProperty("Consumption", kwh.toPlainString());
        return row;
    }

    /** A billing contract as the app reads it: the record with the partner, meter and property of its account. */
    private static JsonObject row(JsonObject account, JsonObject contract) {
        JsonObject row = contract.deepCopy();
        row.addProperty("PartnerNo", text(account, "BusinessPartner"));
        row.addProperty("MeterNo", text(account, "MeterNumber"));
        row.addProperty("PropertyName", text(account, "Nickname"));
        switch (text(contract, "ProcessType")) {
            case "INSC":
                // the due amount of an account without a plan is its balance
                if (text(contract, "Amount").isEmpty())
                    row.addProperty("Amount", text(account, "Balance"));
                break;
            case "BCAL":
                row.addProperty("MultiplicationFactor", text(account, "MultiplicationFactor"));
                row.addProperty("BreakerCap", text(account, "BQCap"));
                row.addProperty("MeterDecimal", text(account, "MeterDecimal"));
                row.addProperty("PrevMeterRead", text(account, "PreMeterRead"));
                row.addProperty("PrevReadDate", ReplacementServer.msDate(text(account, "PrevReadDate")));
                row.addProperty("PrevBillDate", ReplacementServer.msDate(text(account, "PrevBillDate")));
                break;
            case "SMRT":
                row.addProperty("SmInstDate", ReplacementServer.msDate(text(contract, "SmInstDate")));
                break;
            default:
                break;
        }
        return row;
    }

    /** The user's billing contract of a process type whose field has the value, or null. */
    private static JsonObject contract(ReplacementServer server, JsonObject user, String field, String value, String process) {
        for (JsonObject contract : server.find("billingContracts", field, value, "ProcessType", process)) {
            JsonObject account = account(server, text(contract, "ContractAcc"));
            if (account != null && text(account, "BusinessPartner").equals(text(user, "BusinessPartner")))
                return contract;
        }
        return null;
    }

    private static JsonObject account(ReplacementServer server, String ca) {
        List<JsonObject> found = server.find("contractAccounts", "ContractAccount", ca);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the highest number kept under that field in billingContracts and installmentPlans. */
    private static String nextNumber(ReplacementServer server, String first, String field) {
        long next = Long.parseLong(first);
        for (String table : new String[]{"billingContracts", "installmentPlans"}) {
            for (JsonElement e : server.table(table)) {
                String value = text(e.getAsJsonObject(), field);
                if (value.matches("\\d+") && Long.parseLong(value) >= next)
                    next = Long.parseLong(value) + 1;
            }
        }
        return String.valueOf(next);
    }

    private static JsonObject dated(JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String field : fields)
            copy.addProperty(field, ReplacementServer.msDate(text(record, field)));
        return copy;
    }

    private static String text(JsonObject o, String field) {
        return ReplacementServer.text(o, field);
    }
}
