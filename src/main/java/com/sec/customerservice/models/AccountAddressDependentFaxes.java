/*
 * Holds no data, and its package-private constructor blocks direct construction from outside this
 * package.
 */
package com.sec.customerservice.models;

public class AccountAddressDependentFaxes {

    AccountAddressDependentFaxes() {
    }

}
