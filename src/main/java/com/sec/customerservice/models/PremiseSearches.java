/*
 * Declares no members, and Premise uses it as a field type.
 */
package com.sec.customerservice.models;

class PremiseSearches {

}
