package com.dorrebex.modules.message.model;

/**
 * An enumeration defining a type of the message
 * 
 * 
 */
public enum MessageType {
	/**
	 * MessageInfo parses C8 by exact constant name, so renaming a constant breaks existing XML.
	 */
	SENT, RECEIVED
}
