/*
 * Declares an empty package-private class, visible only within this package.
 */
package com.sec.customerservice.models;

class BillToAccountAddress {
}
