/*
 * Opens each HelloWorld sample screen. Most methods pass a fragment class, with an optional tag
 * and back-stack flag, to the replace method inherited from BackStackNavigator. The two dialog
 * entries instead pass a new fragment instance to hideDialog. Each open method is a fixed mapping
 * to one screen and keeps no state between calls. Context and backStack arrive through the
 * constructor, while fragmentManager stays null until code outside this class assigns it.
 */
package app.helloworld.navigation

import injection.config.AppScope as b_2
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resourceids.ViewIds
import com.calnono.one.helloworld.ui.feature.datarepository.DataRepositoryFragment
import com.calnono.one.helloworld.ui.feature.examplesection.ExampleSectionFragment
import com.calnono.one.helloworld.ui.feature.fullexample.FullExampleFragment
import com.calnono.one.helloworld.ui.feature.home.HelloWorldHomeFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ComposeDialogSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ComposeSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ComposeSamplesFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposeMvvmSampleContainerFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposePlaygroundFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposeUiComponentsFragment
import com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposeViewCollisionFragment
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoFragment
import com.calnono.one.helloworld.ui.feature.sample.dialog.bottomsheet.BottomSheetDialogSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.dialog.generic.CustomGenericDialogSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.dialog.generic.GenericDialogSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.dialog.tooltip.TooltipDialogSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.flows.FlowsSectionFragment
import com.calnono.one.helloworld.ui.feature.sample.input.InputSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.OneComponentsSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.OneProductHomeSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview.AccountCardViewSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview.PastTransferCardViewSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.pdf.HelloWorldPdfViewerFragment
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.RealTimeOfferSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.compose.RealTimeOfferAccessibilityFragment
import com.calnono.one.helloworld.ui.feature.sample.recycler.android.diffutils.DiffUtilsRecyclerSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.recycler.android.simple.SimpleRecyclerSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.DelegatesDiffUtilsRecyclerSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.simple.DelegatesRecyclerSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.toolbar.ToolbarOperativeSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.toolbar.ToolbarSampleFragment
import com.calnono.one.helloworld.ui.feature.sample.webview.WebViewSampleFragment
import com.calnono.one.helloworld.ui.operative.testoperative.TestRalvaRenDialogFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

/**
 * backStack is nullable here, and the factory's newInstance also accepts null, so code in this
 * class cannot assume a back-stack observer exists.
 */
@b_2
class HelloWorldNavigator(
    override val context: Context,
    override val backStack: BackStackObservable?
) : BackStackNavigator {

    /**
     * Starts null, and no code in this class assigns it; setting it is left to whoever holds the
     * navigator.
     */
    override var fragmentManager: FragmentManager? = null
    private val containerId = ViewIds.fragmentContainer

    override fun getBackStackCount() = containerId

    /**
     * Passes no tag and no back-stack flag, so both take whatever replace uses when they are
     * omitted. The same holds for every open method below that leaves them out.
     */
    fun openCryptoSample(){
        replace(fragment= HelloWorldCryptoFragment::class.java)
    }

    /**
     * Uses the tag that the fragment class itself declares, so the caller and the fragment refer
     * to one shared value.
     */
    fun openCustomGenericDialogSample(){
        replace(
            fragment= CustomGenericDialogSampleFragment::class.java,
            tag = CustomGenericDialogSampleFragment.tag
        )
    }

    fun openDataRepository(){
        replace(fragment= DataRepositoryFragment::class.java)
    }

    fun openDelegatesDiffUtilsRecyclerSample(){
        replace(
            fragment= DelegatesDiffUtilsRecyclerSampleFragment::class.java,
            tag = DelegatesDiffUtilsRecyclerSampleFragment.tag
        )
    }

    fun openDelegatesRecyclerSample(){
        replace(
            fragment= DelegatesRecyclerSampleFragment::class.java,
            tag = DelegatesRecyclerSampleFragment.tag
        )
    }

    fun openExampleSection(){
        replace(
            fragment= ExampleSectionFragment::class.java,
            tag = ExampleSectionFragment.tag
        )
    }

    /**
     * Opens OneComponentsSampleFragment under the literal tag "FloatingButtonSampleFragment".
     * Anything that finds this screen by tag must use that string, not the class name.
     */
    fun openFloatingButtonSample(){
        replace(fragment= OneComponentsSampleFragment::class.java, tag = "FloatingButtonSampleFragment")
    }

    fun openFlowsSection(){
        replace(fragment= FlowsSectionFragment::class.java)
    }

    fun openFullExample(){
        replace(fragment= FullExampleFragment::class.java)
    }

    fun openGenericDialogSample(){
        replace(
            fragment= GenericDialogSampleFragment::class.java,
            tag = GenericDialogSampleFragment.tag
        )
    }

    /**
     * This is the only open method that always passes addToBackStack = false. The fixed calls
     * either leave the flag to replace's default or, in two methods, take it from the caller.
     */
    fun openHelloWorldHome(){
        replace(fragment= HelloWorldHomeFragment::class.java, addToBackStack = false, tag = HelloWorldHomeFragment.tag)
    }

    /**
     * addToBackStack defaults to true but can be overridden. For example, openInputSample(false)
     * calls replace with addToBackStack = false and the literal tag "InputSampleFragment".
     */
    fun openInputSample(addToBackStack: Boolean = true) {
        replace(
            fragment = InputSampleFragment::class.java,
            addToBackStack = addToBackStack,
            tag = "InputSampleFragment"
        )
    }

    fun openPastTransferCardViewSample(){
        replace(
            fragment= PastTransferCardViewSampleFragment::class.java,
            tag = PastTransferCardViewSampleFragment.tag
        )
    }

    fun openHelloWorldPdfViewer(){
        replace(fragment= HelloWorldPdfViewerFragment::class.java)
    }

    fun openAccountCardViewSample(){
        replace(
            fragment= AccountCardViewSampleFragment::class.java,
            tag = AccountCardViewSampleFragment.tag
        )
    }

    fun openOneProductHomeSample(){
        replace(fragment= OneProductHomeSampleFragment::class.java)
    }

    fun openBottomSheetDialogSample(){
        replace(
            fragment= BottomSheetDialogSampleFragment::class.java,
            tag = BottomSheetDialogSampleFragment.tag
        )
    }

    fun openRealTimeOfferAccessibility(){
        replace(fragment= RealTimeOfferAccessibilityFragment::class.java)
    }

    fun openRealTimeOfferSample(){
        replace(fragment= RealTimeOfferSampleFragment::class.java)
    }

    fun openDiffUtilsRecyclerSample(){
        replace(
            fragment= DiffUtilsRecyclerSampleFragment::class.java,
            tag = DiffUtilsRecyclerSampleFragment.tag
        )
    }

    fun openSimpleRecyclerSample(){
        replace(
            fragment= SimpleRecyclerSampleFragment::class.java,
            tag = SimpleRecyclerSampleFragment.tag
        )
    }

    /**
     * Unlike the replace-based entries, this builds a new ComposeDialogSampleFragment on each call
     * and hands the instance to hideDialog, with no tag and no back-stack flag.
     */
    fun openComposeDialogSample(){
        hideDialog(fragment= ComposeDialogSampleFragment())
    }

    /**
     * Follows the same pattern as openComposeDialogSample: each call creates a new
     * TestRalvaRenDialogFragment and passes it to hideDialog.
     */
    fun openTestRalvaRenDialog(){
        hideDialog(fragment= TestRalvaRenDialogFragment())
    }

    fun openToolbarOperativeSample(){
        replace(
            fragment= ToolbarOperativeSampleFragment::class.java,
            tag = ToolbarOperativeSampleFragment.tag
        )
    }

    fun openToolbarSample(){
        replace(
            fragment= ToolbarSampleFragment::class.java,
            tag = ToolbarSampleFragment.tag
        )
    }

    fun openComposeSample(){
        replace(fragment= ComposeSampleFragment::class.java)
    }

    fun openTooltipDialogSample(){
        replace(
            fragment= TooltipDialogSampleFragment::class.java,
            tag = TooltipDialogSampleFragment.tag
        )
    }

    fun openComposeViewCollisionSample(){
        replace(fragment= ComposeViewCollisionFragment::class.java)
    }

    /**
     * Takes the same optional flag as openInputSample, but passes no tag, so the tag falls to
     * replace's default.
     */
    fun openWebViewSample(addToBackStack: Boolean = true){
        replace(fragment= WebViewSampleFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openComposeMvvmSampleContainer(){
        replace(fragment= ComposeMvvmSampleContainerFragment::class.java)
    }

    fun openComposePlayground(){
        replace(fragment= ComposePlaygroundFragment::class.java)
    }

    fun openComposeSamples(){
        replace(fragment= ComposeSamplesFragment::class.java)
    }

    /**
     * Passes only the class, so both the tag and the back-stack flag come from replace's defaults,
     * as for the other untagged entries above.
     */
    fun openComposeUiComponents(){
        replace(fragment= ComposeUiComponentsFragment::class.java)
    }
}
