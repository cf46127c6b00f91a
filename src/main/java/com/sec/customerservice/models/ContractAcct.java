/*
 * Package-private type declaring no fields, methods or explicit constructors.
 */
package com.sec.customerservice.models;

class ContractAcct {

}
