/*
 * Public class with no fields; its constructor is visible only within this package.
 */
package com.sec.customerservice.models;

public class AccountAddressUsages {

    AccountAddressUsages() {
    }

}
