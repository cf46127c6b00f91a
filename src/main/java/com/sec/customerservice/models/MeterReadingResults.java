/*
 * Declares an empty package-private class, visible only inside this package.
 */
package com.sec.customerservice.models;

class MeterReadingResults {
}
