/*
 * Keeps recently added MediaContent items, capped by their total serialized size, so that items
 * newer than a given sequence number can be fetched again. Both add and getSince run under the
 * same NamedLock through a TimedLock.
 */
package com.zennotor.vcc.shared.communication;

import com.zennotor.vcc.shared.transmission.MediaContent;

import java.util.LinkedList;

import app.sync.NamedLock;
import app.sync.TimedLock;

import serialization2.ByteSegment;
import serialization2.SerializationStream;

import timber.log.Timber;

public class ChannelBuffer {
	private LinkedList<MediaContent> buffer = new LinkedList<MediaContent>();

	private int bufferSize = 0;
	private int maxBufferSize = 100 * 1024;
	public int LastReceivedSequenceNo = 0;

	private SerializationStream sendTempStream = SerializationStream.createGrowable("ChannelBuffer-");
	private NamedLock bufferLockSyncObject = new NamedLock("bufferLockSyncObject");

	/**
	 * Measures an item by serializing it into the shared scratch stream and then clearing it.
	 * Callers hold the buffer lock so that two items never share the stream at once.
	 */
	private ByteSegment getFromMediaContent(MediaContent c) {
		c.serialize(sendTempStream);
		ByteSegment value = sendTempStream.toSegment();
		sendTempStream.clear();
		return value;
	}

	public void add(MediaContent content)
	{
		// Items of type Content are never stored.
		if (content.type==MediaContent.MediaContentTypes.Content)
			return;

		TimedLock tl = new TimedLock(bufferLockSyncObject);
		try{
			tl.acquire();
			bufferSize+=getFromMediaContent(content).getLength();
			buffer.push(content);
				Timber.d("ChannelBuffer added. Now bufferSize:%s", bufferSize);

			// While the total exceeds 100 KiB, items are popped from the head of the list. Each
			// one is serialized again to learn how much size to subtract.
			while (bufferSize>maxBufferSize) {
					Timber.w("ChannelBuffer oversize. Now bufferSize:%s", bufferSize);
				ByteSegment bs = getFromMediaContent(buffer.pop());
				bufferSize -= bs.getLength();
					Timber.w("ChannelBuffer removed. Now bufferSize:%s", bufferSize);
			}
		} catch (Exception e){
				Timber.e(e, "Adding to ChannelBuffer error");
		} finally {
			tl.release();
		}
	}

	/**
	 * Collects the items whose sequenceNo is strictly greater than the argument. Each match is
	 * pushed to the front, so the result is reversed relative to the buffer's order: a buffer of
	 * 7,6,5 queried with 5 returns 6,7. On an exception, the error is logged and the partial list
	 * is returned.
	 */
	public LinkedList<MediaContent> getSince(int sequenceNo) {
		LinkedList<MediaContent> ret = new LinkedList<MediaContent>();
		TimedLock tl = new TimedLock(bufferLockSyncObject);
		try{
			tl.acquire();
			for (MediaContent item:buffer){
				if (item.sequenceNo>sequenceNo){
					ret.push(item);
				}
			}
		} catch (Exception e){
				Timber.e(e, "error");
		} finally {
			tl.release();
		}
		return ret;
	}
}
