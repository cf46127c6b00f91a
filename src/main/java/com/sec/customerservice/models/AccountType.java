/*
 * Empty public class whose package-private constructor keeps direct construction inside this
 * package.
 */
package com.sec.customerservice.models;

public class AccountType {

    AccountType() {
    }

}
