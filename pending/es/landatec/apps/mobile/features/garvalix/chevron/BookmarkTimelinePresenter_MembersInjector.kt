/*
 * Assigns BookmarkTimelinePresenter's six lateinit dependencies, with one static method per field:
 * the activity and global navigators, the action manager, the private home navigator, and the deep
 * link resolver and intent keys. Each method writes its argument straight into the field,
 * replacing any earlier value. The methods have no order among themselves, but all must run before
 * the presenter touches those fields.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.zenvevel.flow.GartaZaPresenter
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import dagger.MembersInjector

class BookmarkTimelinePresenter_MembersInjector : MembersInjector<BookmarkTimelinePresenter> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectActivityNavigator(
            instance: BookmarkTimelinePresenter,
            activityNavigator: ActivityNavigator
        ) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaActionManager(
            instance: BookmarkTimelinePresenter,
            gartaZaActionManager: GartaZaPresenter
        ) {
            instance.gartaZaActionManager = gartaZaActionManager
        }

        @JvmStatic
        @MethodMarker
        fun injectPrivateNavigator(
            instance: BookmarkTimelinePresenter,
            privateNavigator: PrivateHomeNavigator
        ) {
            instance.privateNavigator = privateNavigator
        }

        /**
         * Here the method and field names differ: injectDeepLinkParser fills deepLinkIntentParser
         * with a DeepLinkNavigationResolver, and injectDeepLinkKeys below fills
         * deepLinkIntentKeys.
         */
        @JvmStatic
        @MethodMarker
        fun injectDeepLinkParser(
            instance: BookmarkTimelinePresenter,
            deepLinkIntentParser: DeepLinkNavigationResolver
        ) {
            instance.deepLinkIntentParser = deepLinkIntentParser
        }

        @JvmStatic
        @MethodMarker
        fun injectDeepLinkKeys(
            instance: BookmarkTimelinePresenter,
            deepLinkIntentKeys: DeepLinkIntentKeys
        ) {
            instance.deepLinkIntentKeys = deepLinkIntentKeys
        }

        /**
         * Stores a NavigationCommands, which is kept separate from the ActivityNavigator set by
         * injectActivityNavigator.
         */
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: BookmarkTimelinePresenter,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }
    }
}
