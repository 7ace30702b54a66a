/*
 * A callback that receives a SocketContext through completed.
 */
package com.zennotor.util.nio;

public interface CompletionHandler {

	void completed( SocketContext attachment );

}
