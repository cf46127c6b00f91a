/*
 * An empty package-private class with no fields or methods.
 */
package com.sec.customerservice.Utility;

class Innererror {

}
