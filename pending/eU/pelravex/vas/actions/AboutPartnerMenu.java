/*
 * Builds the same "about partner" article entry for two kinds of menu. One is a plain options-menu
 * item added through a NavigationRouter, and the other is a bottom-sheet option. For the options
 * menu, showAboutPartner collects the strings, location context, target launcher, context data and
 * activity screen from the router. It passes them through buildAboutPartnerAction into
 * buildAboutPartnerScreen, which pairs a "MenuAboutPartner" event action with handing an
 * ArticleAction to the launcher. Both paths build an ActionGroup with id 0, the localized
 * aboutPartnerTitle, the settings' about key and an empty list.
 */
package eu.pelravex.vas.actions;

import app.android.resource.MessageIds;

import menuitems.MenuActions;
import menuitems.SimpleMenuItem;

import app.menu4.MenuInflater2;

import app.view2.StringResources;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.article2.ActionGroup;
import eu.pelravex.vas.article2.ArticleAction;
import eu.pelravex.vas.menu3.BottomSheetMenu;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.impl.NavigationRouter;
import eu.pelravex.vas.strings.ResourceStrings;

import java.util.Collections;

public final class AboutPartnerMenu
{
  private static VoidAction sendAboutPartnerMenu(ActivityScreen paramActivityScreen)
  {
    // Produces the VoidAction for the "MenuAboutPartner" event, which buildAboutPartnerScreen
    // joins with the navigation action.
    return paramActivityScreen.getEventSender().send("MenuAboutPartner");
  }
  
  public static VoidAction buildAboutPartnerScreen(LocationAwareContext paramLocationAwareContext, StringResources paramStringResources, ContextData paramContextData, ValueAction<? super ArticleScreen> paramValueAction, ActivityScreen paramActivityScreen)
  {
    // ActionCallbacks.all combines the event action with an action that passes the new
    // ArticleAction to paramValueAction. The ActionGroup carries id 0L, the localized title, the
    // about key from the context settings, an empty list and null.
    return ActionCallbacks.all(sendAboutPartnerMenu(paramActivityScreen), ActionCallbacks.fromValue(paramValueAction, new ArticleAction(paramLocationAwareContext, new ActionGroup(0L, paramStringResources.getString(MessageIds.aboutPartnerTitle), paramContextData.getSettings().getAboutKey(), Collections.emptyList(), null))));
  }
  
  private static MenuInflater2 buildAboutPartnerAction(StringResources paramStringResources, LocationAwareContext paramLocationAwareContext, ValueAction<? super ParcelableTarget> paramValueAction, ContextData paramContextData, ActivityScreen paramActivityScreen)
  {
    // The menu item shows the same localized title as the article it opens, and its action is the
    // combined callback from buildAboutPartnerScreen.
    return new SimpleMenuItem(paramStringResources.getString(MessageIds.aboutPartnerTitle), MenuActions.create(buildAboutPartnerScreen(paramLocationAwareContext, paramStringResources, paramContextData, paramValueAction, paramActivityScreen), 0));
  }
  
  public static void showAboutPartner(NavigationRouter paramNavigationRouter)
  {
    // The router supplies every dependency, and its target launcher is the value action that
    // receives the ArticleAction.
    paramNavigationRouter.getMenu().addItem(buildAboutPartnerAction(new ResourceStrings(paramNavigationRouter, paramNavigationRouter.getContextData()), paramNavigationRouter.getActivityScreen().getLocationContext(), paramNavigationRouter.getTargetLauncher(), paramNavigationRouter.getContextData(), paramNavigationRouter.getActivityScreen()));
  }
  
  public static void addAboutPartnerMenuItem(NavigationRouter paramNavigationRouter, BottomSheetMenu paramBottomSheetMenu)
  {
    // The title string is resolved once and used both as the ActionGroup title and as the option
    // label.
    String str = new ResourceStrings(paramNavigationRouter, paramNavigationRouter.getContextData()).getString(MessageIds.aboutPartnerTitle);
    LocationAwareContext localLocationAwareContext = paramNavigationRouter.getActivityScreen().getLocationContext();
    ContextData localContextData = paramNavigationRouter.getContextData();
    // Builds the same ActionGroup as buildAboutPartnerScreen, so both menus open an article with
    // the same title and about key.
    ArticleAction localArticleAction = new ArticleAction(localLocationAwareContext, new ActionGroup(0L, str, localContextData.getSettings().getAboutKey(), Collections.emptyList(), null));
    // "aboutPartnerMenuId" identifies the option in the bottom sheet, and its action is a
    // NavigationAction around the article.
    paramBottomSheetMenu.addOption(new BottomSheetMenu.MenuOption("aboutPartnerMenuId", str, new BottomSheetMenu.MenuAction.NavigationAction(localArticleAction)));
  }
}
