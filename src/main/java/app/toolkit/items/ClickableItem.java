/*
 * When a view is clicked, passes this item's value to the action stored in that view's tag.
 */
package app.toolkit.items;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;

public class ClickableItem<Item> extends ViewItem<Item> implements ViewAction {

	public ClickableItem(Item data, ItemViewProvider<Item> provider) {
		super(data, provider);
	}
	
	public static <T> ClickableItem<T> of(T data, ItemViewProvider<T> provider) {
		return new ClickableItem<T>(data, provider);
	}

	@Override
	public void onClick(View view) {
		// The tag must be a ValueAction that accepts Item; a tag of another type throws
		// ClassCastException, and a null tag throws NullPointerException.
		ValueAction<Item> action = (ValueAction<Item>)view.getTag();
		action.execute(getValue());
	}

}
