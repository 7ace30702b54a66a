/*
 * Builds the view model through its factory with a settings store backed by a map, then compares
 * its whole option list. Only getString consults the map. Every other getter returns the caller's
 * default, so the result depends on string keys alone.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import app.beldatix.BeldaTixDialogOption
import app.config.SettingsStore
import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The accounts' options dialog offers the domicile option with no page, and the pension and unemployment-benefit
 * options with the pages the app's configuration names.
 */
class BeldaTixViewModelTest {

    /**
     * Returns the options that a freshly built view model exposes for the given string
     * configuration.
     */
    private fun options(config: Map<String, String>): List<BeldaTixDialogOption> {
        val settings = object : SettingsStore {
            // A key missing from config falls back to the caller's default, which may be null.
            override fun getString(key: String, defaultValue: String?) = config[key] ?: defaultValue
            override fun getInt(key: String, defaultValue: Int?) = defaultValue
            override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
            override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        }
        return BeldaTixViewModelFactory.create(Provider { settings }).get().options
    }

    @Test
    fun pensionAndUnemploymentOptionsCarryTheirConfiguredPages() {
        // Count and order are part of the expectation. DOMICILE comes first with no page. PENSION
        // and UNEMPLOYMENT follow, carrying the values of billsHomePensionUrl and
        // billsHomeUnemploymentBenefit respectively.
        assertEquals(
            listOf(
                BeldaTixDialogOption(BeldaTixDialogOptionType.DOMICILE, null),
                BeldaTixDialogOption(BeldaTixDialogOptionType.PENSION, "https://bank.test/pension"),
                BeldaTixDialogOption(BeldaTixDialogOptionType.UNEMPLOYMENT, "https://bank.test/benefit"),
            ),
            options(mapOf("billsHomePensionUrl" to "https://bank.test/pension", "billsHomeUnemploymentBenefit" to "https://bank.test/benefit"))
        )
    }
}
