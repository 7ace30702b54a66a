/*
 * Builds view actions for category lists shown as horizontal recycler views, and the pieces
 * PagerScreen reuses. createSingleProvider calls createRecyclerAction, which calls
 * createGroupedAction, which calls createRecyclerCreator. Together they place a horizontal
 * recycler in a section layout, fill it from the category's optional items, apply spacing,
 * snapping and the caller's scroller at setup, and restore the scroll position per category. Items
 * are filled through createForType and createTypedAction, which send each selection both to the
 * shared event propagator and to the caller's actions. registerMatches adds the rule that opens
 * product details.
 */
package app.screens;

import ui.adapter.RecyclerFillers;
import ui.adapter.RecyclerSetups;
import ui.adapter.SnapHelperAttacher;

import app.collections3.CollectionFunctions;

import app.view2.ActionFactory;
import app.view2.NoOpViewFiller;
import app.view2.TextViewActions;

import app.res.DrawableIds;
import app.res.MenuIds;
import app.res.StringIds;
import app.res.StringIds2;

import ui.adapter3.PositionedItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.view.MultiTypeActionCreator;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.label.ItemMatchers;
import eu.pelravex.vas.label.LabelMappers;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryData;
import eu.pelravex.vas.category.CategoryLink;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.accessibility.ButtonActionCreator;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.extract.TypeExtractors;
import eu.pelravex.vas.navigation.NavigationAction;
import eu.pelravex.vas.product.ShowProductDetailsAction;
import eu.pelravex.vas.property.PropertyFunctions;

import functions.Mapping;

import text.TextFillers;

import view.ViewActionFactory;

import java.util.HashMap;

public class RecyclerScreen extends ViewActionFactory {
	private EventPropagator<PositionedItem<CategoryData>> events;

	public RecyclerScreen(FragmentContext context, EventPropagator<PositionedItem<CategoryData>> events) {
		super(context);
		this.events = events;

	}

	/**
	 * createItemAction reads this id as a size, and createRecyclerCreator reads it through
	 * getInteger when reached through createAdapterProvider.
	 */
	private static int getLayoutId() {
		return MenuIds.item;
	}

	/**
	 * Takes the CategoryData value out of a link through the label mappers; both the item filler
	 * and the event propagator get this converted value.
	 */
	private static CategoryData convertItem(CategoryLink link) {
		return LabelMappers.<CategoryData>valueSelector().invoke(link);
	}

	/**
	 * Casts the link's item to Identifiable2. registerMatches routes only links accepted by
	 * hasIdentifiedItem to this method.
	 */
	private static NavigationAction toSelectedItem(eu.pelravex.vas.category.ContextLink link) {
		return new ShowProductDetailsAction(link.getParam(), ((Identifiable2) link.getItem()).getId());
	}

	public ViewActionCreator<HasLabel, View> createItemAction(int resourceId) {
		return onChild(StringIds.itemContainer, sizeAction(resourceId));
	}

	/**
	 * Read from resources under MenuIds.columns; it sets the horizontal spacing here and the pager
	 * size in PagerScreen.
	 */
	public int getColumnCount() {
		return getInteger(MenuIds.columns);
	}

	/**
	 * Shows the category name with a nested action label. The category's "action" property, read
	 * as a ParcelableTarget, goes to the target executor.
	 */
	public ViewActionCreator<Category, ? super View> createDetailAction() {
		Converter<Category, ParcelableTarget> action = PropertyFunctions.valueOf("action", ParcelableTarget.class);
		return TextViewActions.textWithNestedValue(Mappers.nameMapper(),
				NoOpViewFiller.INSTANCE, getText(StringIds2.actionLabel), action, getTargetExecutor());
	}

	public ViewActionCreator<DescribedCategory, View> createMultiAction() {
		MultiViewActionCreator.Builder<DescribedCategory, View, View> builder = newBuilder();
		return builder.add(createItemAction(getLayoutId())).add(TextFillers.namedView(StringIds.name))
				.add(TextFillers.textOf(StringIds.description,
						TypeExtractors.createTypeExtractor(TypeExtractors.createDescriptionFunction()))).build();
	}

	public SingleAdapterViewsProvider<Category> createAdapterProvider(
			AdapterViewsProvider<PositionedItem<CategoryLink>> provider, ValueAction<? super RecyclerView> scroller) {
		return createSingleProvider(provider, scroller, getLayoutId());
	}

	public ViewActionCreator<Category, View> createRecyclerAction(
			AdapterViewsProvider<PositionedItem<CategoryLink>> provider, ValueAction<? super RecyclerView> scroller,
			int detailsView) {
		return ActionFactory.combine(createGroupedAction(provider, scroller, detailsView), createDetailAction());
	}

	/**
	 * The filler gets the CategoryData produced by converting the link. On selection two callbacks
	 * run: the event propagator gets the positioned item mapped to CategoryData, which its type
	 * requires, and actions gets the CategoryLink. Button accessibility is added last.
	 */
	public ViewActionCreator<PositionedItem<CategoryLink>, View> createTypedAction(
			ViewActionCreator<? super CategoryData, ? super View> actionCreator,
			ValueAction<? super CategoryLink> actions) {
		Converter<CategoryLink, CategoryData> convert = RecyclerScreen::convertItem;
		Converter<PositionedItem<CategoryLink>, CategoryData> createItem = Functions.wrap
				(Combinators.identityEntry()).andThen(convert);
		MultiViewActionCreator.Builder<PositionedItem<CategoryLink>, View, View> toolkit =
				newBuilder().add(actionCreator, createItem);
		ValueAction<PositionedItem<CategoryLink>> map = ActionCallbacks.combine(ExecutionChain.fromEventListener(events)
				.mapTo(Combinators.mapEntries(convert)), ActionCallbacks.mapTo(actions, Combinators.identityEntry()));
		ViewActionCreator<PositionedItem<CategoryLink>, View> listenSelection = ActionFactory.listen(map);
		return toolkit.add(listenSelection).add(new ButtonActionCreator<PositionedItem<CategoryLink>>()).build();
	}

	/**
	 * The MultiTypeActionCreator applies viewAction only to items of type T, while selection
	 * wiring from createTypedAction still covers every positioned link.
	 */
	public <T extends CategoryData> ViewActionCreator<PositionedItem<CategoryLink>, View> createForType(
			Class<T> type,
			ViewActionCreator<? super T, ? super View> viewAction,
			ValueAction<? super CategoryLink> actions) {
		MultiTypeActionCreator<CategoryData, View, View> multitype = new MultiTypeActionCreator<>();
		return createTypedAction(multitype.forType(type, viewAction), actions);
	}

	/**
	 * Adds one rule to the caller's match: a link with an identified item becomes a
	 * ShowProductDetailsAction and goes to the host's details handler. The method takes the same
	 * Match type that a configurer of BindingsFactory.createBindings receives.
	 */
	public void registerMatches(
			Match<eu.pelravex.vas.category.ContextLink, ValueAction<? super eu.pelravex.vas.category.ContextLink>> customBindings) {
		customBindings.when(ItemMatchers.hasIdentifiedItem())
				.then(ExecutionChain.wrap(getScreenHost().getDetailsHandler()).map(RecyclerScreen::toSelectedItem));
	}

	/**
	 * Items no other provider matches use the category item layout, filled by createMultiAction
	 * for DescribedCategory.
	 */
	public void setDefaultProvider(
			Match<PositionedItem<CategoryLink>, ItemViewProvider<PositionedItem<CategoryLink>>> providers,
			ValueAction<? super CategoryLink> actions) {
		providers.setDefault(new SingleAdapterViewsProvider<>(DrawableIds.categoryItem,
				createForType(DescribedCategory.class, createMultiAction(), actions), true));
	}

	/**
	 * Everything runs on the child with the recycler id. The recycler creator is the base action
	 * and the scroll restorer is added to it. The restorer's map comes from the state store.
	 */
	public ViewActionCreator<? super Category, ? super View> createGroupedAction(
			AdapterViewsProvider<PositionedItem<CategoryLink>> provider, ValueAction<? super RecyclerView> scroller,
			int layoutId) {
		// keeps the scroll position of each category's list, keyed by the category's key hash
		ViewActionCreator<? super Category, ? super View> scrollRestorer = RecyclerFillers.persistentScrollRestorer
		(getStateStore().
				restore(new HashMap<>()), new Mapping<Category, Integer>() {
			@Override
			public Integer invoke(Category category) {
				return category.getKey().hashCode();
			}
		});
		ViewActionCreator<? super Category, RecyclerView> categoryRecycler =
				createRecyclerCreator(provider, scroller, layoutId);
		MultiViewActionCreator.Builder arg = new MultiViewActionCreator.Builder<>
				(categoryRecycler);
		ViewActionCreator startAction = arg.add(scrollRestorer).build();
		return ActionFactory.forChild(StringIds.recycler, startAction);
	}

	/**
	 * Wraps the full recycler action, details included, in the category section layout.
	 */
	public SingleAdapterViewsProvider<Category> createSingleProvider(
			AdapterViewsProvider<PositionedItem<CategoryLink>> provider, ValueAction<? super RecyclerView> scroller,
			int layoutId) {
		return new SingleAdapterViewsProvider<>(DrawableIds.categorySection, createRecyclerAction(provider, scroller,
				layoutId), true);
	}

	public ViewActionCreator<? super Category, RecyclerView> createRecyclerCreator(
			AdapterViewsProvider<PositionedItem<CategoryLink>> provider, ValueAction<? super RecyclerView> scroller,
			int layoutId) {
		ViewActionCreator recyclerFiller = RecyclerFillers.horizontalRecycler(provider, getInteger(layoutId), getScope(),
				DiffComparatorsKt.itemsAreAlwaysDifferent);
		ViewActionCreator chooseContent = ActionFactory.withData(recyclerFiller, CollectionFunctions.dataOptionalItems());
		// The setup step combines horizontal spacing based on the column count, a snap helper and
		// the caller's scroller.
		ViewActionCreator<? super Category, RecyclerView> scrollHorizontally =
				ActionFactory.withSetup(chooseContent,
				Consumers.combineConsumers(RecyclerSetups.horizontalSpacingSetup(getColumnCount()),
						new SnapHelperAttacher(), scroller));
		return scrollHorizontally;
	}


}
