/*
 * Publishes navigation requests as GlobalNavigatorEvent values on a shared flow. Each one is
 * emitted from a new coroutine on the app's IO scope. External destinations are first mapped to
 * internal ones by NavigationResolver. Module closing and reloads become CoreNavigation
 * destinations, which carry the real target, if any, wrapped in DestinationData. Requests taking
 * the internal branch of the Navigation overload skip the log call.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType
import com.squareup.anvil.annotations.ContributesBinding
import extensions.TAG
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.logAny
import app.navigation23.NavigationResolver
import app.menu.sections.CoroutineScopeProvider
@Singleton
@ContributesBinding(scope = Singleton::class, boundType = GlobalNavigator::class)
@ContributesBinding(scope = Singleton::class, boundType = NavigationEventSource::class)
class GlobalNavigatorImpl(
    private val appScope: CoroutineScopeProvider,
    private val navigationFinder: NavigationResolver
) : GlobalNavigator, NavigationEventSource {

    /**
     * With no replay, events emitted while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<GlobalNavigatorEvent>()

    override val navigationEvents = mutableEvents.asSharedFlow()

    override fun goTo(navigation: InternalNavigation, navigationData: NavigationData?) {
        logAny(
            TAG, message = "GlobalNavigator goTo $navigation with NavigationData: $navigationData"
        )
        launchEvent(GlobalNavigatorEvent(navigation, navigationData))
    }

    /**
     * An ExternalNavigation is resolved and re-dispatched through goTo with the same
     * navigationData.
     */
    override fun goTo(navigation: Navigation, navigationData: NavigationData?) {
        when (navigation) {
            is InternalNavigation ->
                launchEvent(GlobalNavigatorEvent(navigation, navigationData))

            is ExternalNavigation ->
                goTo(navigationFinder.findByExternal(navigation), navigationData)
        }
    }

    /**
     * A null navigation sends CLOSE_MODULE with null data, so any navigationData passed alongside
     * it is discarded too.
     */
    override fun closeModule(navigation: InternalNavigation?, navigationData: NavigationData?) {
        goTo(
            CoreNavigation.CLOSE_MODULE,
            navigation?.let { DestinationData(it, navigationData) }
        )
    }

    override fun reload(
        reloadType: DorsaVikType,
        navigation: InternalNavigation?,
        navigationData: NavigationData?
    ) {
        // Used as an expression, this when must cover every DorsaVikType value. A new value fails
        // to compile until it is mapped here.
        goTo(
            when (reloadType) {
                DorsaVikType.RELOAD -> CoreNavigation.RELOAD
                DorsaVikType.RELOAD_AND_BACK -> CoreNavigation.RELOAD_AND_BACK
                DorsaVikType.FULL_RELOAD -> CoreNavigation.FULL_RELOAD
            },
            navigation?.let { DestinationData(it, navigationData) }
        )
    }

    private fun launchEvent(event: GlobalNavigatorEvent) {
        // Fire-and-forget: goTo returns before the event is emitted, and separate launches give no
        // ordering guarantee between events.
        appScope.ioScope.launch {
            mutableEvents.emit(event)
        }
    }

}
