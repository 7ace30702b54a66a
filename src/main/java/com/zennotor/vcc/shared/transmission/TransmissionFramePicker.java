package com.zennotor.vcc.shared.transmission;

import com.zennotor.vcc.android.logging.TraceLog;

import java.util.LinkedList;
import java.util.List;

import serialization2.SerializationReader;
import serialization2.SerializationStream;

import app.sync.TimedLock;
import app.sync.NamedLock;

import timber.log.Timber;

/**
 * Accumulates incoming bytes and splits them into frames that begin with an int length covering
 * the whole frame, header included. Bytes arrive under one lock and parsed frames are queued under
 * another.
 */
public class TransmissionFramePicker implements ITransmissionFramePicker {

	/**
	 * All parsed TransmissionFrame items are in this collection.
	 */
	protected List<TransmissionFrame> unreadFrames = new LinkedList<TransmissionFrame>();

	/**
	 * SyncObject synchronizes the access to and the modification of the data
	 * (frameStream).
	 */
	private NamedLock dataSyncObject = new NamedLock("dataSyncObject");

	/**
	 * SyncObject synchronizes the access to and the modification of the unreadFrames.
	 */
	private NamedLock unreadFramesSyncObject = new NamedLock("unreadFramesSyncObject");

	/**
	 * Holds all received and unparsed bytes.
	 */
	private final SerializationStream frameStream;
	
	/**
	 * Constructor.
	 * 
	 * @param uniqueServerName
	 *            The unique name of the server, used in the name of the internal buffer.
	 */
	public TransmissionFramePicker(String uniqueServerName) {
		frameStream = SerializationStream.createGrowable("TFPBuffer-"+uniqueServerName);
	}

	/**
	 * Adds an unread frame into the unreadFrames collection.
	 * 
	 * @param unreadFrame
	 *            The unread frame that will be added into the unreadFrames
	 *            collection.
	 */
	private void addUnreadFrame(TransmissionFrame unreadFrame) {
		TimedLock unreadFramesTimedLock = new TimedLock(unreadFramesSyncObject);
		try {
			unreadFramesTimedLock.acquire();

			unreadFrames.add(unreadFrame);
		} catch (Exception exception) {
			Timber.e(exception, "addUnreadFrame.error");
		} finally {
			unreadFramesTimedLock.release();
		}
	}

	/**
	 * Processes the data stored in the created stream. If a frame is found, it
	 * is parsed out of the stream and added to the internal list.
	 */
	private void extractFrames() {
		// Loops until fewer bytes than a header remain, so one append can yield several frames or
		// none.
		while (frameStream.remaining() >= TransmissionFrame.getHeaderLength()) {
			// read length
			frameStream.mark();
			// The length is read only to look at it; reset() returns to the frame start because
			// the frame is parsed from its first byte, length included.
			int frameLength = frameStream.getInt();
			frameStream.reset();

			// Any exception here is caught and logged by appendData, and the stream position stays
			// at this length field.
			if (frameLength < TransmissionFrame.getHeaderLength()) {
				throw new RuntimeException(
						"The length is shorter than header length: "
								+ frameLength);
			} else if (frameStream.remaining() >= frameLength) {
				// the frame data starts with its length
				TransmissionFrame frame = TransmissionFrame
						.fromSerializationStream(frameStream.limitedView(frameLength));

				// Moves past the whole frame so the next pass reads the length of the following
				// frame.
				frameStream.skip(frameLength);

				TraceLog.trace("Extracted frame of length %s", frameLength);

				// add object synchronized
				addUnreadFrame(frame);
			} else {
				// A partial frame stays in the stream until later appends complete it.
				break;
			}
		}
	}

	/**
	 * Returns all unread frames remaining in the list and clears it.
	 */
	@Override
	public List<TransmissionFrame> getUnreadFrames() {
		// Same result as pickAllUnreadFrames; if the lock cannot be taken, an empty list is
		// returned.
		List<TransmissionFrame> unreadFramesOutput = new LinkedList<TransmissionFrame>();

		TimedLock unreadFramesTimedLock = new TimedLock(unreadFramesSyncObject);
		try {
			unreadFramesTimedLock.acquire();

			// Copy all frames to a new collection instance.
			unreadFramesOutput.addAll(unreadFrames);

			// Remove all copied frames from the list.
			unreadFrames.clear();
		} catch (Exception exception) {
			Timber.e(exception, "getUnreadFrames.error");
		} finally {
			unreadFramesTimedLock.release();
		}

		return unreadFramesOutput;
	}

	/**
	 * Returns all unread frames from the internal list and clears it.
	 */
	@Override
	public List<TransmissionFrame> pickAllUnreadFrames() {
		List<TransmissionFrame> unreadFramesOutput = new LinkedList<TransmissionFrame>();

		TimedLock unreadFramesTimedLock = new TimedLock(unreadFramesSyncObject);
		try {
			unreadFramesTimedLock.acquire();

			// Copy all frames to a new collection instance.
			unreadFramesOutput.addAll(unreadFrames);

			// Remove all copied frames from the list.
			unreadFrames.clear();
		} catch (Exception exception) {
			Timber.e(exception, "pickAllUnreadFrames.error");
		} finally {
			unreadFramesTimedLock.release();
		}

		return unreadFramesOutput;
	}

	/**
	 * Pick one available frame if there is one.
	 * 
	 * @return Returns an instance of a frame or null if there's no frame in the internal list.
	 */
	@Override
	public TransmissionFrame pickSingleUnreadFrame() {
		TimedLock unreadFramesTimedLock = new TimedLock(unreadFramesSyncObject);
		try {
			unreadFramesTimedLock.acquire();

			// An empty queue gives null rather than an exception.
			if (unreadFrames.size() < 1) {
				return null;
			}

			return unreadFrames.remove(0); // First in, first out.

		} catch (Exception exception) {
			Timber.e(exception, "pickSingleUnreadFrame.error");
		} finally {
			unreadFramesTimedLock.release();
		}
		
		// Reached only when acquiring or removing threw.
		return null;
	}
	@Override
	public void appendData(byte[] bytes, int offsetBytes, int count) {
		// The data lock is held while extractFrames takes the unreadFrames lock, so the order is
		// data first, then unreadFrames.
		TimedLock dataTimedLock = new TimedLock(dataSyncObject);
		try {
			dataTimedLock.acquire();

			frameStream.writeBytes(bytes, offsetBytes, count);

			extractFrames();
		} catch (Exception exception) {
			Timber.e(exception, "appendData.error");
		} finally {
			dataTimedLock.release();
		}
	}
	
	/**
	 * Inserts the bytes into the internal stream.
	 * 
	 * @param reader
	 *            A SerializationStream reader to read data from.
	 */
	@Override
	public void appendData(SerializationReader reader) {
		TimedLock dataTimedLock = new TimedLock(dataSyncObject);
		try {
			dataTimedLock.acquire();

			frameStream.writeStream(reader);

			extractFrames();
		} catch (Exception exception) {
			Timber.e(exception, "appendData.error");
		} finally {
			dataTimedLock.release();
		}
	}

	/**
	 * Clears the unread frames and compacts the byte buffer.
	 */
	@Override
	public void releaseFrameBuffer() {
		TimedLock unreadFramesTimedLock = new TimedLock(unreadFramesSyncObject);
		try {
			unreadFramesTimedLock.acquire();

			unreadFrames.clear();

			frameStream.compact();
		} catch (Exception exception) {
			Timber.e(exception, "releaseFrameBuffer.error");
		} finally {
			unreadFramesTimedLock.release();
		}
	}
}
