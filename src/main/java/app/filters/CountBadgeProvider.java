/*
 * Maps Capacitated entries to ViewItems through a provider from ViewProviders that shows the entry
 * name and an optional count caption. The short constructor uses the filter item layout.
 */
package app.filters;

import android.content.res.Resources;

import app.android.resource.LayoutIds2;
import app.events.filter.Predicates;
import app.collect.Converter;
import app.image.UrlBinder;
import app.toolkit.items.ViewItem;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import eu.pelravex.vas.availability.Capacitated;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.util.NumberUtils;
import ui.adapter3.ItemMapper;
import ui.adapter3.ViewProviders;

public class CountBadgeProvider implements ItemMapper<Capacitated> {

	private final boolean showCount;
	private final String label;
	private final UrlBinder binder;
	private final android.content.res.Resources resources;
	private final int layoutId;

	public CountBadgeProvider(UrlBinder binder, boolean showCount, String label, Resources resources) {
		this(binder, showCount, label, resources, LayoutIds2.filter_item);
	}

	public CountBadgeProvider(UrlBinder binder, boolean showCount, String label, Resources resources, int layoutId) {
		this.binder = binder;
		this.showCount = showCount;
		this.label = label;
		this.resources = resources;
		this.layoutId = layoutId;
	}

	private ViewItem<Capacitated> buildItem(Capacitated item) {
		Converter<Capacitated, CharSequence> btnName = new Converter<Capacitated, CharSequence>() {
			@Override
			public CharSequence convert(Capacitated input) {
				Integer count = input.getCapacity();
				// With showCount set, label "Items" and capacity 5 the caption is "Items 5"; a
				// zero capacity or showCount false gives null instead.
				return showCount && NumberUtils.isNonZero(count) ? (label + " " + count) : null;
			}
		};

		ItemViewProvider holder = ViewProviders.buildProvider(binder,
				resources,
				Predicates.<Capacitated>constantPredicate(false),
				Mappers.nameMapper(),
				btnName,
				layoutId);
		return new ViewItem<>(item, holder);
	}

	@Override
    public ViewItem<Capacitated> map(Capacitated source) {
		// A null source maps to null, which ItemBinder skips when filling its list.
		return source != null ? buildItem(source) : null;
	}
}
