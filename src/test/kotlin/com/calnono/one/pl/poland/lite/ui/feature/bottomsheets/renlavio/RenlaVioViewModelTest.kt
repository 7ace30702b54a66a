package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The texts of the lite screens' RenlaVio bottom sheet (RenlaVioViewModel of the lite bottom sheets, built by its
 * factory): each text is the one the static app configuration gives under its own key ("renlaVioHeader",
 * "renlaVio"), and only a missing key falls back to the localized string of the sheet; an empty configured text
 * still wins.
 */
class RenlaVioViewModelTest {
    private val strings = Proxy.newProxyInstance(
        LocalizedStrings::class.java.classLoader, arrayOf(LocalizedStrings::class.java)
    ) { _, method, args ->
        when {
            method.name == "getString" && args[0] == ResourceIds2.bottomsheet_renlaVio_header -> "localized header"
            method.name == "getString" && args[0] == ResourceIds2.bottomsheet_renlaVio_description -> "localized description"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as LocalizedStrings

    private fun settings(values: Map<String, String>) = object : SettingsStore {
        override fun getString(key: String, defaultValue: String?): String? = values[key]
        override fun getInt(key: String, defaultValue: Int?): Int? = throw UnsupportedOperationException()
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>): List<T> = throw UnsupportedOperationException()
        override fun getBoolean(key: String, defaultValue: Boolean): Boolean = throw UnsupportedOperationException()
    }

    @Test
    fun theConfiguredTextsAreShown() {
        val viewModel = RenlaVioViewModel_Factory.create(
            { settings(mapOf("renlaVioHeader" to "Configured header", "renlaVio" to "Configured description")) },
            { strings }
        ).get()

        val state = viewModel.state.value
        assertEquals("Configured header", state.headerText.text)
        assertEquals("Configured description", state.descriptionText.text)
    }

    @Test
    fun onlyAMissingKeyFallsBackToTheLocalizedText() {
        val headerOnly = RenlaVioViewModel_Factory.newInstance(settings(mapOf("renlaVioHeader" to "")), strings).state.value
        assertEquals("", headerOnly.headerText.text)
        assertEquals("localized description", headerOnly.descriptionText.text)

        val none = RenlaVioViewModel_Factory.newInstance(settings(emptyMap()), strings).state.value
        assertEquals("localized header", none.headerText.text)
        assertEquals("localized description", none.descriptionText.text)
    }
}
