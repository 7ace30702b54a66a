/*
 * Bundles the category-click listener, cancel listener and enabled check that a list screen needs,
 * and forwards category changes and satisfaction checks to an optional parent search request. When
 * parent is null, category changes are dropped and isSatisfied returns false.
 */
package eu.pelravex.vas.list;

import search.SearchRequest;

import app.filters.EnabledCheck;

import navigation.ConditionCheck;
import navigation.SearchActions;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.categories.CategoryClickListener;

import filters.CancelListener;

import search3.Condition;

public class DefaultListDependencies implements ListDependencies, Condition, ConditionCheck, CategoryChangeListener {

	private SearchRequest parent;
	private CategoryClickListener state;
	private CancelListener listener;
	private EnabledCheck dataProvider;

	public DefaultListDependencies(SearchRequest parent, CategoryClickListener state, CancelListener listener, EnabledCheck dataProvider) {
		this.parent = parent;
		this.state = state;
		this.listener = listener;
		this.dataProvider = dataProvider;
	}

	@Override
	public void onCategoryChanged(Category newCategory) {
		if (parent != null) {
			parent.onCategoryChanged(newCategory);
		}
	}

	/**
	 * Back counts as handled when SearchActions.consumesBack accepts the parent or when the data
	 * provider reports enabled. dataProvider is used without a null check, so it must be supplied.
	 */
	@Override
	public boolean handleBack() {
		return SearchActions.consumesBack(parent) || dataProvider.isEnabled();
	}

	@Override
	public CancelListener getListener() {
		return listener;
	}

	@Override
	public boolean isSatisfied() {
		return parent != null && parent.isSatisfied();
	}

	@Override
	public EnabledCheck getDataProvider() {
		return dataProvider;
	}

	@Override
	public CategoryClickListener getState() {
		return state;
	}
}
