/*
 * Kinds of loyalty-program item, read from the C5 element text by constant name.
 */
package com.dorrebex.modules.loyality.model;

public enum ItemType {

	STATIC, CREDIT_CARD;

}
