/*
 * Contract for turning a definition into a root control plus one field view per item, drawing view
 * ids from a counter that callers can share across builds.
 */
package eu.pelravex.vas.field;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public interface ControlFactory<G, I> {
	Result2<I> build(G definition, AtomicInteger counter);

	/**
	 * Holds the root control and the item-to-view map exactly as given, without copying them.
	 */
	class Result2<I> {
		private FormViewFactory root;
		private Map<I, FieldView<?>> viewsByItem;

		public Result2(FormViewFactory scope, Map<I, FieldView<?>> viewsByItem) {
			this.root = scope;
			this.viewsByItem = viewsByItem;
		}

		public Map<I, FieldView<?>> getViewsByItem() {
			return viewsByItem;
		}

		public FormViewFactory getRoot() {
			return root;
		}
	}
}
