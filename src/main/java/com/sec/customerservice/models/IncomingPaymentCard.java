/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sec.customerservice.models;

class IncomingPaymentCard {
}
