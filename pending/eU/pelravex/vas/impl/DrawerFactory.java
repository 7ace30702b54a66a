/*
 * Builds the navigation drawer controller and attaches the drawer layout of a navigation router.
 * createDrawerController gathers the location context, context data, strings and observer sources
 * from the router's component. It passes them, with a terms menu action and an about-partner
 * screen, to DrawerController.create. setupDrawer finds the DrawerLayout by id and creates an
 * ActionBarDrawerToggle for it. It then hands both, with the router's drawer owner, menu and
 * listener and a view creator built from resource and consumer, to drawerSetup.
 */
package eu.pelravex.vas.impl;

import app.drawer.DrawerController;
import app.drawersetup.DrawerSetup;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import app.actions.ObserverSources;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorWithSetup;

import eu.pelravex.vas.actions.AboutPartnerMenu;
import eu.pelravex.vas.categories.NavigatorProvider;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.terms2.TermsMenu;

/**
 * Factories for the navigation drawer
 *
 */
public final class DrawerFactory {
	
	/**
	 * Creates the drawer controller for the given navigation router
	 */
	public static DrawerController createDrawerController(NavigationRouter navigator,NavigatorProvider categoryProvider) {
		// The location context and observer sources come from the same component, so the
		// controller and the about screen share them.
		LocationAwareContext locationAware = navigator.getComponent().getLocationContext();
		ContextData data = navigator.getContextData();
		// One ResourceStrings instance serves both the about screen and the controller.
		ResourceStrings strings = new ResourceStrings(navigator,data);
		ObserverSources observerSources = navigator.getComponent().getObserverSources();
		// The terms menu is built once here and passed on as an action, not rebuilt per click.
		VoidAction termsMenu=TermsMenu.buildTermsMenu(navigator.getComponent());
		return DrawerController.create(data,
				locationAware,
				navigator.getDrawerItemsSource(), categoryProvider,observerSources.amountObserver(), AboutPartnerMenu.buildAboutPartnerScreen(locationAware,strings,data,observerSources.limitObserver(),navigator.getComponent()),termsMenu, strings);
	}
	
	private static ActionBarDrawerToggle createDrawerToggle(Activity c,DrawerLayout drawer) {
		// The two MessageIds strings are the open and close descriptions that
		// ActionBarDrawerToggle takes.
		return new ActionBarDrawerToggle(c,drawer,MessageIds.drawerOpen,MessageIds.drawerClose);
	}
	
	/**
	 * Sets up the navigation drawer of the given navigation router with a drawer toggle and
	 * a view inflated from the given layout resource.
	 *
	 */
	public static void setupDrawer(NavigationRouter navigator, int resource, ValueAction<? super View> consumer,DrawerSetup drawerSetup) {
		// The view with id drawerLayout must be a DrawerLayout; any other view type makes this
		// cast throw ClassCastException.
		DrawerLayout drawer = (DrawerLayout) navigator.findViewById(WidgetIds.drawerLayout);
		ActionBarDrawerToggle toggle = createDrawerToggle(navigator, drawer);
		
		// The drawer content view is created from resource and handed to consumer through the view
		// creator.
		drawerSetup.setup(navigator.getDrawerOwner(), navigator.getDrawerMenu(),navigator.getDrawerListener(), new ViewCreatorWithSetup<View>(consumer, new InflatingViewCreator<View>(resource)),drawer,toggle);
	}
}
