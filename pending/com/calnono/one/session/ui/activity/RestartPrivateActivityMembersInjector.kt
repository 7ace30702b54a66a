/*
 * Assigns each of RestartPrivateActivity's four injectable fields on a given instance, with one
 * static setter per field. The setters do not depend on each other and can run in any order. All
 * of them must run before onCreate reaches setUpToolbar or onResume collects the reload flow,
 * since those read the lateinit fields.
 */
package com.calnono.one.session.ui.activity

import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import injection2.Marker2 as MembersInjector

class RestartPrivateActivityMembersInjector : MembersInjector<RestartPrivateActivity> {
    companion object {
        @JvmStatic
        fun injectActivityNavigator(
            instance: RestartPrivateActivity,
            activityNavigator: ActivityNavigator,
        ) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: RestartPrivateActivity,
            toolbarManager: OneTopBarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectFullReloadState(
            instance: RestartPrivateActivity,
            fullReloadState: FullReloadState,
        ) {
            instance.fullReloadState = fullReloadState
        }

        @JvmStatic
        fun injectImageManager(
            instance: RestartPrivateActivity,
            imageManager: ImageManager,
        ) {
            instance.imageManager = imageManager
        }
    }
}
