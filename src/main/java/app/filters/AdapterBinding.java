/*
 * ProviderBinding that turns each source and its chosen ItemViewProvider into a ClickableItem; the
 * constructors accept a layout with an action creator, a per-item provider converter, or one fixed
 * provider.
 */
package app.filters;

import android.view.View;

import app.collect.Converter;
import app.toolkit.items.ClickableItem;
import app.toolkit.items.ViewItem;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class AdapterBinding<I> extends ProviderBinding<I> {

	public AdapterBinding(int layoff, ViewActionCreator<? super I, ? super View> creator) {
		super(layoff, creator);
	}

	public AdapterBinding(Converter<? super I, ? extends ItemViewProvider<I>> providerFactory) {
		super(providerFactory);
	}

	public AdapterBinding(ItemViewProvider<I> provider) {
		super(provider);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected ViewItem buildView(I source, ItemViewProvider<I> provider) {
		return ClickableItem.of(source, provider);
	}
}
