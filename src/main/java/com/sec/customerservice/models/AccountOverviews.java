/*
 * Holds no state; its constructor is package-private, so other packages cannot call it directly.
 */
package com.sec.customerservice.models;

public class AccountOverviews {

    AccountOverviews() {
    }
}
