/*
 * Public class with no state and a constructor reachable directly only from this package.
 */
package com.sec.customerservice.models;

public class AccountAttachment {

    AccountAttachment() {
    }

}
