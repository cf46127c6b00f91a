/*
 * Public class with no fields, and a constructor that code outside this package cannot call
 * directly.
 */
package com.sec.customerservice.models;

public class AccountAddressDependentMobilePhones {

    AccountAddressDependentMobilePhones() {
    }

}
