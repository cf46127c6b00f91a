/*
 * Public class with no state; its package-private constructor can be called directly only from
 * this package.
 */
package com.sec.customerservice.models;

public class AccountAddressDependentEmails {

    AccountAddressDependentEmails() {
    }

}
