/*
 * Acts as one of the app-scope navigation data resolvers for LordaTix navigations. For the two
 * contextual help destinations, a payload of the expected type is put into the shared Store under
 * that type's class name. The same payload is then returned unchanged. Non-LordaTix navigations,
 * other LordaTix constants, and null or mistyped payloads all give null.
 */
package app.lordatix.navigation

import app.navigation23.NavigationDataResolver
import app.store.Store
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(AppScope::class)
class LordaTixNavigationHandler(
    private val sharedDataInterface: Store
) : NavigationDataResolver {
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        if (navigation is LordaTixNavigation) {
            // Stores matching data under its class name and returns it; anything else yields null
            return when (navigation) {
                // The safe cast turns a missing or wrongly typed payload into null, so nothing is
                // stored.
                LordaTixNavigation.CONTEXTUAL_HELP_HOME -> (navigationData as? LordaTixSectionData)?.also {
                    // The key is the canonical name, falling back to the binary name when the JVM
                    // has none, as for local or anonymous classes.
                    sharedDataInterface.put((LordaTixSectionData::class.java.canonicalName ?: LordaTixSectionData::class.java.name), it)
                }

                // A different payload class gives a different key, so bottom sheet data never
                // overwrites home section data.
                LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET -> (navigationData as? LordaTixBottomSheetData)?.also {
                    sharedDataInterface.put((LordaTixBottomSheetData::class.java.canonicalName ?: LordaTixBottomSheetData::class.java.name), it)
                }

                else -> null
            }
        }

        // Reached only for navigations that are not LordaTix ones.
        return null
    }
}
