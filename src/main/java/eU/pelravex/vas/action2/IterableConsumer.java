/*
 * Passes each element of an iterable to the wrapped action, in iteration order. An empty iterable
 * does nothing, and a null iterable throws NullPointerException at the loop.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class IterableConsumer<Element> implements ValueAction<Iterable<? extends Element>> {

	private final ValueAction<? super Element> consumer;

	public IterableConsumer(ValueAction<? super Element> consumer) {
		this.consumer = consumer;
	}

	@Override
	public void execute(Iterable<? extends Element> value) {
		for (Element element : value) {
			consumer.execute(element);
		}
	}
}
