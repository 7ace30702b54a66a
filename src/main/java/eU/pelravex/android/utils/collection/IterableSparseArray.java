/*
 * Lets a for-each loop walk the values of an Android SparseArray in key order, feeding its size,
 * valueAt and remove-by-key into the shared index iterator.
 */
package eu.pelravex.android.utils.collection;

import android.util.SparseArray;

import java.util.Iterator;

public class IterableSparseArray<E> extends SparseArray<E> implements
		Iterable<E> {

	public IterableSparseArray() {
		super();
	}

	public IterableSparseArray(int capacity) {
		super(capacity);
	}

	@Override
	public Iterator<E> iterator() {
		return new ValueIterator();
	}

	private class ValueIterator extends BaseIndexIterator<E> {

		@Override
		protected int size() {
			return IterableSparseArray.this.size();
		}

		@Override
		protected E get(int index) {
			return valueAt(index);
		}

		@Override
		protected void removeItem(E item) {
			// SparseArray removes by key, so the entry is found again by value (identity
			// comparison), and its key is read at that position.
			int index = indexOfValue(item);
			int key = keyAt(index);
			IterableSparseArray.this.remove(key);
		}
	}
}
