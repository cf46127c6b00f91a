/*
 * Package-private class with no members, visible only within this package.
 */
package com.sec.customerservice.models;

class ActiveBudgetBillingPlan {

}
