package replacementserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Tawasul tickets (complaints, reconnection, Alkahraba friend reports) that several areas send:
 * TawasulRequestSet of both services stores the ticket in table tawasulTickets with a new
 * TicketNumber and status "E0001" (open); TawasulMobileAttachmentSet stores the file in table
 * tawasulAttachments under the AttachmentId that the request names.
 */
class TawasulCalls implements ReplacementServer.Calls {

    @Override
    public void register(ReplacementServer server) {
        ReplacementServer.Handler ticket = request -> {
            JsonObject ticketRecord = request.json();
            ticketRecord.addProperty("TicketNumber", nextNumber(server));
            ticketRecord.addProperty("Status", "E0001");
            ticketRecord.addProperty("CreatedOn", LocalDate.now().toString());
            server.table("tawasulTickets").add(ticketRecord);
            return ReplacementServer.Reply.created(ticketRecord);
        };
        server.on("POST", "ZUMC_ERP_URM_SRV/TawasulRequestSet", ticket);
        server.on("POST", "ZUMC_ERP_UTILITIES_UMC_SRV/TawasulRequestSet", ticket);
        ReplacementServer.Handler attachment = request -> {
            JsonObject file = request.json();
            server.table("tawasulAttachments").add(file);
            return ReplacementServer.Reply.created(file);
        };
        server.on("POST", "ZUMC_ERP_URM_SRV/TawasulMobileAttachmentSet", attachment);
        server.on("POST", "ZUMC_ERP_UTILITIES_UMC_SRV/TawasulMobileAttachmentSet", attachment);
    }

    /** The number of the next ticket. */
    static String nextNumber(ReplacementServer server) {
        return String.valueOf(7000000001L + server.table("tawasulTickets").size());
    }
}
