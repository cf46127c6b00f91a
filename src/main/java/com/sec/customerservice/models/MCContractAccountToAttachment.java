package com.sec.customerservice.models;

/**
 * The expanded "MCContractAccountToAttachment" navigation of MCContractAccounts. The payload has
 * the usual {"results":[...]} shape, but no caller reads its content yet, so no members are mapped
 * and Gson skips everything inside it.
 */
public class MCContractAccountToAttachment {

}
