/*
 * Stateless class with a constructor visible only inside this package.
 */
package com.sec.customerservice.models;

public class AccountSex {

    AccountSex() {
    }
}
