/*
 * Maps a frame queue to the list that replaces it after any dropping.
 */
package com.zennotor.vcc.shared.communication.queueing;

import java.util.List;

public interface IFrameDroppingPolicy<TContent> {
	List<IQueuedFrame<TContent>> dropFramesIfNecessary(List<IQueuedFrame<TContent>> sourceQueue);
}
