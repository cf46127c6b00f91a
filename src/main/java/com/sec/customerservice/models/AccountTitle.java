/*
 * Public class with no fields; outside this package its constructor cannot be called directly.
 */
package com.sec.customerservice.models;

public class AccountTitle {

    AccountTitle() {
    }
}
