/*
 * Drives the core navigation data handler with fakes that log each method name and first argument
 * into calls. RELOAD records its type, hands the destination's navigation and data to the
 * navigator, and returns the destination. RELOAD_AND_BACK only records its type and returns null.
 * OPEN_CATEGORY selects the category only when it is available and reports that as a
 * CategoryOutput. A feature resolver's non-null answer comes before all of this, and other
 * navigations return their data unchanged.
 */
package app.navigation2

import app.navigation.internal.InternalNavigator
import app.navigation23.NavigationDataResolver
import app.navigation3.NavigationParser
import category.CategorySelector
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CategoryOutput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import search.ContextualisedSearchStore
import session.reload.DorsaVikStore

class CoreNavigationDataHandlerTest {

    /**
     * A marker data object, compared by identity in the assertions.
     */
    private object Data : NavigationData

    private val calls = mutableListOf<Pair<String, Any?>>()

    private fun handler(features: Set<NavigationDataResolver> = emptySet(), available: Boolean = true) =
        CoreNavigationDataHandler(
            features,
            fake<DorsaVikStore> { name, args -> calls += name to args[0]; null },
            fake<InternalNavigator> { name, args -> calls += name to args[0]; null },
            fake<CategorySelector> { name, args ->
                if (name == "isCategoryAvailable") available else { calls += name to args[0]; null }
            },
            fake<ContextualisedSearchStore>(),
            fake<NavigationParser>(),
        )

    @Test
    fun reloadRecordsItsTypeAndStoresTheDestinationWithItsData() {
        val destination = DestinationData(CoreNavigation.GLOBAL_SEARCH, Data)
        assertSame(destination, handler().resolveData(CoreNavigation.RELOAD, destination))
        // Order matters: the reload type is set first, then the destination's navigation, then its
        // data.
        assertEquals(
            listOf(
                "setDorsaVikType" to DorsaVikType.RELOAD,
                "setInternalNavigation" to CoreNavigation.GLOBAL_SEARCH,
                "setNavigationData" to Data,
            ),
            calls,
        )
        calls.clear()
        assertNull(handler().resolveData(CoreNavigation.RELOAD_AND_BACK, Data))
        assertEquals(listOf("setDorsaVikType" to DorsaVikType.RELOAD_AND_BACK), calls)
    }

    @Test
    fun aCategoryIsSelectedOnlyWhenAvailable() {
        assertEquals(CategoryOutput(true), handler().resolveData(CoreNavigation.OPEN_CATEGORY, CategoryInput("c1")))
        assertEquals(listOf("selectCategory" to "c1"), calls)
        calls.clear()
        assertEquals(
            CategoryOutput(false),
            handler(available = false).resolveData(CoreNavigation.OPEN_CATEGORY, CategoryInput("c1")),
        )
        // An unavailable category gives CategoryOutput(false) without any selectCategory call.
        assertEquals(emptyList<Any>(), calls)
    }

    @Test
    fun aFeatureHandlerAnswersFirstAndOtherNavigationsKeepTheirData() {
        val other = object : NavigationData {}
        // The feature answers only for OPEN_CATEGORY; its null for other navigations lets the core
        // handler run.
        val feature = fake<NavigationDataResolver> { _, args -> if (args[0] == CoreNavigation.OPEN_CATEGORY) other else null }
        assertSame(other, handler(setOf(feature)).resolveData(CoreNavigation.OPEN_CATEGORY, CategoryInput("c1")))
        // For SHORTCUT_ANALYSIS the data passed in comes back as the same instance.
        assertSame(Data, handler(setOf(feature)).resolveData(CoreNavigation.SHORTCUT_ANALYSIS, Data))
        // Nothing was logged, so the feature's answer skipped category selection, and
        // SHORTCUT_ANALYSIS touched no store or navigator.
        assertEquals(emptyList<Any>(), calls)
    }
}
