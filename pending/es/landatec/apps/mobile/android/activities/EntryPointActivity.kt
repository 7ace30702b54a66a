/*
 * Base startup activity that, after injection, loads environment settings off the main thread and
 * pushes the returned URL into the image and background-theme managers. It then switches to the
 * main thread to create and destroy a throwaway WebView and to initialize the language. Only when
 * the language callback fires does it either close the container view or hand over to the subclass
 * through proceedToContent.
 */
package es.landatec.apps.mobile.android.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.appcenter.AppCenterStarter
import app.appcenter.FeatureFlags
import app.activity.BaseActivity
import com.calnono.one.domain.feature.environment.usecase.InitEnvironmentsUseCase
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import presentation.container.ContainerView
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.logging4.Logger2
import app.menu.sections.CoroutineScopeProvider
import startup.StringLoader
import app.common.view.setWindowBackground

abstract class EntryPointActivity : BaseActivity() {

    @Inject
    lateinit var appNavigator: ContainerView

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var backgroundThemeManager: BackgroundThemeManager

    @Inject
    lateinit var initEnvironmentsUseCase: InitEnvironmentsUseCase

    @Inject
    lateinit var appScope: CoroutineScopeProvider

    @Inject
    lateinit var localeManager: LocaleManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // StringLoader is attached before the base onCreate so it is already in place while that
        // runs.
        StringLoader.attach(this)
        super.onCreate(savedInstanceState)
        setWindowBackground()
        getActivityRegistry().register(this)
    }

    override fun onInitialize() {
        getComponent().inject(this)
        initEnvironments()
    }

    private fun initEnvironments() {
        appScope.computationScope.launch {
            // Every value the flow emits repeats the URL setup and the whole cleanup-and-proceed
            // chain, so proceedToContent runs once per emission.
            initEnvironmentsUseCase.prepare(FeatureFlags.analyticsEnabled)
                .catch { exception ->
                }
                .collect { environments ->
                    imageManager.setPublicBaseUrl(environments.url)
                    ImageLoader.setBaseUrl(environments.url)
                    backgroundThemeManager.setBaseUrl(environments.url)
                    cleanUpWebViewAndProceed()
                }
        }
    }

    /**
     * Schedules WebView cleanup on the main thread, then proceeds to initialize content.
     */
    private fun cleanUpWebViewAndProceed() {
        // The flow is collected on the computation scope, and a WebView must be created on the
        // main thread, hence the post to the main looper.
        Handler(Looper.getMainLooper()).post {
            // Creates a temporary WebView and destroys it.
            try {
                WebView(this).destroy()
            } catch (e: Exception) {
                Logger2.logError("EntryPointActivity", e.message.toString(), e)
            }
            localeManager.initLanguage(baseContext) {
                proceedToMainOrClose()
            }
        }
    }

    protected abstract fun proceedToContent()

    private fun proceedToMainOrClose() {
        // When AppCenterStarter reports enabled, the subclass never gets proceedToContent and the
        // container is closed instead.
        if (AppCenterStarter.isEnabled()) {
            appNavigator.close()
        } else {
            proceedToContent()
        }
    }
}
