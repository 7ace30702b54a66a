package pl.britero.britero24.system;

import eu.pelravex.mobilebanking.ui.help.HelpFormFragment;
import eu.pelravex.mobilebanking.ui.ordersbasket.OrdersBasketListFragment;
import eu.pelravex.mobilebanking.ui.ordersbasket.details.OrderBasketItemDetailsFragment;
import eu.pelravex.mobilebanking.britero.ui.cards.blockedtransactions.BriteroCardBlockedTransactionListFragment;
import eu.pelravex.mobilebanking.britero.ui.details.list.BriteroDetailsListFragment;
import eu.pelravex.mobilebanking.britero.ui.dynamicform.BriteroSimpleTemplateDynamicFormFragment;
import eu.pelravex.mobilebanking.britero.ui.errorhandler.BriteroErrorPage;
import eu.pelravex.mobilebanking.britero.ui.information.BriteroInformationListFragment;
import eu.pelravex.mobilebanking.britero.ui.webview.bbc.BriteroBuyByClickFormFragment;
import eu.pelravex.mobilebanking.britero.ui.webview.blog.BriteroBlogFormFragment;
import eu.pelravex.mobilebanking.britero.ui.webview.forex.BriteroForexWebFormFragment;
import eu.pelravex.mobilebanking.britero.ui.webview.knp.BriteroAccountByTransferFormFragment;
import eu.pelravex.mobilebanking.britero.ui.webview.recommend.BriteroRecommendProductWebViewFragment;

import pl.britero.britero24.notifications.list.BriteroNotificationsListFragment;
import pl.britero.britero24.notifications.login.BriteroGCMLoginFragment;
import pl.britero.britero24.ui.abouttiles.AboutTilesWindow;
import pl.britero.britero24.ui.advisoronline.AdvisorChannelTilesWindow;
import pl.britero.britero24.ui.advisoronline.AdvisorTilesWindow;
import pl.britero.britero24.ui.hostcardemulator.hello.HostCardEmulatorHelloFragment;
import pl.britero.britero24.ui.info.InfoTilesWindow;
import pl.britero.britero24.ui.profiles.BriteroProfileFragment;
import pl.britero.britero24.ui.scanandpay.ScanAndPayTemplateFragment;
import pl.britero.britero24.ui.submenu.list.SubmenuListFragment;
import pl.britero.britero24.ui.submenu.tiles.SubmenuTilesFragment;
import pl.britero.britero24.ui.transfers.list.TransfersListFragment;

import unnamed.ScreenFactory;

/**
 * The windows the application opens by id that a fragment shows. A window's id is the page id its
 * fragment reports (the lists open help -151, which HelpFormFragment reports; GCMStartActivity asks
 * for 7203, GCmLoginFragment's). The generic details window -167 is the application's details list;
 * 201 is the orders basket, whose items open 204, which shows that item; 267, opened with a form
 * name, is the simple dynamic form; 104, a card's blocked transactions, is the application's list
 * of them; 221 is the scan-and-pay payment template; 236, the notifications list, is the
 * application's list of them; 7203, the push-message login, is the application's GCM login window;
 * 3426348 is the card emulator's greeting window; 567964480 is the information window (its tiles:
 * notifications, what's new, blog, demo, security rules, about); -41, the information window the about window asks
 * for the privacy policy, is the application's information list; 567964482 is the about window; 309
 * lists the online advisers, each of whose tiles opens 313, that adviser's channels; 256 shows a
 * submenu (its SUBMENU_INDEX) as tiles, 149 as a list, 178 as the transfers list; -5 lists the user's
 * profiles.
 */
public final class AppScreens {

    private AppScreens() {
    }

    public static void register() {
        ScreenFactory.register(-167, BriteroDetailsListFragment.class);
        ScreenFactory.register(-151, HelpFormFragment.class);
        ScreenFactory.register(-41, BriteroInformationListFragment.class);
        ScreenFactory.register(-5, BriteroProfileFragment.class);
        ScreenFactory.register(104, BriteroCardBlockedTransactionListFragment.class);
        ScreenFactory.register(149, SubmenuListFragment.class);
        ScreenFactory.register(178, TransfersListFragment.class);
        ScreenFactory.register(201, OrdersBasketListFragment.class);
        ScreenFactory.register(204, OrderBasketItemDetailsFragment.class);
        ScreenFactory.register(221, ScanAndPayTemplateFragment.class);
        ScreenFactory.register(236, BriteroNotificationsListFragment.class);
        ScreenFactory.register(256, SubmenuTilesFragment.class);
        ScreenFactory.register(267, BriteroSimpleTemplateDynamicFormFragment.class);
        ScreenFactory.register(309, AdvisorTilesWindow.class);
        ScreenFactory.register(313, AdvisorChannelTilesWindow.class);
        ScreenFactory.register(314, BriteroBuyByClickFormFragment.class);
        ScreenFactory.register(330, BriteroAccountByTransferFormFragment.class);
        ScreenFactory.register(334, BriteroBlogFormFragment.class);
        ScreenFactory.register(336, BriteroForexWebFormFragment.class);
        ScreenFactory.register(340, BriteroRecommendProductWebViewFragment.class);
        ScreenFactory.register(7203, BriteroGCMLoginFragment.class);
        ScreenFactory.register(7209, BriteroErrorPage.class);
        ScreenFactory.register(3426348, HostCardEmulatorHelloFragment.class);
        ScreenFactory.register(567964480, InfoTilesWindow.class);
        ScreenFactory.register(567964482, AboutTilesWindow.class);
    }
}
