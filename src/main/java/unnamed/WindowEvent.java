package unnamed;

/**
 * Something a window starts through its fragment registry (a login, a window to open, a refresh)
 * that ends with a result of type R. By default it ends at once, with no result.
 */
public abstract class WindowEvent<R> {

	protected void start(FragmentRegistry registry) {
		registry.finish(this, null);
	}
}
