/*
 * Public class with no fields whose constructor is callable directly only within this package.
 */
package com.sec.customerservice.models;

public class AccountRelationships {

    AccountRelationships() {
    }
}
