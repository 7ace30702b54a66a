/*
 * Builds view actions for a horizontal pager of category pages. createPagerAction fills the child
 * view with the pager id from a category's optional items and keeps ten offscreen pages alive. It
 * then adds the list screen's detail action and pager accessibility. createPageAction fills each
 * page with an image, a title taken from the category code, button behaviour and a position tag.
 * Page clicks go through bindings made with NoOpViewFiller as the configurer. The column count and
 * the per-type filling come from the shared RecyclerScreen.
 */
package app.screens;

import app.android.resource.MessageIds;

import titles.TitleActions;
import titles.TitleFunctions;

import app.image.ImageFillers;

import app.collections3.CollectionFunctions;

import pager.PagerFillers;

import app.view2.ActionFactory;
import app.view2.NoOpViewFiller;

import app.res.DrawableIds;
import app.res.StringIds;

import ui.adapter3.PositionedItem;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.collect.Converter;

import functions.Mapping;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreatorsKt;

import eu.pelravex.vas.label.LabelMappers;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryLink;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.category.PricedCategory;
import eu.pelravex.vas.accessibility.ButtonActionCreator;
import eu.pelravex.vas.accessibility.PagerActionCreator;
import eu.pelravex.vas.functional.extract.TypeExtractors;
import eu.pelravex.vas.actions.FragmentContext;

import view.ViewActionFactory;

public final class PagerScreen extends ViewActionFactory {
	private RecyclerScreen listScreen;
	private BindingsFactory bindings;

	public PagerScreen(FragmentContext context, RecyclerScreen listScreen, BindingsFactory bindings) {
		super(context);
		this.listScreen = listScreen;
		this.bindings = bindings;
	}

	/**
	 * Page title text is the category's code, picked through the label mappers.
	 */
	private static String labelOf(PricedCategory category) {
		return LabelMappers.<PricedCategory>codeSelector().invoke(category);
	}

	/**
	 * ViewPager keeps this many pages on each side of the current one, so swiping among nearby
	 * pages does not rebuild them.
	 */
	private static void configurePager(ViewPager v) {
		v.setOffscreenPageLimit(10);
	}

	/**
	 * createForType applies the image, title and button fill only to DescribedCategory items, and
	 * detailsAction goes to the image loader. fill joins that creator with the position tagger, so
	 * the tag is set together with the type-specific fill.
	 */
	private ViewActionCreator<PositionedItem<CategoryLink>, View> createPageAction(
			Converter<? super DescribedCategory, ? extends Integer> detailsAction) {
		ViewActionCreator<DescribedCategory, View> loadImageAction = ImageFillers.loadImageAction(StringIds.pageImage,
				getScope(), detailsAction);
		ViewActionCreator<DescribedCategory, View> namedPageAction = TitleActions.titled(createTitleMapper());
		ViewActionCreator<DescribedCategory, View> makeClickable = ActionFactory.combine(new ButtonActionCreator<>());
		ViewActionCreator<DescribedCategory, View> fillPage
				= ActionFactory.combine(loadImageAction, namedPageAction, makeClickable);
		ViewActionCreator<PositionedItem<CategoryLink>, View> fillItemAction = listScreen.createForType(
				DescribedCategory.class, fillPage,
				bindings.createBindings(NoOpViewFiller.getInstance()));
		// tags each page view with its position
		ViewActionCreator<PositionedItem<CategoryLink>, View> setPageIndexTag =
				new ViewActionCreator<PositionedItem<CategoryLink>, View>() {
			// Stores the item's adapter position as an Integer under the positionTag key; for
			// example, the third page (position 2) gets tag 2.
			private void setPositionTag(View view, PositionedItem<CategoryLink> item) {
				view.setTag(MessageIds.positionTag, Integer.valueOf(item.getPosition()));
			}

			@Override
			public ValueAction<? super PositionedItem<CategoryLink>> createViewAction(View view) {
				return (ValueAction<PositionedItem<CategoryLink>>) item -> setPositionTag(view, item);
			}
		};
		return ViewActionCreatorsKt.fill(fillItemAction, setPageIndexTag);
	}

	private static Mapping<DescribedCategory, CharSequence> createTitleMapper() {
		return TypeExtractors.createTypeExtractor(TitleFunctions.fromFunction(PagerScreen::labelOf));
	}


	/**
	 * The pager filler and the offscreen limit are joined and run on the child with the pager id.
	 * The detail action runs on the whole view, and accessibility scrolling is attached to the
	 * same pager child. The column count and 0.8 are passed unchanged to pagerWithEdgeScale, and
	 * the items come from dataOptionalItems of the category.
	 */
	public ViewActionCreator<Category, View> createPagerAction(
			Converter<? super DescribedCategory, ? extends Integer> detailsAction) {
		ViewActionCreator<Category, View> makePager = ActionFactory.withData(PagerFillers.pagerWithEdgeScale(
				listScreen.getColumnCount(),
				new SingleAdapterViewsProvider<>(DrawableIds.categoryPage,
						createPageAction(detailsAction), true), 0.8f), CollectionFunctions.dataOptionalItems());
		// Raw type, because the lambda works on a ViewPager; joining it with makePager requires
		// the pager child to be a ViewPager.
		ViewActionCreator configurePager = ActionFactory.configure(pager -> configurePager(pager));
		ViewActionCreator<Category, View> fillPager = ActionFactory.combine(makePager, configurePager);
		ViewActionCreator<Category, View> namePager = ActionFactory.forChild(StringIds.pager, fillPager);
		ViewActionCreator<Category, View> makeScrollable = ActionFactory.combine(new PagerActionCreator<>());
		ViewActionCreator<Category, View> touchPager = ActionFactory.forChild(StringIds.pager, makeScrollable);
		ViewActionCreator<Category, View> scrollPager = ActionFactory.combine(namePager,
				listScreen.createDetailAction(), touchPager);
		return scrollPager;
	}
}
