/*
 * A callback handed a SerializationReader to read from.
 */
package com.zennotor.util.nio;

import serialization2.SerializationReader;

public interface ChannelHandler {

	void handle( SerializationReader stream );
	
}
