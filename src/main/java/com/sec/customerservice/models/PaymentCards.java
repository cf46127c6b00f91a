/*
 * Has no fields, and only code in this package can call its constructor.
 */
package com.sec.customerservice.models;

public class PaymentCards {
    PaymentCards() {

    }
}
