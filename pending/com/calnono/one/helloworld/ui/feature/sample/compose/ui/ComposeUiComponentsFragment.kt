/*
 * Shows a gallery of Compose component samples and injects its dependencies when attached. The
 * selected sample lives in Compose state: renderContent passes it and a setter to SampleScreen,
 * and a back press clears it. Two samples are actions instead of composables. One of them assigns
 * composeContent and then opens a bottom sheet backed by ComposeDelegatedFragment. In onAttach,
 * the injector is searched for first among child fragments of the component found by
 * ComponentLookup, and then along the Context chain.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.logout.ui.createFragment
import com.calnono.one.ui.compose.bridge.ComposeDelegatedFragment
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.bridge.FragmentContentProvider
import components.ComponentLookup
import component.ComponentProvider
import helloworld.di.HelloWorldFragmentInjector
import feature.filters.TextFilterViewSamples
import app.ui.lifecycle.BackPressHandler
import app.logging4.Logger2
import theme.LocalFlag
import app.common.view.showDialogSafely

class ComposeUiComponentsFragment: ComposeFragment(), BackPressHandler, FragmentContentProvider {

    /**
     * Only the ComposeDelegatedFragment action assigns this, just before it opens the bottom
     * sheet. Reading it before that action has run throws, because it is lateinit.
     */
    override lateinit var composeContent: @Composable (Fragment) -> Unit
    /**
     * This is backed by mutableStateOf, so each write makes renderContent recompose. Null means no
     * sample is selected.
     */
    private var selectedSample: SampleItem.ComposableSample? by mutableStateOf(null)

    /**
     * When a sample is open, the press is consumed by clearing the selection and returning true.
     * With nothing selected it returns false and leaves the press unhandled here.
     */
    override fun handlesBackPress(): Boolean {
        return if (selectedSample != null) {
            selectedSample = null
            true
        } else {
            false
        }
    }

    @Composable
    override fun renderContent() {
        // Every sample composed inside this block reads LocalFlag as true.
        CompositionLocalProvider(LocalFlag provides true) {
            // The array is rebuilt on every recomposition. Action lambdas and the TextFilter
            // lambda use this fragment's childFragmentManager when they run.
            val samples = arrayOf(
                SampleItem.ComposableSample("Text Samples", ComposeUiComponentsSingletons.textSamples),
                SampleItem.ComposableSample("OneShortcutsView", ComposeUiComponentsSingletons.oneShortcutsView),
                SampleItem.ComposableSample("DragAndDrop", ComposeUiComponentsSingletons.dragAndDrop),
                SampleItem.ComposableSample("DashedDividerSamples", ComposeUiComponentsSingletons.dashedDividerSamples),
                SampleItem.ComposableSample("OneFloatingButton", ComposeUiComponentsSingletons.oneFloatingButton),
                SampleItem.ComposableSample("LordaTixFloatingButton", ComposeUiComponentsSingletons.lordaTixFloatingButton),
                SampleItem.ComposableSample("OneButtonOval", ComposeUiComponentsSingletons.oneButtonOval),
                SampleItem.ComposableSample("OneAlertBottomSheet", ComposeUiComponentsSingletons.oneAlertBottomSheet),
                SampleItem.ComposableSample("ExpandableColumn", ComposeUiComponentsSingletons.expandableColumn),
                SampleItem.ComposableSample("Static grids", ComposeUiComponentsSingletons.staticGrids),
                SampleItem.ActionSample("OneLogoutBottomSheet", action = { showDialogSafely(createFragment(), childFragmentManager) }),
                SampleItem.ComposableSample("TextFilter Samples") { TextFilterViewSamples(childFragmentManager) },
                SampleItem.ComposableSample("DateRangeFilter", ComposeUiComponentsSingletons.dateRangeFilter),
                SampleItem.ActionSample(
                    "ComposeDelegatedFragment",
                    action = {
                        var page: Int by mutableStateOf(0)
                        composeContent = {
                            BottomSheetContent(page) { page = it }
                        }
                        showBottomSheet(
                            delegationClass = ComposeDelegatedFragment::class.java
                        )
                    }
                ),
                SampleItem.ComposableSample("RoundedScopeBar", ComposeUiComponentsSingletons.roundedScopeBar),
                SampleItem.ComposableSample("VersatilCard", ComposeUiComponentsSingletons.versatilCard),
                SampleItem.ComposableSample("ChartBar Configuration", ComposeUiComponentsSingletons.chartBarConfiguration),
                SampleItem.ComposableSample("ChartBar Simulate Loading data", ComposeUiComponentsSingletons.chartBarSimulateLoadingData),
                SampleItem.ComposableSample("AllFilters", ComposeUiComponentsSingletons.allFilters)
            )
            // SampleScreen gets the current selection and a callback that writes selectedSample,
            // so a selection made there triggers recomposition here.
            SampleScreen(
                sampleItemState = selectedSample,
                onSelectedSample = { selectedSample = it },
                samples = samples
            )
        }
    }

    /**
     * super.onAttach runs first so that the fragment is attached before the context and fragment
     * lookups below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Among the child fragments of the component found by ComponentLookup, this takes the
        // bindings of the first one that is a ComponentProvider and whose bindings are a
        // HelloWorldFragmentInjector. The result is null if none match.
        val hierarchy = ComponentLookup.find(this).childFragmentManager.fragments.asSequence()
            .mapNotNull { (it as? ComponentProvider)?.getBindings() }
            .filterIsInstance<HelloWorldFragmentInjector>()
            .firstOrNull()
            ?.also {
                // A successful match is also written through logError, under the same tag as the
                // failure messages.
                Logger2.logError(
                    tag = "DaggerBindings",
                    message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${it::class.java.simpleName}."
                )
            }
        // The Context search runs only if the fragment search found nothing. It walks the context
        // and each base context reached through ContextUnwrapper until that returns null, then
        // checks the application context last. If both searches fail, error throws an
        // IllegalStateException.
        val component = hierarchy ?: run {
            Logger2.logError(
                tag = "DaggerBindings",
                message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            requireContext().let { context ->
                (generateSequence(context, ContextUnwrapper) + context.applicationContext)
                    .mapNotNull { (it as? ComponentProvider)?.getBindings() }
                    .filterIsInstance<HelloWorldFragmentInjector>()
                    .firstOrNull()
                    .also {
                        // The message says "not found" or names the matched class, depending on
                        // whether the Context search returned null.
                        Logger2.logError(
                            tag = "DaggerBindings",
                            message = "Binding ${HelloWorldFragmentInjector::class.java.simpleName} ${if (it == null) "not " else ""}found in the Context hierarchy${if (it == null) "." else ": ${it::class.java.simpleName}"}"
                        )
                    }
            }
        } ?: error("Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy.")

        // Injection happens during onAttach, once a component is found.
        component.inject(this)
    }

}
