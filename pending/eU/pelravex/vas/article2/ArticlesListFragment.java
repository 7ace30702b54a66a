/*
 * Lists articles for a group code taken from the fragment arguments. createDefaultParam turns that
 * code into a request. createDataSource returns a factory whose loaders use ArticlesListFactory to
 * turn the request into a network data source. When content arrives it is stored, bound, and its
 * filter's level name becomes the activity title. fillSections then draws from the stored content.
 * Clicks on articles are repackaged as ActionGroup objects and sent to the screen's action sink.
 * Clicks on action sources go to the action handler.
 */
package eu.pelravex.vas.article2;

import android.app.Activity;
import android.os.Bundle;

import ui.adapter3.ViewProviders;
import app.filters.CountBadgeProvider;
import app.filters.ItemBinder;
import app.filters.ItemSource;
import app.filters.ItemSourcePair;
import app.filters.SimpleBinding;
import functions.Converters;
import app.image.UrlBinder;
import app.toolkit.items.ViewItem;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.text10.TextBinders;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.ValueConsumer;
import eu.pelravex.vas.article2.ArticleOptions.ArticleOption;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.list.FilteredListFragment;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import listing.ConditionalExecutable;
import operation.binding.Operation;
import operation.binding.ResultListener;

import java.util.List;

public class ArticlesListFragment extends FilteredListFragment<ArticleButtonGroup, ArticlesListRequest, ArticlesListContent> {

	protected static final String GROUP_CODE = "ArticlesListFragment.GROUP_CODE";

	/**
	 * This holds the last loaded content. It is set only in onContentLoaded and read by
	 * fillSections.
	 */
	private ArticlesListContent content;
	private UrlBinder viewFactory;
	/**
	 * This is set in onCreated and used by every article click.
	 */
	private ValueConsumer<ArticleData> executor;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private ValueAction createItemLoader(Operation operation, ConditionalExecutable executable, ResultListener resultListener) {
		// ArticlesListFactory.INSTANCE converts each ArticlesListRequest into an
		// ArticlesListDataSource for the loader.
		return getLoaderFactory().create(operation, resultListener, ArticlesListFactory.INSTANCE, executable);
	}

	public static ArticlesListFragment newInstanceForGroup(String groupCode) {
		ArticlesListFragment fragment = new ArticlesListFragment();
		// The group code is stored under GROUP_CODE, which createDefaultParam reads back.
		return (ArticlesListFragment) FragmentBase.builder(fragment).putStringArg(GROUP_CODE, groupCode).build();
	}

	@Override
	protected int getTitleResId() {
		return MessageIds.articlesListTitle;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected ResultSubscriberFactory<ArticlesListRequest, ArticlesListContent> createDataSource(final ConditionalExecutable<? super ArticlesListContent> checker) {
		// The operation is resolved once, outside the anonymous factory, so every loader it
		// creates shares it.
		final Operation _contentOperation = getContentOperationFactoryRef().forClass(ArticlesListContent.class);
		return new ResultSubscriberFactory<ArticlesListRequest, ArticlesListContent>() {

			@Override
			public ValueAction create(ResultListener resultListener) {
				return createItemLoader(_contentOperation, checker, resultListener);
			}
		};
	}

	@Override
	protected void fillSections(List<ViewItem<?>> items, ItemBinder<ArticleButtonGroup> binder) {
		// This depends on onContentLoaded having run first, because content is null until then.
		// Categories and entries are filled before any option rows.
		binder.fill(items, content.getContent().getCategories(), content.getContent().getEntries());
		// A single provider is shared by all option rows, each inflated from articleOptionItem
		// with its title in optionTitle.
		SimpleItemViewProvider<ArticleOption> optionsProvider = new SimpleItemViewProvider<>(LayoutIds2.articleOptionItem, TextBinders.titledView(WidgetIds.optionTitle));
		for (ArticleOption i : content.getFilter().getOptions()) {
			items.add(new ViewItem<ArticleOption>(i, optionsProvider));
		}
	}

	@Override
	protected void onCreated(Bundle savedInstanceState) {
		super.onCreated(savedInstanceState);
		// The method reference evaluates getScreen().getActionSink() now, so later clicks go to
		// the sink that existed at creation time.
		executor = getScreen().getActionSink()::execute;
	}
	@Override
	protected void onOtherItemClick(Object item) {
		if (item instanceof ArticleData) {
			ArticleData article = (ArticleData) item;
			// The title is passed as null and the article's label is passed as the resource.
			// ActionGroup.getLabel returns resource, so the new group reports the same label as
			// the article.
			ActionGroup group = new ActionGroup(article.getId(), null, article.getLabel(), article.getSubItems(), article.getParameters());
			sendAction(executor, group);
		} else if (item instanceof ActionSource) {
			// Items that are neither articles nor action sources are ignored.
			getActionHandler().execute(((ActionSource) item).getAction());
		}
	}

	@Override
	protected ArticlesListRequest createDefaultParam() {
		// A missing GROUP_CODE argument gives a request with a null group code.
		return new ArticlesListRequest(getArguments().getString(GROUP_CODE));
	}

	/**
	 * This is an overridable hook: ArticlesListByGroupFragment calls it and then tracks an event
	 * named after the group id.
	 */
	protected void sendAction(ValueConsumer<ArticleData> executor, ActionGroup group) {
		executor.accept(group);
	}

	@Override
	protected void onContentLoaded(ArticlesListContent content) {
		// The content is stored before binding so that fillSections, triggered during binding or
		// later, sees the new data.
		this.content = content;
		bindContent(content.getContent());
		Activity activity = getActivity();
		activity.setTitle(content.getFilter().getLevelInfo().getName());
	}

	@Override
	protected void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		// createAdapter reads viewFactory, so the adapter depends on this having run first.
		viewFactory = createUrlBinder();
	}

	@Override
	protected ItemSource<ArticleButtonGroup> createAdapter() {
		@SuppressWarnings({ "rawtypes" })
		SimpleBinding binder = new SimpleBinding<>(ViewProviders.createTitledProvider(viewFactory, getResources(), Converters.from(Mappers.defaultMapper())));
		// The titled binding and a count badge provider share the same URL binder.
		return new ItemSourcePair<>(binder, new CountBadgeProvider(viewFactory, false, null, getResources()));
	}
}
