/*
 * ProviderBinding that wraps each source and its provider in a plain ViewItem, unlike
 * AdapterBinding's ClickableItem; built from a layout with an action creator or from one fixed
 * provider.
 */
package app.filters;

import android.view.View;

import app.toolkit.items.ViewItem;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class SimpleBinding<I> extends ProviderBinding<I> {

	public SimpleBinding(int layoff, ViewActionCreator<? super I, ? super View> creator) {
		super(layoff, creator);
	}

	public SimpleBinding(ItemViewProvider<I> provider) {
		super(provider);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected ViewItem buildView(I source, ItemViewProvider<I> provider) {
		return new ViewItem(source, provider);
	}
}
