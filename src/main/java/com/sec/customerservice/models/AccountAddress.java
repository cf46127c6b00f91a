/*
 * Package-private class with no fields or methods, usable only inside this package.
 */
package com.sec.customerservice.models;

class AccountAddress {

}
