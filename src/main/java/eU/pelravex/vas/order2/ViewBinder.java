/*
 * Row filler that narrows the row to the child with viewId and lets the delegate fill actions for
 * that child. It then appends a visibility action driven by eventHandler.
 */
package eu.pelravex.vas.order2;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import app.view2.ListViewFiller;
import app.view2.ViewActions;

import java.util.List;

public class ViewBinder<T> implements ListViewFiller<T> {
	private ListViewFiller<T> delegate;
	private EventFilter<? super T> eventHandler;
	private int viewId;

	public ViewBinder(ListViewFiller<T> delegate, EventFilter<? super T> eventHandler, int viewId) {
		this.delegate = delegate;
		this.eventHandler = eventHandler;
		this.viewId = viewId;
	}

	@Override
	public void fillList(List<ValueAction<? super T>> values, View viewToFill) {
		View view = viewToFill.findViewById(viewId);
		delegate.fillList(values, view);
		// This is added after the delegate's actions, so it comes after them in the list.
		values.add(ViewActions.showWhenDefault(view, eventHandler));
	}
}
