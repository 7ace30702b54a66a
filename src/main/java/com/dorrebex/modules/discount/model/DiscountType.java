/*
 * Lists the two kinds a Discount can have, ONLINE and REAL.
 */
package com.dorrebex.modules.discount.model;

public enum DiscountType {

    ONLINE, REAL
}
