/*
 * Turns navigation descriptions into NavigationOption lists through a NavigationInterpreter. Named
 * or external navigations are first resolved to InternalNavigation via NavigationResolver.
 * Optional Identifiable data is wrapped in a fresh IdentifiableData for each element. Elements the
 * interpreter maps to null are dropped, so a result can be shorter than its input.
 */
package app.navigation25

import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption

fun List<InternalNavigation>.interpretInternalNavigations(
    navigationInterpreter: NavigationInterpreter,
    data: Identifiable? = null
): List<NavigationOption> =
    mapNotNull { navigationInterpreter.interpret(it, data?.let { IdentifiableData(it) }) }

fun List<String>.interpretNamedNavigations(
    navigationInterpreter: NavigationInterpreter,
    data: Identifiable?,
    navigationFinder: NavigationResolver
): List<NavigationOption> =
    mapNotNull {
        // Names are upper-cased before lookup, so "home" and "HOME" resolve to the same
        // navigation.
        navigationInterpreter.interpret(
            navigationFinder.findByName(it.uppercase()),
            data?.let { IdentifiableData(it) })
    }

fun List<Navigation>.interpretNavigations(
    navigationInterpreter: NavigationInterpreter,
    navigationFinder: NavigationResolver,
    data: Identifiable? = null
): List<NavigationOption> =
    mapNotNull { it.toInternalNavigation(navigationFinder).let { destination ->
        navigationInterpreter.interpret(destination, data?.let { IdentifiableData(it) })
    } }

fun Navigation.toInternalNavigation(navigationFinder: NavigationResolver): InternalNavigation {
    // Any other Navigation subtype throws, and the exception escapes interpretNavigations and
    // toInternalNavigations, ending the whole list rather than skipping that element.
    return when (this) {
        is InternalNavigation -> this
        is ExternalNavigation -> navigationFinder.findByExternal(this)
        else -> throw IllegalArgumentException("Only InternalNavigation or ExternalNavigation allowed")
    }
}

/**
 * Unlike the interpret functions, this keeps one output per input with no filtering, so sizes
 * always match.
 */
fun List<Navigation>.toInternalNavigations(navigationFinder: NavigationResolver): List<InternalNavigation> =
    map { it.toInternalNavigation(navigationFinder) }
