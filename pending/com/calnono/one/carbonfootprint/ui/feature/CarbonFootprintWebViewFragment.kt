/*
 * Shows the carbon-footprint page in a web view hosted inside
 * CarbonFootprintContainerDialogFragment. onAttach injects the fragment. onViewCreated then reads
 * the parent's view model params and sends them as encoded header values in a POST to the open
 * URL. It also shows the toolbar and registers the close callback. Close detection checks each URL
 * against the closeURL prefix from the same params, so both the load and the close check use
 * whatever params the parent's view model holds at that moment.
 */
package com.calnono.one.carbonfootprint.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import carbonfootprint.di.CarbonFootprintInjector as CarbonFootprintComponent
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.webview.ui.webview.WebViewFragment
import component.ComponentProvider

class CarbonFootprintWebViewFragment : WebViewFragment(), BackStackExcluded {

    lateinit var toolbarManager: GenericToolbarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CarbonFootprintComponent }
            ?: run {
                val simpleName = CarbonFootprintComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection fills toolbarManager here, before onViewCreated first uses it.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWithHeaders()
        setToolbarManager(toolbarManager)
        (toolbarManager.toolbar as GenericToolbar?)?.isVisible = true
        closeWindowCallback = { onCloseUrlDetected() }
    }

    override fun isCloseUrl(url: String): Boolean {
        // The cast requires this fragment to be a child of CarbonFootprintContainerDialogFragment,
        // otherwise it throws ClassCastException. Example: a closeURL of "abc" matches "abc/done"
        // but not "xabc", and a null closeURL never matches.
        val carbonFootprintParams = (parentFragment as CarbonFootprintContainerDialogFragment).viewModel.params
        return carbonFootprintParams.closeURL?.let { url.startsWith(it) } ?: false
    }

    private fun loadWithHeaders() {
        val carbonFootprintParams = (parentFragment as CarbonFootprintContainerDialogFragment).viewModel.params
        // Each header name maps to one params field, and the whole map is turned into a single
        // string by toQueryString.
        val headers = hashMapOf(
            "Santander-Assertion-Validate" to carbonFootprintParams.assertionValidate,
            "Santander-Channel" to carbonFootprintParams.channel,
            "Santander-Country" to carbonFootprintParams.country,
            "Santander-Entity" to carbonFootprintParams.entity,
            "Santander-Language" to carbonFootprintParams.language,
            "Santander-Data" to carbonFootprintParams.data
        )
        val encodedHeaders = WebViewRequest.toQueryString(headers)
        // If openURL is null, no Post is built and no request is made.
        carbonFootprintParams.openURL?.let { WebViewRequest.Post(it, encodedHeaders) }?.let { loadRequest(it) }
    }
}
