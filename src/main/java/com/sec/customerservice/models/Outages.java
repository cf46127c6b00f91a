/*
 * Public type whose only constructor is package-private, so code outside this package cannot
 * instantiate it.
 */
package com.sec.customerservice.models;

public class Outages {

    Outages() {

    }

}
