/*
 * Builds an item-view mapper for products that have a name, a description and a label.
 * createItemView puts an error filler and a FillerListProvider into one ButtonContent and binds
 * that content to the given page filler id. Whenever a view is filled, FillerListProvider appends
 * the text, image, visibility and click actions, each bound to that view.
 */
package app.favourites;

import android.view.View;

import app.events.filter.Predicates;
import app.filters.AdapterBinding;
import app.image.ImageFillers;
import app.image.UrlBinder;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ButtonContent;
import app.view2.ListViewFiller;
import app.view2.ViewActions;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.view.ClickableViewFiller;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.ui.image.DynamicImageView;

import app.text8.ErrorDisplayer;
import errors.ErrorViewFiller;
import errors.GreetingHeader;

import java.util.List;

import ui.adapter3.ItemMapper;

import app.android.resource.WidgetIds;

/**
 * Builds product item views with error display, texts, image and click handling
 *
 */
public final class ProductFillers {

	/**
	 * Built once and shared by all providers: Predicates.mapNotNullElements applied to the label
	 * mapper, used below to decide when the image view shows its default.
	 */
	private static final EventFilter<HasLabel> defaultViewType = Predicates.mapNotNullElements(Mappers.labelMapper());


	public static <Item extends Named & WithDescription & HasLabel> ItemMapper<Item> createItemView(
			GreetingHeader header, EventFilter<? super Item> splitter,
			OnDataViewClickListener<View, ? super Item> clickListener,
			UrlBinder creator,
			int pageFillerId) {

		// The header goes to the error displayer, and the splitter filter becomes the action that
		// drives the error filler.
		ErrorDisplayer errorDisplayer = new ErrorDisplayer(header);
		ErrorViewFiller errorFiller = new ErrorViewFiller<>(errorDisplayer, ActionFactory.fromFilter(splitter));
		FillerListProvider listProvider = new FillerListProvider<>(creator, clickListener);

		// Both fillers sit in one content object, so the single filler action from
		// ActionFactory.fillerOf runs the error filler and then the list provider for each item.
		ButtonContent<Item> itemContent = new ButtonContent<Item>();
		itemContent.add(errorFiller);
		itemContent.add(listProvider);
		return new AdapterBinding<Item>(pageFillerId, ActionFactory.fillerOf(itemContent));

	}

	/**
	 * Keeps the image loader and click listener for every view it fills; actions are added to the
	 * caller's list rather than stored here.
	 */
	private static final class FillerListProvider<Item extends Named & WithDescription & HasLabel> implements ListViewFiller<Item> {

		private final UrlBinder imageLoader;

		private final OnDataViewClickListener<View, ? super Item> clickListener;

		private FillerListProvider(UrlBinder imageLoader, OnDataViewClickListener<View, ? super Item> clickListener) {
			super();
			this.imageLoader = imageLoader;
			this.clickListener = clickListener;
		}

		@Override
		public void fillList(List<ValueAction<? super Item>> actions, View convertView) {
			// Name and description go into the itemName and itemDescription widgets through the
			// shared name and description mappers.
			actions.add(TextBinders.bindText(convertView, WidgetIds.itemName, Mappers.nameMapper()));
			actions.add(TextBinders.bindText(convertView, WidgetIds.itemDescription, Mappers.descriptionMapper()));
			// The image is sized to the large icon size read from this view's resources and loaded
			// through the image loader, with a default as fallback.
			DynamicImageView imageView = ImageFillers.findDynamicImageView(convertView);
			actions.add(ImageFillers.bindWithDefault(imageView, ScreenUtils.getLargeIconSize(convertView.getResources()), imageLoader));
			// The same image view found above is shown in its default state according to the
			// shared label-based filter.
			actions.add(ViewActions.showWhenDefault(imageView, defaultViewType));
			// Clicks are taken only from the itemAction child of the view, not from the whole row.
			actions.add(new ClickableViewFiller(convertView.findViewById(WidgetIds.itemAction), clickListener));
		}

	}

}
