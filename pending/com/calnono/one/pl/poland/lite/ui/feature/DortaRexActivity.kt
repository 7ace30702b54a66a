/*
 * Runs the lite session screen. onCreate injects fields from the application's DortaRexInjector,
 * sets the layout, adds DortaRexContainerFragment, starts collecting LiteSessionManager events,
 * calls sessionManager.init() and registers back handling. PendingLogout shows a loader over the
 * first fragment, while Logout clears the view model's data, hides that loader, logs a message and
 * finishes. Each user interaction calls restartTimer.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import component.ComponentProvider
import app.logging3.DynatraceLogger
import app.ui.lifecycle.BackPressHandler
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.domain.session.LiteSessionManager
import com.calnono.one.pl.poland.lite.ui.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import poland.lite.injection.DortaRexInjector

class DortaRexActivity : FragmentActivity() {
    companion object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
         * application, and FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the screen out of the
         * recent-apps list.
         */
        fun start(context: Context) {
            val intent = Intent(context, DortaRexActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    @Inject
    lateinit var sessionManager: LiteSessionManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    private val viewModel: DortaRexViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injector is exposed by the application through ComponentProvider.
        val simpleName = DortaRexInjector::class.java.simpleName
        // The sequence has one element. If the application is not a ComponentProvider, or its
        // component is not a DortaRexInjector, a safe cast yields null and the elvis throws, so
        // the activity cannot be created without these bindings.
        val injector = sequenceOf<Context>(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? DortaRexInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
            )
        // This must come before any read of the lateinit fields that the following steps use.
        injector.inject(this)
        configureSystemUi()
        setContentView(R.layout.activity_poland_lite)
        addContainerFragment()
        // The coroutine is launched here but only collects while the activity is at least STARTED,
        // and collection is cancelled again on stop.
        observeLiteSessionManager()
        sessionManager.init()
        registerBackCallback()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Android calls this for every touch, key or trackball event sent to the activity, so any
        // interaction reaches restartTimer.
        sessionManager.restartTimer()
    }

    private fun addContainerFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.poland_lite_container,
                DortaRexContainerFragment::class.java,
                null
            )
            .commit()
    }

    /**
     * The callback is enabled from construction. Because it is added with this activity as
     * lifecycle owner, the dispatcher removes it when the activity is destroyed.
     */
    private val liteBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, liteBackCallback)
    }

    private fun findFirstFragment(): Fragment = supportFragmentManager.fragments.first()

    private fun findContainerFragment(): BackPressHandler? =
        supportFragmentManager.findFragmentById(R.id.poland_lite_container) as? BackPressHandler

    private fun handleBackNavigation() {
        val containerFragment: BackPressHandler? = findContainerFragment()
        // A null container, one that is not a BackPressHandler, or a false result all fall through
        // to finishing. Only a true result consumes the press.
        if (containerFragment?.handlesBackPress() == true) {
            return
        }
        supportFinishAfterTransition()
    }

    private fun observeLiteSessionManager() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionManager.events.collect { event ->
                    when (event) {
                        LiteSessionManager.LiteSessionEvent.Logout -> {
                            viewModel.clearData()
                            // This uses the same fragment lookup as PendingLogout, so the loader
                            // shown there is hidden before finish().
                            loadingFragmentManager.hideLoading(findFirstFragment())
                            dynatraceManager.sendMessage("[Pulpit_Lite] Wylogowanie po minięciu czasu sesji/Logout after session expired")
                            finish()
                        }
                        LiteSessionManager.LiteSessionEvent.PendingLogout -> {
                            loadingFragmentManager.showLoading(findFirstFragment())
                        }
                    }
                }
            }
        }
    }

    private fun configureSystemUi() {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = flags
        StatusBarStyler.setLightStatusBar(this, true)
    }
}
