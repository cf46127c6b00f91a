/*
 * Declares no fields, so Gson ignores every member of the JSON it is read from.
 */
package com.sec.customerservice.models;

public class PayFortCard {

}
