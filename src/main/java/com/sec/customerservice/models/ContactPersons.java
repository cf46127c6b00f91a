/*
 * An empty class, visible only within this package, with no fields or methods.
 */
package com.sec.customerservice.models;

class ContactPersons {
}
