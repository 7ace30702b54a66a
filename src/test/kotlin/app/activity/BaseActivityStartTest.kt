/*
 * Starts a concrete BaseActivity under Robolectric with a test application that fills
 * BaseOneActivity's dependencies and builds each activity's component. It then checks the inflated
 * entry layout, that the initialize hook sees it, the component and use-case handler the activity
 * ends up with, and that back with nothing to pop finishes the activity. The application serves
 * both roles: its component is a ChatInjectionContributor whose inject sets four dependencies
 * through the static injector, and createActivityComponent returns an AppComponent with a
 * do-nothing lifecycle observer and a lifecycle-aware handler.
 */
package app.activity

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.chat.di.ChatInjectionContributor
import app.fragments.MapFragmentFactory
import app.injection.AppComponent
import app.intent.IntentNavigator
import app.menu.sections.CoroutineScopeProvider
import app.resids.ResourceIds
import app.snackbar.SnackbarHolder
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.pl.app.R
import com.calnono.one.presentation.delegate.ScreenOrientationLockImplFactory
import com.calnono.one.presentation.view.tapjacking.TapJackingRelativeLayout
import component.ComponentProvider
import es.landatec.apps.domain.handler.LifecycleAwareCoroutineUseCaseHandler
import injection.ActivityComponentProvider
import resids.StyleIds
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Config

/**
 * The retail base activity (BaseActivity on BaseOneActivity) started under Robolectric with the
 * entry activities' layouts (PublicActivity's getContentLayoutId and getAppBarLayoutId). The
 * application stands in for the program's one (AndroidApplication, still parked): its component
 * injects BaseOneActivity through BaseOneActivityInjector with the tree's classes and builds each
 * activity's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityStartTest.TestApplication::class)
class BaseActivityStartTest {

    /**
     * Implements both provider interfaces: getComponent answers with the injector component, and
     * createActivityComponent answers per activity.
     */
    class TestApplication : Application(), ComponentProvider, ActivityComponentProvider {
        /**
         * One scope provider for the whole application, shared by every handler that
         * createActivityComponent builds.
         */
        private val appScope = CoroutineScopeProvider.CoroutineScopeProviderImpl()

        private val component = object : ChatInjectionContributor {
            override fun inject(instance: BaseOneActivity) {
                // A fragment factory with an empty map.
                BaseOneActivityInjector.injectFragmentFactory(instance, MapFragmentFactory(mutableMapOf()))
                BaseOneActivityInjector.injectActivityDelegate(instance, ScreenOrientationLockImplFactory.get())
                BaseOneActivityInjector.injectTopSnackbarManager(instance, SnackbarHolder())
                // The navigator gets the application as its context, not the activity.
                BaseOneActivityInjector.injectIntentManager(instance, IntentNavigator(this@TestApplication))
            }
        }

        override fun getComponent(): Any = component

        /**
         * Each call pairs the app-wide scope with the given activity's own lifecycleScope.
         */
        override fun createActivityComponent(activity: BaseActivity): AppComponent {
            // An observer with no overrides, so lifecycle events pass through it with no effect.
            val observer = object : DefaultLifecycleObserver {}
            val handler = LifecycleAwareCoroutineUseCaseHandler(appScope, activity.lifecycleScope)
            return object : AppComponent {
                override fun activityLifecycleObserver(): LifecycleObserver = observer
                override fun useCaseHandler(): UseCaseHandler = handler
            }
        }
    }

    /** A BaseActivity with the entry activities' content; records what onInitialize finds. */
    class EntryContentActivity : BaseActivity() {
        /**
         * Stays null until onInitialize runs.
         */
        var tapJackingLayoutAtInitialize: View? = null

        /**
         * The content and app bar layouts these overrides return are the ones the first test looks
         * up by id.
         */
        override fun getContentLayoutId() = ResourceIds.fragment_content_with_app_bar

        override fun getAppBarLayoutId() = ResourceIds.app_bar2

        override fun getThemeId() = StyleIds.TextTheme_Select

        /**
         * Looks up the tap-jacking root so the test can compare it with the view found after
         * setup.
         */
        override fun onInitialize() {
            tapJackingLayoutAtInitialize = findViewById(ResourceIds.tap_jacking_layout)
        }
    }

    @Before
    fun grantOverlayHiding() {
        // BaseOneActivity hides other apps' overlay windows (ScreenOrientationLock), which needs the
        // permission the app's manifest is to declare.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
    }

    @Test
    fun startsWithItsLayoutAndActivityComponent() {
        // Robolectric's setup() drives the activity through create, start, post-create, resume and
        // becoming visible.
        val activity = Robolectric.buildActivity(EntryContentActivity::class.java).setup().get()

        val root = activity.findViewById<View>(ResourceIds.tap_jacking_layout)
        // The content's root view is the tap-jacking layout.
        assertTrue(root is TapJackingRelativeLayout)
        // onInitialize runs once the content is set.
        assertSame(root, activity.tapJackingLayoutAtInitialize)
        assertNotNull(activity.findViewById<ViewGroup>(ResourceIds.app_bar))
        assertNotNull(activity.findViewById<ViewGroup>(R.id.fragmentContainer))
        // This subclass sets no presenter, so none is expected.
        assertNull(activity.fPresenter)
        // The handler comes from createActivityComponent.
        assertTrue(activity.getUseCaseHandler() is LifecycleAwareCoroutineUseCaseHandler)
        // getComponent returns the activity component, not the application's.
        assertSame(activity.activityComponent, activity.getComponent())
    }

    @Test
    fun backWithoutScreensFinishesTheActivity() {
        val activity = Robolectric.buildActivity(EntryContentActivity::class.java).setup().get()

        // Back is dispatched with nothing else to handle it, so the activity itself finishes.
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
