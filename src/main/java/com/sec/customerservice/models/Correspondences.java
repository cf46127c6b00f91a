/*
 * Public type without fields; its package-private constructor limits direct construction to this
 * package.
 */
package com.sec.customerservice.models;

public class Correspondences {

    Correspondences() {
    }

}
