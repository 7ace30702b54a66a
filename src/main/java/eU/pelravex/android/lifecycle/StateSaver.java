package eu.pelravex.android.lifecycle;

/**
 * Interfejs dla klas które zapisują i odtwarzają snapshot swojego stanu
 */
public interface StateSaver<S> {
	/**
	 * Returning null means there is nothing to save, and nothing will be restored.
	 */
	S onSaveInstanceState();
	void onRestoreInstanceState(S sateSnapshot);
}
