/*
 * A base dialog fragment that shows a full-page Compose loader while a subclass decides where to
 * route the user. On attach it gets its fields injected from the application's component and
 * stores an optional subclass component in the injected Store. It then calls the subclass through
 * onFragmentViewCreated. Subclasses supply getOperative, which the navigation helpers write into
 * the activity-scoped view model before navigating and dismissing. The dialog also closes on back
 * press, on the global error-closed event, or through the callback given to global error handling.
 */
package com.calnono.one.dalvonia

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.flame.components.view.v2.loader.FlameBigPageLoader
import com.calnono.flame.components.view.v2.loader.LoaderData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.dalvonia.di.DalvoniaComponentInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import operative.flow.OperativeConfiguration
import app.activity.result.CurrencyResourceIds
import app.activity.result.DialogStyles
import app.store.Store
import app.store.StoreHolder
import app.resources5.ResourceIds2
import view.KeyboardHelper
import com.dorrebex.android.toolkit.view.show
import app.viewmodel2.ViewModelFactory

abstract class RalvaRenDialogFragment : DialogFragment(), StoreHolder {

    /**
     * Every touch on the dialog is first passed to KeyboardHelper.hideOnTouch, then dispatched
     * normally, so the dialog's own touch handling still runs.
     */
    private class TouchAwareDialog(activity: FragmentActivity, theme: Int) :
        AppCompatDialog(activity, theme) {

        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
            KeyboardHelper.hideOnTouch(this)
            return super.dispatchTouchEvent(motionEvent)
        }
    }

    /**
     * Backs a property with the holder's Store under one fixed key instead of a field, so reads
     * and writes go wherever that Store keeps its entries; a second write replaces the first.
     */
    private class DaggerComponentProperty : ReadWriteProperty<StoreHolder, Any?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
            return thisRef.store.get(DAGGER_COMPONENT_KEY)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
            thisRef.store.put(DAGGER_COMPONENT_KEY, value)
        }

        companion object {
            private const val DAGGER_COMPONENT_KEY = "operativeComponentKey"
        }
    }

    @Inject
    override lateinit var store: Store
    /**
     * Scoped to the activity, so a configuration set here is still there after this dialog is
     * dismissed; the factory lambda runs only on first access, which needs the injected
     * viewModelFactory.
     */
    private val viewModel: OperativeViewModel by activityViewModels<OperativeViewModel> { viewModelFactory }

    @Inject
    lateinit var globalErrorManager: GlobalErrorManager

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var globalErrorHandler: ErrorHandler

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Dagger component kept in the [Store] of this [StoreHolder].
     */
    protected var daggerComponent: Any? by DaggerComponentProperty()

    /**
     * The default writes null into the Store during onAttach.
     */
    protected open fun createDaggerComponent(): Any? = null

    protected abstract fun getOperative(): OperativeConfiguration

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched; if it is not a ComponentProvider, map yields
        // null, filterIsInstance drops it, and error throws.
        val applicationContext = requireContext().applicationContext

        // Only the application context is searched. If it does not provide an
        // DalvoniaComponentInjector, attaching fails with this error.
        val dalvoniaComponentInjector = sequenceOf(applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<DalvoniaComponentInjector>()
            .firstOrNull() ?: error(
            "Unable to find bindings for ${DalvoniaComponentInjector::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${DalvoniaComponentInjector::class.java.simpleName}>()`."
        )
        // Injection must come before the next line, because writing daggerComponent goes through
        // the lateinit store that this call fills.
        dalvoniaComponentInjector.inject(this)

        daggerComponent = createDaggerComponent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TouchAwareDialog(requireActivity(), DialogStyles.dialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val layoutView = inflater.inflate(
            DalvoniaLayoutIds.layoutOneRalvaRen,
            container,
            false
        )

        // Compose content is set here, so a layout without this view id makes findViewById fail.
        val composeView = layoutView.findViewById<ComposeView>(DalvoniaViewIds.oneStartComposeView)
        setComposeContent(composeView)

        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            // The back callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            dismissAllowingStateLoss()
        }

        val errorClosedFlow = globalErrorManager.errorClosedEvent
        // Collection runs in the fragment's lifecycleScope and, through flowWithLifecycle, only
        // while the fragment is at least STARTED; each onCreateView starts another collector.
        lifecycleScope.launch {
            errorClosedFlow.flowWithLifecycle(lifecycle).onEach {
                // Unlike the other exits, this uses dismiss, not dismissAllowingStateLoss.
                dismiss()
            }.collect()
        }

        // With the default delay, show is called on the root view 200 ms after creation, not
        // immediately.
        delayLoadingToAvoidFlashing(layoutView)

        // setup runs before refresh on every view creation.
        KeyboardHelper.setup(this)
        KeyboardHelper.refresh(this)
        return layoutView
    }

    private fun setComposeContent(composeView: ComposeView) {
        composeView.setContent {
            // The theme passed into the lambda is forwarded to the loader so both use the same
            // styling.
            FlameAppTheme { theme ->
                val lottieState by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(CurrencyResourceIds.loaderAnimation)
                )
                // Title, subtitle and footer text are read through StringLoader from fixed
                // resource ids, so every subclass shows the same text.
                FlameBigPageLoader(
                    loaderData = LoaderData(
                        title = StringLoader.getString(ResourceIds2.loaderTitle),
                        subtitle = StringLoader.getString(ResourceIds2.loaderSubtitle),
                        footer = StringLoader.getString(ResourceIds2.loaderFooter),
                    ),
                    flameTheme = theme,
                ) {
                    // lottieState stays null until the raw resource loads; the animation then
                    // loops without end at 76 dp square.
                    LottieAnimation(
                        composition = lottieState,
                        modifier = Modifier.size(76.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so subclasses start their logic once the view and the collectors above
        // exist.
        onFragmentViewCreated()
    }

    /**
     * Override this method to start configuration of overriden fragments.
     */
    protected abstract fun onFragmentViewCreated()

    /**
     * The trailing lambda given to handleError dismisses this dialog with state loss allowed.
     */
    protected fun showGlobalError(errorType: GlobalErrorType) {
        globalErrorHandler.handleError(
            fragment = this,
            globalErrorType = errorType
        ) {
            dismissAllowingStateLoss()
        }
    }

    protected fun navigateToOneOperative() {
        // Setting the configuration before goTo lets the destination read it from the shared view
        // model; dismissing comes last.
        viewModel.setOperativeConfiguration(operative = getOperative())
        globalNavigator.goTo(navigation = CoreNavigation.ONE_OPERATIVE_CONTAINER)
        dismissAllowingStateLoss()
    }

    protected fun navigateToLisboaOperative() {
        // Same order as navigateToOneOperative, only with the Lisboa container as the destination.
        viewModel.setOperativeConfiguration(operative = getOperative())
        globalNavigator.goTo(navigation = CoreNavigation.LISBOA_OPERATIVE_CONTAINER)
        dismissAllowingStateLoss()
    }

    protected fun delayLoadingToAvoidFlashing(mainView: View, timeMillis: Long = MILLISECONDS_TO_DELAY) {
        // Launched in lifecycleScope, so if the fragment is destroyed before the delay ends, show
        // is never called.
        lifecycleScope.launch {
            delay(timeMillis)
            mainView.show()
        }
    }

    private companion object {
        /**
         * Default wait, in milliseconds, before delayLoadingToAvoidFlashing shows the view.
         */
        const val MILLISECONDS_TO_DELAY = 200L
    }
}
