/*
 * Walks an indexed container from position zero, asking the subclass for its size on every step so
 * removals show up at once; remove() hands the last returned item to removeItem and steps back.
 */
package eu.pelravex.android.utils.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseIndexIterator<T> implements Iterator<T> {
	private int index = 0;
	private T lastReturned;

	protected abstract int size();

	protected abstract T get(int index);

	protected abstract void removeItem(T item);

	@Override
	public boolean hasNext() {
		return index < size();
	}

	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}

		lastReturned = get(index);
		// The position moves only after get succeeds, so an exception from get leaves it
		// unchanged.
		index++;
		return lastReturned;
	}

	@Override
	public void remove() {
		if (lastReturned == null) {
			throw new IllegalStateException(
					"Next() has not been called, or remove() has already been called "
							+ "after the last call to Next()");
		}

		removeItem(lastReturned);
		// the following elements shift down by one after a removal
		index--;
		lastReturned = null;
	}
}
