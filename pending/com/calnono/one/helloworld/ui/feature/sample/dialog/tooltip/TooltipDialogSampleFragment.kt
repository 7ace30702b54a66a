/*
 * Sample screen that opens CustomTooltipDialogFragment anchored to two images and to the toolbar's
 * info icon. onAttach runs the same component lookup as the content fragment to inject
 * viewModelFactory and toolbarManager. onViewCreated gets the ViewModel, configures the toolbar
 * and attaches throttled click listeners. Every tooltip passes TooltipContentFragment as its
 * content with "Lorem ipsum" under "MY_ARG_KEY", so the content shows that text instead of its
 * default.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.tooltip

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calnono.one.helloworld.ui.databinding.FragmentTooltipDialogSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.tooltip.CustomTooltipDialogFragment
import es.landatec.apps.domain.domain_objects.types.TooltipOrientation
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.common.view.setDefaultThrottledClickListener
import components.ComponentLookup
import component.ComponentProvider
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import kotlin.collections.CollectionsKt as w_2
import app.logging4.Logger2.log
import app.resourceids.ResourceIds
import app.tooltip.TooltipDialogSampleViewModel
import app.viewmodel2.ViewModelFactory

class TooltipDialogSampleFragment : Fragment(ResourceIds.fragment_tooltip_dialog_sample) {

    companion object {
        val TAG = "TooltipDialogSampleFragment"
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentTooltipDialogSampleBinding::class.java)

    /**
     * This stays null until onViewCreated assigns it.
     */
    private var viewModel: TooltipDialogSampleViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is injected in onAttach and supplies the toolbar that setupToolbar configures.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dagger bindings are looked up in the fragment hierarchy first, then in the context hierarchy.
        var component: HelloWorldFragmentInjector? =
            w_2.i0(ComponentLookup.findRootFragment(this).childFragmentManager.fragments)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        // The lookup reaches this branch only when no child fragment of the root fragment provides
        // a HelloWorldFragmentInjector.
        if (component == null) {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = cb()
            // The context chain is searched from the innermost wrapper outward, ending with
            // applicationContext, and the first matching component wins.
            component = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } +
                hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                    (if (component == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (component != null) ": ${component.javaClass.simpleName}" else ".")
            )
            // This throws IllegalStateException when neither hierarchy has the bindings, so the
            // fragment cannot continue without injection.
            checkNotNull(component) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy."
            }
        } else {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: " +
                    "${component.javaClass.simpleName}."
            )
        }
        // inject fills both @Inject fields, and onViewCreated depends on both of them.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            TooltipDialogSampleViewModel::class
        )

        // The returned toolbar is ignored here, and the call only adds the info icon's behaviour.
        setupToolbar()

        binding.apply {
            // The first image uses the default BOTTOM orientation and hides the close button.
            firstImage.setDefaultThrottledClickListener {
                showTooltip(it, showClose = false)
            }

            // The second image opens above its anchor with TOP orientation and keeps the default
            // close button.
            secondImage.setDefaultThrottledClickListener {
                showTooltip(it, TooltipOrientation.TOP)
            }
        }
    }

    private fun setupToolbar(): GenericToolbar? {
        // When the manager has no toolbar, nothing is configured and null is returned.
        return toolbarManager.toolbar?.apply {
            setInfoIconVisible(true)
            // The clicked info icon becomes the anchor, with BOTTOM orientation and a close
            // button.
            setOnInfoClickListener {
                showTooltip(it)
            }
        }
    }

    /**
     * Builds a tooltip dialog anchored to anchorView whose content is a new
     * TooltipContentFragment. Its defaults are BOTTOM orientation with a close button.
     */
    private fun showTooltip(
        anchorView: View,
        tooltipOrientation: TooltipOrientation = TooltipOrientation.BOTTOM,
        showClose: Boolean = true
    ) {
        val args = Bundle().apply {
            // The key must match the one TooltipContentFragment reads, or the content falls back
            // to "DefaultValue".
            putString("MY_ARG_KEY", "Lorem ipsum")
        }
        val tooltipDialogFragment = CustomTooltipDialogFragment(
            contentFragmentClass = TooltipContentFragment::class.java,
            anchorView = anchorView,
            args = args,
            tooltipOrientation = tooltipOrientation,
            showClose = showClose
        )
        // Showing the dialog through childFragmentManager puts it under this fragment's manager
        // with the tag "TooltipDialogExample".
        tooltipDialogFragment.show(childFragmentManager, "TooltipDialogExample")
        val contentFragment =
            tooltipDialogFragment.contentFragment as TooltipContentFragment
    }
}
