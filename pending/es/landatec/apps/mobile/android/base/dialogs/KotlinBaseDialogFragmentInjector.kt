/*
 * Provides static functions that give a KotlinBaseDialogFragment three dependencies: a back-stack
 * observable, a screen provider and a legacy fragment provider. Each function takes the fragment
 * and one value, writes the value into the fragment, keeps no state of its own and returns
 * nothing. The fragment must already exist, and calling a function again replaces the earlier
 * value. Nothing in these functions fixes the order of the calls.
 */
package es.landatec.apps.mobile.android.base.dialogs

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2
import shortly.view.ShortlyFragmentProvider
import ui.header.StickyMarker

/**
 * This class's sole responsibility is injecting objects into a [KotlinBaseDialogFragment].
 */
class KotlinBaseDialogFragmentInjector<ListenerType : StickyMarker> : Marker2<KotlinBaseDialogFragment<ListenerType>> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun <ListenerType : StickyMarker> injectBackStackObservable(
            instance: KotlinBaseDialogFragment<ListenerType>,
            backStackObservable: BackStackObservable) {
            instance.backStack = backStackObservable

        }

        @MethodMarker
        @JvmStatic
        fun <ListenerType : StickyMarker> injectCoreFragmentProvider(
            instance: KotlinBaseDialogFragment<ListenerType>,
            coreFragmentProvider: ScreenProvider) {
            instance.navigator = coreFragmentProvider

        }

        @MethodMarker
        @JvmStatic
        fun <ListenerType : StickyMarker> injectLegacyFragmentProvider(
            instance: KotlinBaseDialogFragment<ListenerType>,
            legacyFragmentProvider: ShortlyFragmentProvider) {
            // This function calls the fragment's setScreenTracker method instead of assigning a
            // property, so whatever that method does with the provider happens here.
            instance.setScreenTracker(legacyFragmentProvider)

        }

    }
}
