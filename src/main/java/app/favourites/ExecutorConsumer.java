/*
 * Adapts a ValueAction to ValueConsumer: each accepted value goes straight to the action's
 * execute.
 */
package app.favourites;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ExecutorConsumer<T> implements ValueConsumer<T> {

	private ValueAction<? super T> target;

	public ExecutorConsumer(ValueAction<? super T> target) {
		this.target = target;
	}

	@Override
	public void accept(T param) {
		target.execute(param);
	}

}
