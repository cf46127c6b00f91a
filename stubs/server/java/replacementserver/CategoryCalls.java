package replacementserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The request categories that complaints, outages and contact us offer (table
 * requestCategories): GetRequestCategory of both services with an optional ReqCat, which '' or
 * no value leaves open.
 */
class CategoryCalls implements ReplacementServer.Calls {

    @Override
    public void register(ReplacementServer server) {
        ReplacementServer.Handler byCategory = request -> {
            String category = request.param("ReqCat");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("requestCategories")) {
                JsonObject row = e.getAsJsonObject();
                if (category == null || category.isEmpty() || category.equals(ReplacementServer.text(row, "ReqCat")))
                    found.add(row);
            }
            return ReplacementServer.Reply.results(found);
        };
        server.on("GET", "ZUMC_ERP_UTILITIES_UMC_SRV/GetRequestCategory", byCategory);
        server.on("GET", "ZUMC_ERP_URM_SRV/GetRequestCategory", byCategory);
    }
}
