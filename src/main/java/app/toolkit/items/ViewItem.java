/*
 * Pairs a value with an ItemViewProvider, which creates the item's views. createAction wraps a
 * view and the provider's filler into an ItemAction tagged with the layout id. fill then runs that
 * action on the item's value. matches lets an existing action be reused only for items with the
 * same layout.
 */
package app.toolkit.items;

import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;

public class ViewItem<Value> implements ValueGetter<Value> {

	private final Value value;
	private boolean enabled;
	private ItemViewProvider<Value> provider;

	public ViewItem(Value data, ItemViewProvider<Value> provider) {
		value = data;
		this.provider = provider;
		enabled = true;
	}

	public final View createView(ViewGroup parent) {
		return provider.createView(parent);
	}
	
	/**
	 * Only layout ids are compared, so an action created by any item that shares this layout is
	 * accepted.
	 */
	public boolean matches(ItemAction action) {
		return action.getLayoutId() == getLayoutId();
	}
	
	public ItemAction<Value> createAction(View view) {
		ValueAction<? super Value> filler = provider.getFillerCreator().createViewAction(view);
		return new ItemAction<Value>(getLayoutId(), view, filler);
	}

	public void fill(ItemAction<Value> action) {
		action.execute(value);
	}

	public int getLayoutId() {
		return provider.getLayoutId();
	}
	
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public Value getValue() {
		return value;
	}

	public static class ItemAction<T> implements ValueAction<T> {
		private final int layoutId;
		private final View view;
		private ValueAction<? super T> action;
		
		public ItemAction(int layoutId, View view, ValueAction<? super T> action) {
			this.layoutId = layoutId;
			this.view = view;
			this.action = action;
		}
		public final int getLayoutId() {
			return layoutId;
		}
		public View getView() {
			return view;
		}
		
		@Override
		public void execute(T value) {
			// Delegates to the wrapped filler, which accepts T or any supertype of T.
			action.execute(value);
		}
	}

}
