package com.sec.customerservice.Utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of an OData error body: its code, its message in the request's language and
 * the server's inner error.
 */
public class retroError {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("innererror")
    @Expose
    private Innererror innererror;

    public String getCode() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message {

        @SerializedName("lang")
        @Expose
        private String lang;

        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }
    }
}
