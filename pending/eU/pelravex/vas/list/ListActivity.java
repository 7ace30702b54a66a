/*
 * Activity base that supplies ListDependencies to its fragments from a CachedProvider. The
 * provider is built over the subclass's presenter factory in onCreateContent. Back and search key
 * events are routed to that provider, each with a fresh SearchRequest from createSearchRequest.
 */
package eu.pelravex.vas.list;

import android.os.Bundle;

import app.collect.Factory;

import navigation.SearchActions;

import search.SearchRequest;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.impl.ActivityScreen;

public abstract class ListActivity extends BaseNavigationActivity implements ListDependenciesProvider {

	private CachedProvider<DefaultListDependencies> presenter;

	protected ActivityScreen createContainer() {
		return super.createScreen();
	}

	protected abstract Factory<? extends DefaultListDependencies, ? super SearchRequest> createPresenterFactory();

	protected abstract SearchRequest createSearchRequest();

	@Override
	public DefaultListDependencies providePresenter(SearchRequest parent) {
		return presenter.providePresenter(parent);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		presenter = new CachedProvider<>(createPresenterFactory());
	}

	/**
	 * The default back behaviour runs only when SearchActions.consumesBack rejects the provided
	 * dependencies.
	 */
	@Override
	public void onBackPressed() {
		SearchRequest searchRequest = createSearchRequest();
		if (!SearchActions.consumesBack(providePresenter(searchRequest))) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onSearchRequested() {
		SearchRequest searchRequest = createSearchRequest();
		return SearchActions.consumesSearch(providePresenter(searchRequest));
	}

	/**
	 * Final, so every screen's back action points to onBackPressed; subclasses customise the
	 * screen through createContainer instead.
	 */
	@Override
	protected final ActivityScreen createScreen() {
		ActivityScreen container = createContainer();
		container.setBackAction(this::onBackPressed);
		return container;
	}
}
