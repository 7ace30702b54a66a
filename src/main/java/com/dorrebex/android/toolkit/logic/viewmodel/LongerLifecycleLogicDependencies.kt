/*
 * Declares the single hook through which a long-lived logic dependency object receives a
 * shorter-lived UI component's lifecycle owner, notifier, launcher factory, dialogs manager,
 * back-press API, activity provider and finishing check.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier

interface LongerLifecycleLogicDependencies {

    fun setShorterLifecycleDependencies(
        owner: LifecycleOwner, lifecycleNotifier: LifecycleNotifier,
        activityResultLauncherFactory: ActivityResultLauncherFactory,
        dialogsRequestsManager: DialogsRequestsManager, backPressedApi: BackPressedApi,
        activityProvider: () -> Activity?, isComponentFinishing: () -> Boolean
    )
}
