/*
 * Public class with no fields; its package-private constructor restricts direct construction to
 * this package.
 */
package com.sec.customerservice.models;

public class AccountBalance {

    AccountBalance() {
    }

}
