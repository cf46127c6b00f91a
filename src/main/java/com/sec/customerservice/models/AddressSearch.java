/*
 * Public class with no state; its constructor is callable directly only within this package.
 */
package com.sec.customerservice.models;

public class AddressSearch {

    AddressSearch() {
    }
}
