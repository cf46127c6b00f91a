/*
 * Empty type whose package-private constructor limits creation to classes in this package.
 */
package com.sec.customerservice.models;

public class StandardAccountAddress {

    StandardAccountAddress(){}
}
