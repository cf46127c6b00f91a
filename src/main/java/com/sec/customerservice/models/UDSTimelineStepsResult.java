package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of a UDS request timeline. Serializable because it is held by UDSTimelineSteps,
 * which travels inside a Serializable request.
 */
public class UDSTimelineStepsResult implements Serializable {

    @SerializedName("StepTitle")
    @Expose
    private String stepTitle;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ExecutionDate")
    @Expose
    private String executionDate;

    public String getStepTitle() {
        return stepTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getExecutionDate() {
        return executionDate;
    }
}
