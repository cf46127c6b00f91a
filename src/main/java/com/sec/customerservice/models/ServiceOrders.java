/*
 * Holds no state; the package-private constructor limits creation to this package.
 */
package com.sec.customerservice.models;

public class ServiceOrders {
    ServiceOrders()
    {

    }
}
