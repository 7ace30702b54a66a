/*
 * Collaborators that a list fragment needs from its host: the category click listener, an enabled
 * check and a cancel listener.
 */
package eu.pelravex.vas.list;

import app.filters.EnabledCheck;

import eu.pelravex.vas.categories.CategoryClickListener;

import filters.CancelListener;

public interface ListDependencies {

	CategoryClickListener getState();

	EnabledCheck getDataProvider();

	CancelListener getListener();
}
