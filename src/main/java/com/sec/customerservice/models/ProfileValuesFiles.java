/*
 * Has no fields or methods, and only this package can refer to it.
 */
package com.sec.customerservice.models;

class ProfileValuesFiles {

}
