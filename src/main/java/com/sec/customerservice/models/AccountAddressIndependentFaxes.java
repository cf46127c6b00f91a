/*
 * Empty public class whose package-private constructor cannot be called directly from other
 * packages.
 */
package com.sec.customerservice.models;

public class AccountAddressIndependentFaxes {

    AccountAddressIndependentFaxes() {
    }
}
