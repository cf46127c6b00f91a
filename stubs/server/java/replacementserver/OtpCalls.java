package replacementserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * One-time passwords of every process (SendOTPSet of both services): a call with an empty
 * OTPNumber makes a code for the mobile number and process, keeps it and prints it on the console;
 * a call with a code answers whether it matches the one kept (a matched code is used up).
 * Other calls can check a code the same way with server.checkOtp.
 */
class OtpCalls implements ReplacementServer.Calls {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(ReplacementServer server) {
        ReplacementServer.Handler sendOtp = request -> {
            Map<String, String> keys = request.keys();
            String mobile = keys.getOrDefault("MobileNumber", ""), code = keys.getOrDefault("OTPNumber", "");
            String process = keys.getOrDefault("ProcessType", "");
            JsonObject answer = new JsonObject();
            for (String key : keys.keySet())
                answer.addProperty(key, keys.get(key));
            if (code.isEmpty()) {
                server.makeOtp(mobile, process);
                answer.addProperty("OTPValidated", false);
            } else {
                answer.addProperty("OTPValidated", server.checkOtp(mobile, process, code));
            }
            return ReplacementServer.Reply.entity(answer);
        };
        server.on("GET", "ZUMC_ERP_URM_SRV/SendOTPSet", sendOtp);
        server.on("GET", "ZUMC_ERP_UTILITIES_UMC_SRV/SendOTPSet", sendOtp);
    }

    static String newCode() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }
}
