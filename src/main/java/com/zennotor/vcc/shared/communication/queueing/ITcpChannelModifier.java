/*
 * Adjusts socket connect arguments and creates an IChannelQueueingPolicy.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.util.nio.SocketContext;

public interface ITcpChannelModifier {
	void modifyConnectEventArgs(SocketContext socketContext);
	IChannelQueueingPolicy createQueueingPolicy();
}
