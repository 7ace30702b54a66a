/*
 * Dagger factory for OneSignInfoBottomSheetFragment: get reads a LocalizedStrings from the
 * provider on each call and builds a new fragment with it through createFragment, while create
 * wraps a provider in a new factory.
 */
package com.calnono.one.dalvonia.dialog

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

internal class OneSignInfoBottomSheetFactory(private val stringLoader: Provider<LocalizedStrings>) :
    Factory<OneSignInfoBottomSheetFragment> {
    override fun get(): OneSignInfoBottomSheetFragment {
        return createFragment(stringLoader.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>): OneSignInfoBottomSheetFactory =
            OneSignInfoBottomSheetFactory(stringLoader)

        @MethodMarker
        fun createFragment(stringLoader: LocalizedStrings) =
            OneSignInfoBottomSheetFragment(stringLoader)
    }

}
