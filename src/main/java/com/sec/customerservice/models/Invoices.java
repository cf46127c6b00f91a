/*
 * Declares a public class with no fields and only a package-private constructor.
 */
package com.sec.customerservice.models;

public class Invoices {
    Invoices() {
    }
}
