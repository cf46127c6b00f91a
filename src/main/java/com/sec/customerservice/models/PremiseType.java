/*
 * Empty package-private type that Premise holds under the PremiseType key.
 */
package com.sec.customerservice.models;

class PremiseType {

}
