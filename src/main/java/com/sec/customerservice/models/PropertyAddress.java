package com.sec.customerservice.models;

/**
 * Nested "PropertyAddress" object of a building property declaration. No caller reads its
 * members yet, so Gson ignores the keys inside it.
 */
public class PropertyAddress {

}
