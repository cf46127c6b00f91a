/*
 * Declares an empty public class with no fields or methods.
 */
package com.sec.customerservice.models;

public class MoveInInstallations {

}
