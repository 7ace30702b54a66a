package es.landatec.apps.mobile.android.activities

import android.content.Intent
import app.dependencies.ErrorHandlingUseCaseCallback
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.sessionmanager.ui.SessionManager
import app.navigation.deeplink2.DeepLinkNavigationResolver
import javax.inject.Inject
import app.resids.ResourceIds
import resids.StyleIds
import app.navigation28.NavigationSessionUseCase.NavigationInput
import app.navigation28.NavigationSessionUseCase.SessionOutput

/**
 * Esta es la actividad que recibe los deeplinks de la app
 * Una vez recibida la actividad, se consulta la URI mediante un DeepLinkNavigationResolver de
 * informacion para obtener los datos relacionados con la navegacion
 * Despues de conocer la navegacion, se realiza un useCase para decidir si la sesion esta iniciada
 * y se navega con el deeplink usando la ruta correspondiente:
 * - Si la sesion está iniciada vamos a la página privada.
 * - Si la sesión no está iniciada vamos a la página pública.
 */

open class DeeplinkActivity : EntryPointActivity() {

    @Inject
    lateinit var navigator: ActivityNavigator

    @Inject
    lateinit var deepLinkParser: DeepLinkNavigationResolver

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Fields declared in this class are injected here, before handleIntent reads deepLinkParser.
     */
    override fun proceedToContent() {
        getComponent().inject(this)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // With no URI in the intent this falls back to CoreNavigation.OPEN_APP, so a navigation
        // target always exists.
        val navigationDeepLink =
            intent.data?.let { uri -> deepLinkParser.resolveNavigation(uri) } ?: CoreNavigation.OPEN_APP

        // This stays null when the intent has no URI. The resolved navigation is passed in so the
        // data belongs to the same target.
        val navigationData = intent.data?.let { uri ->
            deepLinkParser.resolveNavigationData(
                uri,
                navigationDeepLink
            )
        }

        this.navigateTo(navigationDeepLink, navigationData)
    }

    private fun navigateTo(navigation: InternalNavigation, navigationData: NavigationData?) {
        getUseCaseHandler().execute(
            DeeplinkUseCaseCallback().apply {
                request = NavigationInput(navigation, navigationData)
            })
    }

    override fun onPostLoad() {
    }

    private inner class DeeplinkUseCaseCallback :
        ErrorHandlingUseCaseCallback<NavigationInput, SessionOutput, StringErrorOutput>(null) {

        override fun onSuccess(okOutput: SessionOutput) {
            super.onSuccess(okOutput)
            // The public route is taken only when no logout is in progress and the session is not
            // ok. During a logout the private route is used even if the session is not ok.
            if (!sessionManager.isLoggingOut() && !okOutput.isSessionOk) {
                navigator.goToPublic(this@DeeplinkActivity)
            } else {
                navigator.goToPrivate(this@DeeplinkActivity)
            }
        }

        override fun onCreateUseCase(): UseCase<NavigationInput, SessionOutput, StringErrorOutput> {
            // request is assigned in navigateTo's apply block before execute, so it is already set
            // here.
            return getUseCaseProvider().createTransferUseCase(request)
        }
    }

    override fun getContentLayoutId() = ResourceIds.fragment_content_with_app_bar

    override fun getThemeId() = StyleIds.TextTheme_Select

    override fun getAppBarLayoutId() = ResourceIds.app_bar2

}
