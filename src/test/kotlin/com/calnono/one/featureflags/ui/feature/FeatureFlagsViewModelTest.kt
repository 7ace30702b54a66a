/*
 * Uses a real FeatureFlagRegistry over a FeatureFlagRepository with a fake SettingsStore and the
 * core flag source, driven by real get and update use cases. The test switches two flags off by
 * key and idles the main looper so the updates and reload finish. It then expects the state list
 * to be sorted by key, to hold every core flag, and to show both switched flags as false.
 */
package com.calnono.one.featureflags.ui.feature

import android.os.Looper
import app.config.SettingsStore
import app.featureflag.AbstractFeatureFlag.BooleanFlag
import app.featureflag.registry.CoreFeatureFlagsDataSource
import app.featureflag.registry.FeatureFlagRegistry
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.featureflags.domain.usecase.GetFeatureFlagsUseCase
import com.calnono.one.featureflags.domain.usecase.UpdateFeatureFlagsValueUseCase
import featureflags4.FeatureFlagRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsViewModelTest {

    @Test
    fun aSwitchedFlagIsSavedAndTheSortedListShowsItsNewValue() {
        val registry = FeatureFlagRegistry(FeatureFlagRepository(fake<SettingsStore>()), CoreFeatureFlagsDataSource())
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = FeatureFlagsViewModel(GetFeatureFlagsUseCase(registry, dispatchers), UpdateFeatureFlagsValueUseCase(dispatchers, registry))
        // Keys are the full descriptive strings and must match exactly.
        val permission = "Show new Personal area permission: true - enabled / false - disabled"
        viewModel.onBooleanFlagChange(permission, false)
        viewModel.onBooleanFlagChange("Loans in Compose", false)
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails if no list was published. The cast throws for any flag that is not boolean,
        // so every core flag is expected to be a BooleanFlag.
        val flags = viewModel.state.value.featureFlags!!.map { it as BooleanFlag }
        assertEquals(flags.map { it.key }.sorted(), flags.map { it.key })
        // Compared against a fresh data source, so no core flag may be missing from the state or
        // duplicated in it.
        assertEquals(CoreFeatureFlagsDataSource().get().size, flags.size)
        assertEquals(listOf(false, false), listOf(permission, "Loans in Compose").map { key -> flags.single { it.key == key }.boolean })
    }
}
