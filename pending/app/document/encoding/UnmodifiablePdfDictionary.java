/*
 * Wraps another dictionary's entries in a read-only map view and refuses every change to the
 * modified flag.
 */
package app.document.encoding;

import java.util.Collections;

final class UnmodifiablePdfDictionary extends PdfDictionary {

	UnmodifiablePdfDictionary(PdfDictionary orig) {
		entries = Collections.unmodifiableMap(orig.entries);
	}
	
	@Override
	public void setModified(boolean modified) {
		throw new UnsupportedOperationException();
	}

}
