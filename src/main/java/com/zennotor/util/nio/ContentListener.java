/*
 * Receives MediaContent through onContent; NO_OP is a shared listener that ignores every call.
 */
package com.zennotor.util.nio;

import com.zennotor.vcc.shared.transmission.MediaContent;

public interface ContentListener {

	void onContent( MediaContent content );
	
	public static final ContentListener NO_OP = new ContentListener() { @Override public void onContent( MediaContent content ) { } };
	
}
