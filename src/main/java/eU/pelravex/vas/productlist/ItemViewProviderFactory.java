/*
 * Maps each non-null Capacitated item to a ViewItem. Its provider inflates the given view id,
 * binds the name text and a dynamic image that uses the label id and URL binder.
 */
package eu.pelravex.vas.productlist;

import app.image.UrlBinder;
import app.android.resource.WidgetIds;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.image.ImageFillers;
import app.toolkit.items.ViewItem;
import ui.adapter3.ItemMapper;

import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;

import eu.pelravex.vas.availability.Capacitated;

/**
 * Maps {@link Capacitated} items to view items; null items map to null.
 */
public class ItemViewProviderFactory implements ItemMapper<Capacitated> {
	private final int viewId;

	private final int labelId;

	private UrlBinder formatter;

	public ItemViewProviderFactory(final int viewId, final int labelId, final UrlBinder formatter) {
		this.viewId = viewId;
		this.labelId = labelId;
		this.formatter = formatter;
	}

	@Override
	public ViewItem<Capacitated> map(final Capacitated source) {
		// A null source yields null instead of an item.
		if (source != null) {
			// A new provider is built on each call; the ids and formatter are shared across every
			// item.
			final SimpleItemViewProvider<Capacitated> itemViewProvider = new SimpleItemViewProvider<>(
					viewId, ActionFactory.forView(TextBinders
							.namedView(WidgetIds.name), ImageFillers
							.createDynamicAction(WidgetIds.image, labelId, formatter)));
			return new ViewItem<>(source, itemViewProvider);
		}
		return null;
	}

}
