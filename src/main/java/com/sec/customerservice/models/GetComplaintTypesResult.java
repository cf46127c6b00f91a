package com.sec.customerservice.models;

/**
 * One record of GetComplaintTypesAdapter's "results" array. No caller reads its properties yet,
 * so none are mapped and Gson skips the record's content.
 */
public class GetComplaintTypesResult {

}
