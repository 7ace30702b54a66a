/*
 * Shows a restart-session screen and sends the user to the private area once a full reload is
 * signalled. onCreate gets a SessionInjector from the application context and uses it to fill the
 * four public fields. It then styles the window, inflates the layout with its Compose view, sets
 * that layout as the content and configures the toolbar. onResume starts watching the shared
 * FullReloadState flow and calls the navigator each time it emits true.
 */
package com.calnono.one.session.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.session.ui.databinding.LoadSessionFragmentBinding
import component.ComponentProvider as ComponentHolder
import app.activity.result.ColorIds
import designsystem.ResourceIds
import session.injection.SessionInjector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import session.view.LoadSessionView
import app.util.android.StatusBarStyler
import app.theme2.OneAppTheme

class RestartPrivateActivity : AppCompatActivity() {

    /**
     * Set by injector.inject in onCreate; reading this field or the three below before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigator

    lateinit var toolbarManager: OneTopBarManager

    lateinit var fullReloadState: FullReloadState

    lateinit var imageManager: ImageManager

    private lateinit var binding: LoadSessionFragmentBinding

    /**
     * Assigns binding, which setContentView and setUpToolbar both read, so this must run before
     * either of them.
     */
    private fun setUpLayout() {
        binding = LoadSessionFragmentBinding.inflate(layoutInflater)

        binding.root.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                ColorIds.screenBackground,
                theme
            )
        )

        // Keeps the composition alive until the hosting view tree's lifecycle is destroyed, rather
        // than when the view is merely detached.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        binding.composeView.setContent {
            OneAppTheme {
                LoadSessionView(resourceId = ResourceIds.restartSession)
            }
        }
    }

    private fun setUpWindow() {
        // With decor fitting turned off, content is drawn behind the status bar, and the status
        // bar colour below shows through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarStyler.setLightStatusBar(this, true)
        window.statusBarColor = ContextCompat.getColor(this, ColorIds.statusBar)
    }

    private fun goToPrivate() {
        // A StateFlow replays its current value, so a flag that is already true when collection
        // starts triggers navigation at once. False values are dropped. Collection runs in
        // lifecycleScope and stops when the activity is destroyed.
        fullReloadState.reloadStateFlow
            .filter { isFullReload -> isFullReload }
            .onEach { activityNavigator.goToPrivate(this) }
            .launchIn(lifecycleScope)
    }

    private fun setUpToolbar() {
        with(toolbarManager) {
            configureToolbar(binding.sessionFakePgView.toolbar)
            setPgMode()
            lockDrawer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session bindings are provided by the application's component holder
        val injector = sequenceOf<Context>(applicationContext)
            .mapNotNull { context -> (context as? ComponentHolder)?.component() as? SessionInjector }
            .firstOrNull()
        if (injector == null) {
            val simpleName = SessionInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must come before setUpToolbar, which uses toolbarManager.
        injector.inject(this)
        setUpWindow()
        setUpLayout()
        setContentView(binding.root)
        // Runs last because it needs both the injected toolbarManager and the inflated binding.
        setUpToolbar()
    }

    override fun onResume() {
        super.onResume()
        goToPrivate()
    }
}
