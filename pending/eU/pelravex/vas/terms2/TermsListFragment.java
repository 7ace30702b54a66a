/*
 * Fragment that shows one AcceptanceGroup, passed as an Optional in its arguments, and collects
 * the user's choice of terms. A SelectionSet keyed by term id is seeded from granted terms on
 * first creation and restored afterwards. Terms passing enabledFilter are listed in termsList and
 * the rest in requiredTermsList, and both lists share one row creator. The accept button checks
 * that every enabled term is selected. Then it either sends an id-to-selected map as an
 * AcceptTermsRequest, whose result runs the host's accept action, or shows a toast. The host
 * activity must implement TermsActions, because both buttons fetch their actions through
 * getCallbacks.
 */
package eu.pelravex.vas.terms2;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import app.comparators.Equalities;
import app.events.filter.Predicates;
import selection.SelectionSet;
import app.text10.SpannableTextBuilder;
import app.text10.TextBinders;
import app.text10.TextFormatters;
import app.view2.ActionFactory;
import views.ToastActions;

import adapter2.ViewActionCreatorFactory;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article2.ArticleAction;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.terms.AcceptanceGroup;
import eu.pelravex.vas.terms.ArticleHolder;
import eu.pelravex.vas.terms.TermsAcceptance;
import eu.pelravex.vas.terms3.AcceptTermsRequest;

import app.fragments.HostInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import operation.binding.Operation;

public class TermsListFragment extends ViewLoaderFragment {

	private VoidAction buildSelectionAction(final SelectionSet<TermsAcceptance, Long> selected, final ValueAction<Map<Long, Boolean>> selectionAction) {
		// checkAllSelected gates the chain. The first error handler sends the map from
		// createSelectionState to selectionAction, and the second shows termsRequiredMessage as a
		// toast.
		return ActionCallbacks.emptyAction(ExecutionChain.fromHandler(o -> checkAllSelected(selected, o))
				.fromErrorHandler(ExecutionChain.wrap(selectionAction).mapFrom(createSelectionState(selected)))
				.fromErrorHandler(ExecutionChain.wrap(ToastActions.forContext(getContext())).mapTo(textGetter(MessageIds.termsRequiredMessage))));
	}

	private ValueAction<Optional<AcceptanceGroup>> buildAcceptAction(final VoidAction cancelAction, final ValueAction<? super AcceptanceGroup> selectionAction) {
		// The confirmation dialog shows leaveConfirmMessage, and its positive button runs
		// cancelAction.
		final ValueAction<Optional<AcceptanceGroup>> confirmation = dialogBuilder()
				.withPositiveButton(MessageIds.confirmLabel)
				.withMessage(MessageIds.leaveConfirmMessage)
				.onPositive(cancelAction);
		// The nonEmptyDataCollections predicate chooses between the confirmation dialog and
		// selectionAction for each group value. The confirmation is also passed as the cleanup
		// target.
		return ActionCallbacks.wrapWithCleanup(ActionCallbacks.connectBoth(CollectionPredicates.nonEmptyDataCollections(), confirmation, selectionAction), confirmation);
	}

	private ArticleAction createTermsView(final ArticleData data) {
		return new ArticleAction(getComponent().getNavigator(), data);
	}

	public static TermsListFragment newInstance(final Optional<? extends AcceptanceGroup> terms) {
		// The Optional is stored under the same key that getArgumentTerms later reads with
		// getParcelable.
		return (TermsListFragment) HostInfo.of(new TermsListFragment()).put("TermsListFragment.acceptable_terms", terms).build();
	}

	private SelectionSet<TermsAcceptance, Long> createSelectedTerms(final Optional<AcceptanceGroup> termsParameter, final Bundle savedInstanceState) {
		final SelectionSet<TermsAcceptance, Long> selected = new SelectionSet<>(stateHolder("selected_terms"), getComponent(), Mappers.idMapper(), Equalities.defaultEquality());
		// Seeding from grant flags happens only on first creation. After recreation the set comes
		// back from the "selected_terms" holder, so the user's changes are kept.
		if (savedInstanceState == null) {
			termsParameter.ifPresent(acceptableTerms -> collectSelected(selected, acceptableTerms));
		}
		return selected;
	}

	/**
	 * Adds every term whose isGranted is true; an empty group leaves the selection empty.
	 */
	private static void collectSelected(final SelectionSet<TermsAcceptance, Long> selected, final AcceptanceGroup acceptableTerms) {
		for (TermsAcceptance term : acceptableTerms.getData()) {
			if (term.isGranted()) {
				selected.add(term);
			}
		}
	}

	/**
	 * Returns false at the first enabled term whose id is not selected; terms that are not enabled
	 * are skipped. An empty list returns true. For example, A (enabled, selected) followed by B
	 * (enabled, unselected) gives false.
	 */
	private boolean allRequiredSelected(final SelectionSet<TermsAcceptance, Long> selected) {
		for (final TermsAcceptance term : getTerms()) {
			if (term.isEnabled() && !selected.isSelected(term.getId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The incoming object is ignored; the result depends only on the selection.
	 */
	private boolean checkAllSelected(final SelectionSet<TermsAcceptance, Long> selected, final Object o) {
		return allRequiredSelected(selected);
	}

	/**
	 * Each row's text is the group title from titledTitleMapper, then a space, then the term's
	 * article link formatted as a clickable span that opens the article. The row combines the
	 * selection handler with an action applied under ActionFactory.when, whose predicate requires
	 * isEnabled and isGranted together.
	 */
	private ViewActionCreator<TermsAcceptance, View> buildTermsViewCreator(final SelectionSet<TermsAcceptance, Long> selected) {
		final ChainedFunction converter = Functions.wrap(TermsAcceptance::getArticleLink)
				.andThen(TextFormatters.withAction(Mappers.keyMapper(), createSelectHandler()));
		final SpannableTextBuilder titleConverter = SpannableTextBuilder.of(Mappers.titledTitleMapper()).spaceSeparated(converter);
		return ActionFactory.forView(WidgetIds.termView,
				ActionFactory.combine(SelectionFactory.createSelectionHandler(selected, titleConverter),
						ActionFactory.when(Predicates.allOfPredicates(TermsAcceptance::isEnabled, TermsAcceptance::isGranted))));
	}

	private List<TermsAcceptance> getTerms() {
		// Returns every term of the argument group, enabled or not, or an empty list when the
		// Optional is empty, so callers get no null.
		return getArgumentTerms().map(CollectionFunctions.collectionData()).orElseDefault(Collections.<TermsAcceptance>emptyList());
	}

	private ValueGetter<Map<Long, Boolean>> createSelectionState(final SelectionSet<TermsAcceptance, Long> selected) {
		return () -> selectionStatesFor(selected);
	}

	private Converter<? super AcceptanceGroup, List<TermsAcceptance>> getRequiredTermsMapper() {
		// The inverse of getTermsMapper: it keeps the terms that fail enabledFilter, and these
		// feed the requiredTermsSection.
		return Functions.wrap(CollectionFunctions.<TermsAcceptance>collectionData()).andThen(CollectionFunctions.filterList(Predicates.notPredicate(EventFilters.enabledFilter())));
	}

	private ValueAction<Map<Long, Boolean>> createSelectionHolder(final ValueAction<Object> actual) {
		// bind receives the service source for SingleResultResponse, the action to run with the
		// outcome, and AcceptTermsRequest::new to build the request from the selection map.
		Operation<ServiceOperation, SingleResultResponse> requestSource = EventBinder.forService(getComponent(), SingleResultResponse.class);
		return getOperationBinder().bind(requestSource, actual, AcceptTermsRequest::new);
	}

	private Map selectionStatesFor(final SelectionSet<TermsAcceptance, Long> selected) {
		final List<TermsAcceptance> terms = getTerms();
		// The map is pre-sized to the term count and holds one entry per term id, including terms
		// that are not enabled. For example, ids 7 (selected) and 9 (unselected) give {7=true,
		// 9=false}. Duplicate ids collapse, and the last term wins.
		final Map<Long, Boolean> selectionStates = new HashMap<>(terms.size());
		for (TermsAcceptance term : terms) {
			final long id = term.getId();
			selectionStates.put(id, selected.isSelected(id));
		}
		return selectionStates;
	}

	private Converter<? super AcceptanceGroup, List<TermsAcceptance>> getTermsMapper() {
		return Functions.wrap(CollectionFunctions.<TermsAcceptance>collectionData()).andThen(CollectionFunctions.filterList(EventFilters.enabledFilter()));
	}

	private Optional<AcceptanceGroup> getArgumentTerms() {
		// Reads back the Optional stored by newInstance through a raw cast.
		return (Optional)getArguments().getParcelable("TermsListFragment.acceptable_terms");
	}

	private ValueAction<Object> createAcceptClickHandler() {
		// Wraps the host's accept action so it can be used as a ValueAction; the request result
		// and the accept button both run it.
		return ActionCallbacks.fromRunnable(getCallbacks(TermsActions.class).getAcceptAction());
	}

	private static EventFilter<Optional<AcceptanceGroup>> termsFetchEvent() {
		// Wraps loadTerms with nonEmptyNested so it can be applied to the Optional group.
		return Predicates.nonEmptyNested(TermsSources.loadTerms());
	}

	private ValueAction<? super ArticleHolder> createSelectHandler() {
		// Takes the holder's article, wraps it in an ArticleAction bound to the navigator, and
		// passes that to the router's open action.
		return ActionCallbacks.mapped(getComponent().getRouter().getOpenAction(), Functions.wrap(ArticleHolder::getArticle).andThen(articleData -> createTermsView(articleData)));
	}

	@Override
	public String getKey() {
		return FragmentScreen.TERMS_LIST.getKey();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.termsListLayout;
	}

	@Override
	protected void initViews(final ScreenInitializer initializer, final Bundle savedInstanceState) {
		final Optional<AcceptanceGroup> termsParameter = getArgumentTerms();
		// The activity title comes from the group through titledTitleMapper, or is null when no
		// group was passed.
		getActivity().setTitle((CharSequence) termsParameter.map(Mappers.titledTitleMapper()).orElseNull());
		final SelectionSet<TermsAcceptance, Long> selected = createSelectedTerms(termsParameter, savedInstanceState);
		final ViewActionCreator<TermsAcceptance, View> termsViewActionCreator = ViewActionCreatorFactory.linearLayoutActionCreator(new SingleAdapterViewsProvider<>(LayoutIds2.termItemLayout, buildTermsViewCreator(selected)));
		final ValueAction<Object> acceptClickHandler = createAcceptClickHandler();
		// Flow: the selection map is turned into an AcceptTermsRequest, and the response goes to
		// acceptClickHandler.
		final ValueAction<Map<Long, Boolean>> selectAction = createSelectionHolder(acceptClickHandler);

		final VoidAction cancel = getCallbacks(TermsActions.class).getCancelAction();
		// Accept runs the selection check chain, while cancel goes straight to the host's cancel
		// action.
		initializer.addButtons(MessageIds.acceptLabel, MessageIds.cancelLabel, buildSelectionAction(selected, selectAction), cancel);

		final MultiViewActionCreator.Builder<AcceptanceGroup, Object> builder = new MultiViewActionCreator.Builder<>();
		builder.add(TextBinders.textOf(WidgetIds.reasonText, AcceptanceGroup::getReason));
		builder.add(ActionFactory.forView(WidgetIds.termsList, termsViewActionCreator), getTermsMapper());
		// The required section's visibility follows whether the filtered list is non-empty, and
		// its list uses the same row creator as termsList.
		builder.add(ActionFactory.combine(ActionFactory.visibility(WidgetIds.requiredTermsSection, CollectionPredicates.notEmptyCollectionFilter()), ActionFactory.forView(WidgetIds.requiredTermsList, termsViewActionCreator)), getRequiredTermsMapper());
		// Every binder in builder is applied to termsParameter through buildAcceptAction.
		initializer.addAction(buildAcceptAction(cancel, bindViews(builder.build())), termsParameter);

		final MultiViewActionCreator.Builder<Optional<AcceptanceGroup>, Object> hiderActionBuilder = new MultiViewActionCreator.Builder<>();
		hiderActionBuilder.add(ActionFactory.visibility(WidgetIds.hideableView, Predicates.isTrueConstant()));
		hiderActionBuilder.add(ActionFactory.visibility(WidgetIds.hideableText, Predicates.isTrueConstant()));
		final ValueAction<Object> hiderAction = bindViews(hiderActionBuilder.build());
		// Computed once from the initial arguments; both fills below receive this same value.
		final Boolean filterResult = termsFetchEvent().accepts(termsParameter);
		initializer.addFill(hiderAction, filterResult);
		// acceptButton visibility is driven by Predicates.isTrue applied to filterResult.
		initializer.addFill(ActionFactory.visibility(WidgetIds.acceptButton, Predicates.isTrue()), filterResult);

		// A click runs the same host accept action as a successful accept request.
		initializer.addOnClick(WidgetIds.acceptButton, acceptClickHandler);
	}

}
