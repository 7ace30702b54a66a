package com.dorrebex.modules.message.model;

/**
 * An enumeration defining some properties of the message.
 * 
 * 
 */
public enum MessageProperties {
	/**
	 * Constants are used as spelled, so renaming one changes name() for any text matching.
	 */
	READED, DELETED
}
