/*
 * Outgoing media queue contract: enqueue, take the next item, and remove by sequence number.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.vcc.shared.transmission.MediaContent;

public interface IChannelQueueingPolicy
{
  void addToQueue(MediaContent content);
  MediaContent getLast();
  void remove(int seqNo);
}
