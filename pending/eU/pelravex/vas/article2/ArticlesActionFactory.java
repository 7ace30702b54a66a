/*
 * Opens an options bottom sheet for the articles screen. createAction wraps the sheet-opening step
 * in a dialog action, looks up its icon from a theme attribute and shows it through the router's
 * dialogs. When that action runs, the sheet is titled with the router's current action-bar title
 * and lists the menu's options converted to descriptors.
 */
package eu.pelravex.vas.article2;

import dialog.DialogAction;
import dialog.DialogActionBuilder;

import eu.pelravex.vas.bottomsheet.MenuBottomSheetFragment;
import eu.pelravex.vas.impl.NavigationRouter;
import eu.pelravex.vas.menu3.BottomSheetMenu;
import eu.pelravex.vas.menu3.ItemConverter;
import eu.pelravex.vas.util.ResourceUtils;

import app.android.resource.AttrIds;
import app.android.resource.MessageIds;
import app.events5.Header;
import app.events5.Option;

import com.dorrebex.android.base.interfaces.VoidAction;

import java.util.List;

public final class ArticlesActionFactory {

	/**
	 * This is a stateless singleton. The private constructor leaves this INSTANCE as the only way
	 * to reach createAction.
	 */
	public static final ArticlesActionFactory INSTANCE = new ArticlesActionFactory();

	private ArticlesActionFactory() {

	}

	private static final void showArticlesDialog(NavigationRouter router, BottomSheetMenu screen) {
		// The router is passed where an AppCompatActivity is expected, so the title comes from its
		// support action bar, falling back to the activity title.
		Header title = ActionBarTitles.getActionBarTitle(router);
		List<Option> optionList = ItemConverter.toDescriptors(screen.getOptions());
		// The sheet is shown on the router's support fragment manager without a tag.
		MenuBottomSheetFragment.Companion.newInstance(title, optionList).show(router.getSupportFragmentManager(), null);
	}

	public final void createAction(NavigationRouter router, BottomSheetMenu screen) {
		// Nothing is opened yet. The sheet is only built and shown when the dialog action runs
		// this callback.
		VoidAction dialogAction = () -> showArticlesDialog(router, screen);
		int attrValue = ResourceUtils.resourceValue(AttrIds.articlesOptionsIcon, router);
		// The same message id is used for both the first and second text arguments of the dialog
		// action.
		DialogAction action = new DialogAction(MessageIds.articlesOptions, MessageIds.articlesOptions, router, DialogActionBuilder.create(dialogAction, attrValue, 2));
		router.getDialogs().show(action);
	}
}
