/*
 * Base activity for the app's screens. onCreate first fills the @Inject fields through the
 * ChatInjectionContributor found on the application component, then installs the fragment factory,
 * registers the back callback and builds a per-activity AppComponent from the module the subclass
 * supplies. That component's lifecycle observer is attached for the activity's life and removed in
 * onDestroy. Subclasses supply createActivityModule and handleBack.
 */
package app.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.chat.di.ChatInjectionContributor
import component.ComponentProvider
import app.deeplink.IntentLauncher
import app.fragments.MapFragmentFactory
import app.injection.AppComponent
import injection.ActivityComponentProvider as AppComponentProvider
import app.intent.IntentNavigator
import app.recents.RecentAppsModeListener
import app.recents.ThumbnailHidingConfig
import app.resources5.LocalizedStrings
import app.snackbar.SnackbarHolder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.delegate.ScreenOrientationLock
import es.landatec.apps.domain.use_cases.UseCaseFactory
import javax.inject.Inject

abstract class BaseOneActivity : AppCompatActivity(), RecentAppsModeListener {
    protected abstract fun createActivityModule(): BaseActivity
    /**
     * Enabled from creation, so back presses this activity receives go to handleBack instead of
     * the dispatcher's default finishing behavior.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    @Inject
    lateinit var fragmentFactory: MapFragmentFactory
    @Inject
    lateinit var stringLoader: LocalizedStrings
    @Inject
    lateinit var timeManager: TimeManager
    @Inject
    lateinit var useCaseProvider: UseCaseFactory
    @Inject
    lateinit var thumbnailHidingConfig: ThumbnailHidingConfig
    @Inject
    lateinit var topSnackbarManager: SnackbarHolder
    @Inject
    lateinit var intentManager: IntentNavigator
    @Inject
    lateinit var deepLinkIntentKeys: DeepLinkIntentKeys
    @Inject
    lateinit var intentProvider: IntentLauncher
    @Inject
    lateinit var activityDelegate: ScreenOrientationLock
    /**
     * Neither this nor activityComponent is injected; both are assigned near the end of onCreate,
     * so reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var useCaseHandler: UseCaseHandler
    lateinit var activityComponent: AppComponent

    /**
     * The injection lookup fails with IllegalStateException when the application context is not a
     * ComponentProvider or its component is not a ChatInjectionContributor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (sequenceOf(this.applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull { it.component() as? ChatInjectionContributor }
            .firstOrNull()
            ?: error("Unable to find bindings for ${ChatInjectionContributor::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ChatInjectionContributor::class.java.simpleName}>()`."))
            .inject(this)
        // This must come before super.onCreate, because the fragment manager recreates saved
        // fragments during that call. fragmentFactory is only set by the injection above.
        supportFragmentManager.setFragmentFactory(fragmentFactory)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        activityDelegate.hideOverlayWindows(this)

        // The application has to implement ActivityComponentProvider or this cast throws.
        // createActivityModule is called here, after super.onCreate.
        activityComponent = (application as AppComponentProvider).createActivityComponent(createActivityModule())
        lifecycle.addObserver(activityComponent.activityLifecycleObserver())
        useCaseHandler = activityComponent.useCaseHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(activityComponent.activityLifecycleObserver())
    }

    /**
     * This is invoked for each back press that reaches backPressedCallback.
     */
    abstract fun handleBack()

}
