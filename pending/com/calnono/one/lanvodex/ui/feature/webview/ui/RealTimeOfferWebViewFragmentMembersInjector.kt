/*
 * Assigns each dependency of a RealTimeOfferWebViewFragment straight into one of its mutable
 * properties, with one static method per property, so the fragment gets its collaborators after it
 * has been created rather than through a constructor. The methods don't depend on each other and
 * can run in any order. Each one just overwrites its property, so calling one twice keeps the last
 * value.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import injection2.Marker2
import java.io.File
import permission.PermissionChecker
import share.ShareableManager
import app.store.Store

public class RealTimeOfferWebViewFragmentMembersInjector : Marker2<RealTimeOfferWebViewFragment> {

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun injectBottomBarConfiguration(instance: RealTimeOfferWebViewFragment,
                bottomBarConfiguration: BottomBarConfiguration): Unit {
            // Parameter and property names differ here and below: the configuration ends up in
            // bottomBarManager, the directory in downloadDirectory and the checker in
            // permissionChecker.
            instance.bottomBarManager = bottomBarConfiguration
        }

        @JvmStatic
        @MethodMarker
        public fun injectDirectoryCache(instance: RealTimeOfferWebViewFragment,
                directoryCache: File): Unit {
            instance.downloadDirectory = directoryCache
        }

        @JvmStatic
        @MethodMarker
        public fun injectPermissionManager(instance: RealTimeOfferWebViewFragment,
                permissionManager: PermissionChecker): Unit {
            instance.permissionChecker = permissionManager
        }

        @JvmStatic
        @MethodMarker
        public fun injectTracker(instance: RealTimeOfferWebViewFragment,
                realTimeOfferTracker: RealTimeOfferTracker): Unit {
            instance.tracker = realTimeOfferTracker
        }

        @JvmStatic
        @MethodMarker
        public fun injectShareableManager(instance: RealTimeOfferWebViewFragment,
                shareableManager: ShareableManager): Unit {
            // The ShareableManager is stored as fileSaver and, below, the Store as dataStore.
            instance.fileSaver = shareableManager
        }

        @JvmStatic
        @MethodMarker
        public fun injectSharedData(instance: RealTimeOfferWebViewFragment,
                sharedDataInterface: Store): Unit {
            instance.dataStore = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        public fun injectToolbarManager(instance: RealTimeOfferWebViewFragment,
                toolbarManager: OneTopBarManager): Unit {
            instance.topBarManager = toolbarManager
        }
    }
}
