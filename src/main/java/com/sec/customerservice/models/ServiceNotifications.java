/*
 * Empty type; its package-private constructor limits instantiation to this package.
 */
package com.sec.customerservice.models;

public class ServiceNotifications {
    ServiceNotifications()
    {

    }
}
