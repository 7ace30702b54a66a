package unnamed;

/**
 * Takes the events of a banking window: the window's parent fragment or its activity.
 */
public interface FormEventListener {
	void handleEvent(FormEvent event);
}
