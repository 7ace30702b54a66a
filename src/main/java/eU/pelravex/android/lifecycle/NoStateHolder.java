/*
 * A single shared saver for components that have no state to keep.
 */
package eu.pelravex.android.lifecycle;

public final class NoStateHolder implements StateSaver<Object> {
	public static final NoStateHolder EMPTY = new NoStateHolder();

	private NoStateHolder() {
	}

	@Override
	public void onRestoreInstanceState(Object sateSnapshot) {

	}

	@Override
	public Object onSaveInstanceState() {
		// StateHolder skips null values, so this saver never adds an entry.
		return null;
	}
}
