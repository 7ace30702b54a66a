/*
 * Gathers thirty interfaces into one type, so a single reference of this type gives access to
 * every member they declare, and code that needs several of them can take one value instead of
 * many separate ones.
 */
package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.DynamicPropertiesHolder
import com.dorrebex.android.toolkit.NextRequestCodeProvider
import com.dorrebex.android.toolkit.NextStateSaverNameProvider
import com.dorrebex.android.toolkit.NumberFormatsProvider
import com.dorrebex.android.toolkit.actions.SingleRunActionsExtensions
import com.dorrebex.android.toolkit.activity.ActivityScope
import com.dorrebex.android.toolkit.coroutines.CoroutinesFlowInScopeExtensions
import com.dorrebex.android.toolkit.coroutines.DefaultCoroutineDispatcherProviderExtensions
import com.dorrebex.android.toolkit.coroutines.IOCoroutineDispatcherProviderExtensions
import com.dorrebex.android.toolkit.coroutines.LifecycleCoroutineScopeProvider
import com.dorrebex.android.toolkit.coroutines.SavedCoroutinesFlowExtensions
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.dorrebex.android.toolkit.graphics.BitmapExtensions
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherApi
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.WindowCallBuilder
import com.dorrebex.android.toolkit.lifecycle.FinishableSafeLifecycleNotifierProvider
import com.dorrebex.android.toolkit.lifecycle.FinishingStatusProvider
import com.dorrebex.android.toolkit.lifecycle.InstanceStateRestorerProvider
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifierProvider
import com.dorrebex.android.toolkit.lifecycle.LifecycleOwnerProvider
import com.dorrebex.android.toolkit.lifecycle.NonLifecycledCacheProvider
import com.dorrebex.android.toolkit.operations.NonLifecycledCachedOperationsApi
import com.dorrebex.android.toolkit.operations.ParametrizedActionWithResultCoroutinesExtensions
import com.dorrebex.android.toolkit.operations.SafeAsyncOperationsApi
import com.dorrebex.android.toolkit.operations.SavedOperationsApi
import com.dorrebex.android.toolkit.permissions.PermissionsActionExtensions
import com.dorrebex.android.toolkit.permissions.PermissionsApi

/**
 * Declares no members of its own, so everything reachable through this type comes from the listed
 * supertypes, and Kotlin allows an interface to extend only interfaces. Any class that implements
 * it must provide every abstract member of all thirty supertypes. Where more than one supertype
 * supplies a default body for the same signature, that class must override the member and pick or
 * combine them itself. Adding a supertype here adds its abstract members to every implementer at
 * once, and removing one breaks callers that reach its members through this type.
 */
interface CommonAndroidLogic :
    LifecycleNotifierProvider,
    FinishableSafeLifecycleNotifierProvider,
    DialogActionBuilder,
    ExternalIntentActionBuilder,
    NumberFormatsProvider,
    SavedOperationsApi,
    SingleRunActionsExtensions,
    LifecycleOwnerProvider,
    InstanceStateRestorerProvider,
    PermissionsApi,
    PermissionsActionExtensions,
    SafeAsyncOperationsApi,
    FinishingStatusProvider,
    WindowCallBuilder,
    NonLifecycledCacheProvider,
    NonLifecycledCachedOperationsApi,
    DefaultCoroutineDispatcherProviderExtensions,
    IOCoroutineDispatcherProviderExtensions,
    ParametrizedActionWithResultCoroutinesExtensions,
    LifecycleCoroutineScopeProvider,
    NextRequestCodeProvider,
    DynamicPropertiesHolder,
    ContextProvider,
    SavedCoroutinesFlowExtensions,
    CoroutinesFlowInScopeExtensions,
    BitmapExtensions,
    BackPressedApi,
    ActivityResultLauncherApi,
    ActivityScope,
    NextStateSaverNameProvider
