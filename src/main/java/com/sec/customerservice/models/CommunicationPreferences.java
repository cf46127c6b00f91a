/*
 * Empty holder whose package-private constructor limits new to this package.
 */
package com.sec.customerservice.models;

public class CommunicationPreferences {

    CommunicationPreferences() {
    }

}
