/*
 * Gives repayment bottom sheets a common setup: Dagger injection in onAttach, a
 * PolandSolmeTraMainViewModel shared with the parent fragment, and a sheet config built once by
 * the subclass. Injection must run before mainViewModel is first read, because its factoryProducer
 * reads the lateinit viewModelFactory.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets

import android.content.Context
import androidx.fragment.app.viewModels
import app.bottomsheet2.BottomSheetConfig
import app.cards.injection2.CardsFragmentInjector
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.PolandSolmeTraMainViewModel
import javax.inject.Inject
import kotlin.sequences.sequenceOf

abstract class SolmeTraBaseBottomSheet : BottomSheet() {
    @Inject lateinit var trackerManager: AnalyticsTracker
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * requireParentFragment makes the owner the parent fragment, so the sheet shares that
     * fragment's view model. It throws if the sheet was not shown from a fragment's child manager.
     */
    val mainViewModel: PolandSolmeTraMainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Cache behind config, filled on first read.
     */
    private var sheetConfig: BottomSheetConfig? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? CardsFragmentInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${CardsFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsFragmentInjector::class.java.simpleName}>()`."
            )
        // Fills trackerManager and viewModelFactory. Without it, creating mainViewModel would fail
        // on the uninitialized factory.
        injector.inject(this)
    }

    /**
     * On first read, createSheetConfig runs and its result is cached. Setting null clears the
     * cache, so the next read builds a fresh config.
     */
    override var config: BottomSheetConfig?
        get() = sheetConfig ?: createSheetConfig().also { sheetConfig = it }
        set(value) { sheetConfig = value }

    abstract fun createSheetConfig(): BottomSheetConfig
}
