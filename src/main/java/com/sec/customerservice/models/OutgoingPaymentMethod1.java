/*
 * Declares a member-less type visible only inside the models package.
 */
package com.sec.customerservice.models;

class OutgoingPaymentMethod1 {
}
