/*
 * Stateless class whose package-private constructor limits direct construction to this package.
 */
package com.sec.customerservice.models;

public class AccountAddresses {

    AccountAddresses() {
    }

}
