/*
 * Hosts the scan-and-pay flow inside a single fragment. On attach it gets its dependencies from
 * the application's component, then watches its child fragment manager through the navigator. Once
 * the view exists it sets up the top bar with a title and back and info handlers. If the navigator
 * reports no visible fragment at that point, it opens the QR code scanner. Back pops this fragment
 * if it is added, and info passes this fragment to openFragment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentScanPayContainerBinding
import com.calnono.one.pl.ui.extension.isFragmentVisible
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import injection.ScanPayComponent
import app.intent.IntentNavigator
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.logging3.Logger2
import navigation.Navigable
import app.qrscanner.ScanPayInfoHost
import scanpay.navigation.ScanPayNavigator
import sendmoneyui.R
import app.viewmodel2.ViewModelFactory

internal class ScanPayContainerFragment :
    Fragment(R.layout.fragment_scan_pay_container),
    Navigable,
    ScanPayInfoHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var internalNavigator: ScanPayNavigator

    @Inject
    internal lateinit var toolbarManager: OneTopBarManager

    @Inject
    internal lateinit var intentManager: IntentNavigator

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentScanPayContainerBinding::class.java
    )

    private val binding: FragmentScanPayContainerBinding by bindingDelegate

    private val viewModelDelegate by viewModels<VerificationSheetViewModel>()

    /**
     * This is read again on every access and returns the lateinit navigator, so it is usable only
     * after injection.
     */
    override val navigator: FragmentNavigator
        get() = internalNavigator

    /**
     * This does not pop anything; it opens the QR code scanner inside this container.
     */
    private fun goBack() {
        internalNavigator.openQrCodeScanner()
    }

    private fun setupToolbar() = with(binding) {
        with(toolbarManager) {
            attachToolbar(topBar)
            // If customActionMode returns null, the title, the back and info listeners and the
            // custom action visibility are all skipped.
            customActionMode()?.also {
                it.title = stringLoader.getString(localization.R.string.scan_pay_title)
                setHelpAndSearchListeners(this@ScanPayContainerFragment, ::onBackClicked)
                it.setOnInfoClickListener { view -> onInfoClicked(view) }
                it.setCustomActionVisible(false)
            }
        }
    }

    private fun onBackClicked() {
        Logger2.i("[QR_CODE] Back button")
        popBackStackIfAdded()
    }

    private fun onInfoClicked(view: View) {
        Logger2.i("[QR_CODE] Info button")
        openFragment(this@ScanPayContainerFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injection component provided by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ScanPayComponent }
            ?: run {
                val simpleName = ScanPayComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails instead of going on with
                // fields that were never injected.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
        // This must come after inject, because reading navigator touches internalNavigator.
        observeChildFragmentManager(navigator, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The scanner is opened only when the navigator reports no visible fragment, so a fragment
        // it already reports as visible is left as it is.
        if (!internalNavigator.isFragmentVisible) {
            goBack()
        }
    }
}
