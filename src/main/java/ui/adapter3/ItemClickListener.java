/*
 * Turns adapter item clicks into consumer calls: the position is looked up in the item provider
 * and the item, or a PositionedItem holding item and position, goes to the consumer. Each dispatch
 * runs between Callback.onItemClick_ENTER and onItemClick_EXIT in a try/finally, so the exit call
 * still happens if the consumer throws.
 */
package ui.adapter3;

import app.events.filter.Predicates;

import android.view.View;
import android.widget.AdapterView;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ActionCallbacks;

public class ItemClickListener<I> implements AdapterView.OnItemClickListener {

	private ValueAction<? super I> consumer;
	private PositionItemProvider<? extends I> source;

	public ItemClickListener(ValueAction<? super I> consumer, PositionItemProvider<? extends I> source) {
		this.consumer = consumer;
		this.source = source;
	}

	private void dispatchItem(int position) {
		I item = source.getItemAtPosition(position);
		consumer.execute(item);
	}

	private static void dispatchClick(ValueAction consumer, PositionItemProvider source, AdapterView parent, View view, int position, long id) {
		consumer.execute(new PositionedItem(source.getItemAtPosition(position), position));
	}

	public static <I> ItemClickListener<I> create(ValueAction<? super I> consumer, PositionItemProvider<? extends I> source) {
		// The consumer is combined with Predicates.nonNullTester through
		// ActionCallbacks.connectEvents before it is stored.
		return new ItemClickListener<I>(ActionCallbacks.connectEvents(consumer, Predicates.nonNullTester()), source);
	}

	public static <I> AdapterView.OnItemClickListener createListener(ValueAction<? super PositionedItem<I>> consumer, PositionItemProvider<? extends I> source) {
		// Returns a plain lambda rather than an ItemClickListener; each click yields a
		// PositionedItem for the consumer.
		return (parent, view, position, id) -> dispatchTraced(consumer, source, parent, view, position, id);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Callback.onItemClick_ENTER(view, position);
		try {
			dispatchItem(position);
		} finally {
			Callback.onItemClick_EXIT();
		}
	}

	private static void dispatchTraced(ValueAction consumer, PositionItemProvider source, AdapterView parent, View view, int position, long id) {
		Callback.onItemClick_ENTER(view, position);
		try {
			dispatchClick(consumer, source, parent, view, position, id);
		} finally {
			Callback.onItemClick_EXIT();
		}
	}

}
