/*
 * Turns the dynamic dialog into a list dialog: it uses the list layout and a ListSectionController
 * that shows getEmptyText() under MessageIds.EMPTY_LIST. getListView reaches the ListView through
 * that controller's section.
 */
package eu.pelravex.vas.dialog4;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;

import android.widget.ListView;

import app.ui.sections.ListSectionController;
import app.ui.sections.StaticTextProvider;

public abstract class ListDialogFragment extends DynamicDialogFragment {
	@Override
	protected int getLayoutResId() {
		return LayoutIds2.LIST_DIALOG;
	}

	@Override
	protected ListSectionController createProgressHolder() {
		return new ListSectionController(new StaticTextProvider(MessageIds.EMPTY_LIST, getEmptyText()));
	}

	protected ListView getListView() {
		return getProgressHolder().getSection().getListView();
	}

	@Override
	protected ListSectionController getProgressHolder() {
		// The cast holds because createProgressHolder here returns a ListSectionController; an
		// override returning another type would make this cast fail.
		return (ListSectionController) super.getProgressHolder();
	}
}
