/*
 * Collects, as one interface, the services a logic may ask its dependencies for: finishing,
 * context, saved-state restoring and unique names through the inherited interfaces, plus dialogs,
 * back handling, lifecycle notifiers, executors and coroutine dispatchers. Only the two dispatcher
 * properties have default getters; implementers supply every other member.
 */
package com.dorrebex.android.toolkit.logic

import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.FinishNotifier
import com.dorrebex.android.toolkit.lifecycle.FinishingStatusProvider
import com.dorrebex.android.toolkit.lifecycle.InstanceStateRestorerProvider
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCache
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [AndroidLogicDependencies] zawierające zależności które na pewno mogą w każdym przypadku zostać wykorzystane
 */
interface CommonAndroidLogicDependencies :
    FinishNotifier,
    FinishingStatusProvider,
    ContextProvider,
    InstanceStateRestorerProvider,
    UniqueNameProvider {

    /**
     * Obiekt udostępniający usługi [Intent] dla logik.
     */
    val activityResultLauncherFactory: ActivityResultLauncherFactory

    /** Obiekt udostępniający usługi z [ActivityScope] dla logik. */
    val activityScope: ActivityScope

    /** Obiekt udostępniający mechanizm dispatch'owania onBack w logikach. */
    val backPressedApi: BackPressedApi

    val destroyNotifier: DestroyNotifier

    /** Dialogs */
    val dialogsRequestsManager: DialogsRequestsManager

    /** Cykl życia */
    val lifecycleNotifier: LifecycleNotifier

    val lifecycleAwareExecutor: LifecycleAwareExecutor

    val nonLifecycledObjects: NonLifecycledCache

    /**
     * The default getter returns the shared Dispatchers.Default pool, meant for CPU-bound work; an
     * implementation may override it to hand logics another dispatcher.
     */
    val defaultCoroutineDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    /**
     * Defaults to Dispatchers.IO, meant for blocking I/O; it shares threads with
     * Dispatchers.Default, so switching between the two often avoids a thread hop.
     */
    val ioCoroutineDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    /**
     * Unlike the dispatchers this has no default, so every implementation must provide it.
     */
    val workExecutor: Executor

    /**
     * CommonViewAwareLogicDependencies passes this owner to addMenuProvider, so added option menus
     * stay registered only while this owner's lifecycle lasts.
     */
    val lifecycleOwner: LifecycleOwner

    val namesHelper: NamesHelper

    /** Zwraca cykl życia w sposób bezpieczny */
    val safeLifecycleNotifier: SafeCycleNotifier
}
