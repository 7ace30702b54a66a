/*
 * Offers an entry that opens the articles list for the current context's group code. When there is
 * no group code, showArticles returns without showing anything. Otherwise it builds a dialog
 * action whose callback passes a new ArticlesMenuItem to the router's consumer, and shows it
 * through the router's dialogs.
 */
package eu.pelravex.vas.article2;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import dialog.DialogAction;
import dialog.DialogActionBuilder;
import app.menu4.MenuInflater2;
import app.android.resource.AttrIds;
import app.android.resource.MessageIds;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.article.ArticlesListScreen;
import eu.pelravex.vas.article.ArticlesMenuItem;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.impl.NavigationRouter;
import eu.pelravex.vas.util.ResourceUtils;

public final class ArticlesNavigation {

	private static VoidAction createOpenAction(LocationAwareContext context, ContextData currentContext, ValueAction<? super ArticlesListScreen> executor) {
		// The menu item is created here, not when the action runs. It captures the group code at
		// this moment and leaves the category id null.
		return ActionCallbacks.fromValue(executor, new ArticlesMenuItem(context, currentContext.getSettings().getGroupCode(), null));
	}
	private static MenuInflater2 createShowAction(LocationAwareContext context, ContextData currentContext, ValueAction<? super ParcelableTarget> executor, Context root,
			boolean drawIcons) {
		VoidAction openAction = createOpenAction(context, currentContext, executor);
		return new DialogAction(MessageIds.articlesListAction, MessageIds.articlesListActionLabel, root,
				DialogActionBuilder.create(openAction, ResourceUtils.resourceValue(AttrIds.articlesListIcon, root), drawIcons ? 1 : 0));
	}


	public static void showArticles(NavigationRouter router, boolean drawIcons) {
		// Without a group code there is nothing to list, so no action is offered.
		if (router.getCurrentContext().getSettings().getGroupCode() == null) {
			return;
		}
		MenuInflater2 action = createShowAction(router.getContextHolder().getLocationContext(), router.getCurrentContext(), router.getConsumer(), router.getContext(), drawIcons);
		router.getDialogs().show(action);
	}
}
