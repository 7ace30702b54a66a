/*
 * Base ItemMapper that picks an ItemViewProvider for each source through a Converter and lets
 * subclasses wrap source and provider into a ViewItem. The fixed-provider constructor wraps the
 * provider in ConstantValue so every source gets the same one; the layout constructors build a
 * SimpleItemViewProvider, with text coloring off unless asked for.
 */
package app.filters;

import android.view.View;

import app.collect.Converter;
import app.toolkit.items.ViewItem;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.functional.ConstantValue;
import ui.adapter3.ItemMapper;

public abstract class ProviderBinding<I> implements ItemMapper<I> {

	private final Converter<? super I, ? extends ItemViewProvider<I>> providerFactory;

	protected ProviderBinding(int layoff, ViewActionCreator<? super I, ? super View> creator) {
		this(layoff, creator, false);
	}

	protected ProviderBinding(int layoff, ViewActionCreator<? super I, ? super View> creator, boolean setTextColor) {
		this(new SimpleItemViewProvider<>(layoff, creator, setTextColor));
	}

	protected ProviderBinding(Converter<? super I, ? extends ItemViewProvider<I>> providerFactory) {
		this.providerFactory = providerFactory;
	}

	protected ProviderBinding(ItemViewProvider<I> provider) {
		this(ConstantValue.<ItemViewProvider<I>>of(provider));
	}

	@Override
    @SuppressWarnings("unchecked")
    public ViewItem map(I source) {
		// The provider is resolved from the source first, then both go to the subclass.
		return buildView(source, providerFactory.convert(source));
	}

	protected abstract ViewItem buildView(I source, ItemViewProvider<I> provider);
}
