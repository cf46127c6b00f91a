package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The public screens: office locations, the Alkahraba friend categories, the bill calculator's
 * tariffs, breaker capacities and bill by slab rates (tables in public.json), and the token
 * fetch of the Alkahraba friend form.
 */
class PublicCalls implements ReplacementServer.Calls {

    @Override
    public String data() {
        return "public.json";
    }

    @Override
    public void register(ReplacementServer server) {
        server.on("GET", "ZUMC_ERP_URM_SRV/OfficeLocationSet", request -> ReplacementServer.Reply.results(ReplacementServer.records(server.table("offices"))));
        server.on("GET", "ZUMC_ERP_URM_SRV/BreakerCapacitySet", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject breaker : ReplacementServer.records(server.table("breakerCapacities"))) {
                JsonObject row = new JsonObject();
                row.add("BQCap", breaker.get("BQCap"));
                row.add("BQCapDesc", breaker.get("BQCapDesc"));
                list.add(row);
            }
            return ReplacementServer.Reply.results(list);
        });
        server.on("GET", "ZUMC_ERP_URM_SRV/TarrifTypeSet", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tariff : ReplacementServer.records(server.table("tariffs"))) {
                JsonObject row = new JsonObject();
                row.add("RateCat", tariff.get("RateCat"));
                row.add("RateCatDesc", tariff.get("RateCatDesc"));
                list.add(row);
            }
            return ReplacementServer.Reply.results(list);
        });
        server.on("GET", "ZUMC_ERP_URM_SRV/RequestCategorySet", request -> ReplacementServer.Reply.results(ReplacementServer.records(server.table("friendCategories"))));
        server.on("GET", "ZUMC_ERP_URM_SRV/BillCalculatorSet", request -> billCalculation(server, request.filter()));
        // The form's token fetch: the server core hands out the x-csrf-token and session cookie.
        server.on("POST", "ZUMC_ERP_URM_SRV/", request -> ReplacementServer.Reply.json(200, new JsonObject()));
    }

    /**
     * The bill of a consumption over a number of days: each slab of the tariff (its upper bound
     * in kWh for 30 days, prorated to the days) is charged at its price in halalas per kWh, and
     * the breaker's monthly meter fee is prorated too.
     */
    private static ReplacementServer.Reply billCalculation(ReplacementServer server, Map<String, String> filter) {
        List<JsonObject> tariffs = server.find("tariffs", "RateCat", filter.getOrDefault("RateCat", ""));
        List<JsonObject> breakers = server.find("breakerCapacities", "BQCap", filter.getOrDefault("Bqcap", ""));
        BigDecimal consumption, days;
        try {
            consumption = new BigDecimal(filter.getOrDefault("Consumption", ""));
            days = new BigDecimal(filter.getOrDefault("ConsDays", ""));
        } catch (NumberFormatException e) {
            return ReplacementServer.Reply.error(400, "Consumption and days must be numbers");
        }
        if (tariffs.isEmpty() || breakers.isEmpty())
            return ReplacementServer.Reply.error(400, "Unknown tariff or breaker capacity");
        if (consumption.signum() < 0 || days.signum() <= 0)
            return ReplacementServer.Reply.error(400, "Consumption and days must be positive");
        BigDecimal share = days.divide(new BigDecimal(30), 6, RoundingMode.HALF_UP);
        JsonArray slabs = slabs(tariffs.get(0), consumption, share);
        BigDecimal total = total(slabs);
        BigDecimal rent = breakers.get(0).get("MeterRent").getAsBigDecimal().multiply(share).setScale(2, RoundingMode.HALF_UP);
        JsonObject result = new JsonObject();
        result.addProperty("RateCat", filter.get("RateCat"));
        result.addProperty("Bqcap", filter.get("Bqcap"));
        result.addProperty("Consumption", consumption.toPlainString());
        result.addProperty("ConsDays", days.toPlainString());
        result.addProperty("ConsAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("MeterRent", rent.toPlainString());
        result.addProperty("TotalAmount", total.add(rent).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject slabSet = new JsonObject();
        slabSet.add("results", slabs);
        result.add("SlabInfoSet", slabSet);
        List<JsonObject> results = new ArrayList<>();
        results.add(result);
        return ReplacementServer.Reply.results(results);
    }

    /**
     * The slabs that charge a consumption: each slab of the tariff (its upper bound in kWh for 30
     * days, times share) at its price in halalas per kWh, as rows of Slab, ConsumptionPerSlab,
     * PricePerSlab and ConsumptionAmountPerSlab.
     */
    static JsonArray slabs(JsonObject tariff, BigDecimal consumption, BigDecimal share) {
        BigDecimal left = consumption, lower = BigDecimal.ZERO;
        JsonArray slabs = new JsonArray();
        int number = 1;
        for (JsonElement e : tariff.getAsJsonArray("Slabs")) {
            JsonObject slab = e.getAsJsonObject();
            BigDecimal price = slab.get("PricePerKwh").getAsBigDecimal();
            BigDecimal kwh = left;
            if (slab.has("UpTo")) {
                BigDecimal upper = slab.get("UpTo").getAsBigDecimal().multiply(share);
                kwh = left.min(upper.subtract(lower).max(BigDecimal.ZERO));
                lower = upper;
            }
            if (kwh.signum() <= 0)
                break;
            JsonObject row = new JsonObject();
            row.addProperty("Slab", String.valueOf(number++));
            row.addProperty("ConsumptionPerSlab", kwh.setScale(0, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("PricePerSlab", price.toPlainString());
            row.addProperty("ConsumptionAmountPerSlab", kwh.multiply(price).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
            slabs.add(row);
            left = left.subtract(kwh);
        }
        return slabs;
    }

    /** The amount of the slab rows. */
    static BigDecimal total(JsonArray slabs) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement row : slabs)
            total = total.add(row.getAsJsonObject().get("ConsumptionAmountPerSlab").getAsBigDecimal());
        return total;
    }

}
