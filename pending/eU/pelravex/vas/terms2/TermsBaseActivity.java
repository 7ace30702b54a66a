/*
 * Abstract activity that shows a list of acceptance groups one fragment at a time. onCreateScreen
 * creates saved holders for the loaded groups and the current group index, a FragmentSwitcher that
 * shows a TermsListFragment for a group, and the accept and cancel actions that the fragments
 * fetch through TermsActions. Subclasses implement createTermsAction; it receives a listener that
 * stores the loaded list and shows its first group. Back navigation either pops a fragment or runs
 * cancel or accept, depending on the stored terms.
 */
package eu.pelravex.vas.terms2;

import android.os.Bundle;

import app.cart.CartActions;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import app.view2.ViewProviders;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NumberFunctions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.navigation.ActivityResultFinisher;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.terms.AcceptanceGroup;
import eu.pelravex.vas.terms.TermsList;

import ui.support.FragmentFactory;
import fragments.FragmentSwitcher;

import operation.binding.ResultListener;

import java.util.Collections;
import java.util.List;

public abstract class TermsBaseActivity extends BaseNavigationActivity implements TermsActions {

	private ValueAccessor<List<? extends AcceptanceGroup>> termsHolder;
	private VoidAction acceptAction;
	private VoidAction cancelAction;

	private ValueAction<Integer> createAcceptTermsCommand() {
		return getScreenScope().getCommands().command("AcceptTerms");
	}

	/**
	 * Two handlers are chained for a loaded TermsList. The first stores its data collection
	 * through termsSetter, and the second receives the first element wrapped in an Optional, so
	 * the first group is shown once the terms arrive.
	 */
	private ResultListener<TermsList> buildTermsSource(final ValueSetter<List<? extends AcceptanceGroup>> termsSetter, final ValueAction<Optional<? extends AcceptanceGroup>> showTermsHandler) {
		return ActionAdapters.chainExecutables(
				ExecutionChain.fromVerified(termsSetter).mapTo(CollectionFunctions.collectionData()),
				ActionCallbacks.mapped(showTermsHandler, CollectionFunctions.firstElementWrapped()));
	}

	protected abstract VoidAction createTermsAction(ResultListener<TermsList> termsSource);

	/**
	 * Returns a factory that builds each fragment through TermsListFragment.newInstance, using the
	 * value the FragmentSwitcher hands to it.
	 */
	private static FragmentFactory termsFragmentFactory(final Optional<? extends AcceptanceGroup> currentTerms) {
		return TermsListFragment::newInstance;
	}

	@Override
	public VoidAction getAcceptAction() {
		return acceptAction;
	}

	/**
	 * Applies the loadTerms filter (granted, or not enabled) to the stored list through
	 * anyCollectionMatches.
	 */
	private boolean allTermsAccepted(final List<? extends AcceptanceGroup> terms) {
		return CollectionPredicates.anyCollectionMatches(TermsSources.loadTerms()).accepts(terms);
	}

	@Override
	protected void onCreateScreen(final Bundle savedInstanceState) {
		super.onCreateScreen(savedInstanceState);
		// The ShowTerms command runs only on first creation; after recreation the restored state
		// is used instead.
		if (savedInstanceState == null) {
			getScreenScope().getCommands().filtered("ShowTerms", CartActions.always()).execute(null);
		}
		// Both holders are saved under these screen-scope keys. The list defaults to empty and the
		// group index defaults to 0, so the first group counts as current.
		termsHolder = ValueHolderStateSaver.createSavedHolder(getScreenScope(), "BaseTermsActivity.terms_holder", Collections.<AcceptanceGroup>emptyList());
		final ValueAccessor<Integer> currentGroupHolder = ValueHolderStateSaver.createSavedHolder(getScreenScope(), "BaseTermsActivity.current_terms_group", 0);
		final FragmentSwitcher<Optional<? extends AcceptanceGroup>> factory = new FragmentSwitcher<Optional<? extends AcceptanceGroup>>(
				getSupportFragmentManager(), Functions.constant("terms_group"),
				TermsBaseActivity::termsFragmentFactory,
				ViewProviders.activityProvider(getViewHost(), this));
		// The lastIndexFilter check over termsHolder decides which branch runs. One branch
		// combines the AcceptTerms command with finishing the activity with a result. The other
		// adds one to the current index, stores the new index, and shows the group at that
		// position. For example, index 0 of three groups becomes 1, and group 1 is shown.
		acceptAction = ActionCallbacks.fromSupplier(ExecutionChain.fromHandler(CollectionPredicates.<AcceptanceGroup>lastIndexFilter(termsHolder))
						.fromErrorHandler(ActionCallbacks.combine(createAcceptTermsCommand(), ActivityResultFinisher.createDefault(this)))
						.fromErrorHandler(ExecutionChain.all(ActionCallbacks.fromSetter(currentGroupHolder),
								ExecutionChain.wrap(factory).mapTo(Functions.wrapOptional(CollectionFunctions.indexedLookup(termsHolder))))
								.map(NumberFunctions.<Integer>plusOne())),
				currentGroupHolder);
		cancelAction = ActionCallbacks.emptyAction(ActivityResultFinisher.createEmpty(this));
		// The terms source writes into the same termsHolder that acceptAction reads, and it shows
		// groups through the same switcher.
		final VoidAction termsSource = createTermsAction(buildTermsSource(termsHolder, factory));
		// Loading runs only on first creation, because termsHolder is restored from saved state
		// otherwise.
		if (savedInstanceState == null) {
			termsSource.execute();
		}
	}

	@Override
	public VoidAction getCancelAction() {
		return cancelAction;
	}

	@Override
	public void onBackPressed() {
		// If a back-stack entry was popped, nothing else happens. Otherwise, a null or empty list,
		// or one that passes allTermsAccepted, cancels; any other list runs the accept action.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			final List<? extends AcceptanceGroup> terms = termsHolder.getValue();
			if (CollectionUtils.isNullOrEmpty(terms) || allTermsAccepted(terms)) {
				getCancelAction().execute();
			} else {
				getAcceptAction().execute();
			}
		}
	}

}
