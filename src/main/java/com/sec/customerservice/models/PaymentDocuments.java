/*
 * Holds no state, and its constructor is visible only inside this package.
 */
package com.sec.customerservice.models;

public class PaymentDocuments {
    PaymentDocuments() {

    }
}
