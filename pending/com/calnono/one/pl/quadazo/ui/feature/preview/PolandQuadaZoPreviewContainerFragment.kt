/*
 * Hosts the limits preview flow as a container fragment. On attach it injects itself from the
 * application's component and hooks the limits navigator to its child fragment manager. Once its
 * view exists, it sets up the shared top bar and opens the preview screen unless a limits screen
 * is already visible. Back navigation goes through limitsNavigator, which the navigator property
 * exposes.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.popBackStackIfAdded
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.util.android.StatusBarStyler
import com.calnono.one.pl.quadazo.ui.R
import com.calnono.one.pl.quadazo.ui.databinding.FragmentQuadaZoContainerBinding
import com.calnono.one.pl.ui.extension.isFragmentVisible
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import limits.LimitsInjector
import javax.inject.Inject
import navigation11.BackNavigable
import pl.belrovan.navigation.LimitsNavigator

class PolandQuadaZoPreviewContainerFragment :
    Fragment(R.layout.fragment_limits_management_container), BackNavigable {

    /**
     * The binding is only usable while the view exists, so it is first touched in onViewCreated
     * through setupTopBar.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentQuadaZoContainerBinding::class.java)

    @Inject
    lateinit var limitsNavigator: LimitsNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    override val navigator: FragmentNavigator
        get() = limitsNavigator

    /**
     * The status bar style, top bar attachment and drawer lock apply even when currentTopBar() is
     * null. In that case only the title, the drawer button and the back handler are skipped.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.run {
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        attachTopBar(binding.topBar)
        lockDrawer(true)

        currentTopBar()?.apply {
            setTitle(localizedStrings.getString(ResourceIds.LIMITS_MANAGEMENT_HEADER_MAIN))
            showDrawerButton(false)
            setOnBackClickEvent {
                dynatraceLogger.logInfo("[DailyLimits] Wstecz/Back Button")
                popBackStackIfAdded()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes the component that provides the injector for this feature
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LimitsInjector }
            ?: error(
                "Unable to find bindings for ${LimitsInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${LimitsInjector::class.java.simpleName}>()`."
            )
        // Injection must come before the next line, because navigator reads the lateinit
        // limitsNavigator and would throw UninitializedPropertyAccessException if it were still
        // unset. If no injector is found, error() above throws an IllegalStateException during
        // attach.
        injector.inject(this)
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is set up first, and it needs the binding, which exists only from this
        // callback on.
        setupTopBar()

        // Opens the limits preview when no limits screen is shown yet
        if (!limitsNavigator.isFragmentVisible()) {
            limitsNavigator.openLimitsPreview()
        }
    }
}
