/*
 * Empty public class with no fields and the default public constructor.
 */
package com.sec.customerservice.models;

public class ActivePaymentPlan {

}
