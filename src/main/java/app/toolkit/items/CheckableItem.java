/*
 * Adds a checked flag to a view item whose view provider is built from a layout id and a filler.
 */
package app.toolkit.items;

import android.widget.Checkable;

import app.view2.ListViewFiller;
import app.view2.ViewBindingCreator;

import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;

/**
 * Doesn't allow for custom ItemViewProvider. You must pass layout id directly.
 */
public abstract class CheckableItem<Value> extends ViewItem<Value> implements Checkable {

	private boolean checked;

	protected CheckableItem(Value data, int layoutId, ListViewFiller<Value> filler) {
		// The filler is wrapped in a ViewBindingCreator and paired with layoutId in a
		// SimpleItemViewProvider.
		super(data, new SimpleItemViewProvider<Value>(layoutId, new ViewBindingCreator(filler)));
	}

	@Override
	public final boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void toggle() {
		this.checked = !this.checked;
	}

}
