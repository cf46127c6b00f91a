/*
 * A fieldless model: Gson parses any JSON object here into an empty instance.
 */
package com.sec.customerservice.models;

class ContractAccountBalance {
}
