package replacementserver;

import com.google.gson.JsonObject;

/** The mobile configuration that the landing screen reads: app version and switches, per channel. */
class ConfigCalls implements ReplacementServer.Calls {

    @Override
    public void register(ReplacementServer server) {
        server.on("GET", "ZUMC_ERP_URM_SRV/MobileConfigSet", request -> {
            String channel = request.keys().values().stream().findFirst().orElse("");
            for (JsonObject config : server.find("mobileConfig", "RequestFrom", channel))
                return ReplacementServer.Reply.entity(config);
            return ReplacementServer.Reply.error(404, "No configuration for channel " + channel);
        });
    }
}
