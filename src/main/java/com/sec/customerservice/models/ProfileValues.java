/*
 * Declares no members and is visible only inside this package.
 */
package com.sec.customerservice.models;

class ProfileValues {

}
