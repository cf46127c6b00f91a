/*
 * With no fields, Gson reads any JSON object into an empty instance.
 */
package com.sec.customerservice.models;

public class COMultiOwner {

}
