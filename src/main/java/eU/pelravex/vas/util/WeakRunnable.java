package eu.pelravex.vas.util;

import java.lang.ref.WeakReference;

/**
 * Zadanie trzymające obiekt przez słabą referencję; po uruchomieniu
 * wykonuje akcję tylko wtedy, gdy obiekt wciąż istnieje.
 *
 */
public abstract class WeakRunnable<T> implements Runnable {
	/**
	 * Weak, so a pending task does not keep the object alive.
	 */
	private WeakReference<T> ref;

	/**
	 * @param value
	 *            opakowanie obiektu
	 */
	public WeakRunnable(T value) {
		ref = new WeakReference<T>(value);
	}

	@Override
	public void run() {
		T value = ref.get();
		// Once the object has been collected, the task silently does nothing.
		if (value != null) {
			runWith(value);
		}
	}

	protected abstract void runWith(T value);
}
