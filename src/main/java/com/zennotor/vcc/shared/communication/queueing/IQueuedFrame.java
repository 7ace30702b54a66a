/*
 * Wraps one queued item with its sequence id, sending flag, frame-kind flags, media content type
 * and chunk position.
 */
package com.zennotor.vcc.shared.communication.queueing;

import com.zennotor.vcc.shared.transmission.MediaContent;

public interface IQueuedFrame<TContent> {
	int getId();
	boolean sending();
	void setSending(boolean value);

	boolean isMetaInfo();
	boolean isKeyFrame();
	boolean isLastChunk();

  MediaContent.MediaContentTypes getContentType();

  TContent getContent();

  byte getChunkNo();
  byte getChunkCount();
}
