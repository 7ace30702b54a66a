/*
 * Supplies an onboarding implementation whose composables emit no UI, and Anvil contributes it as
 * the MyBusinessOnboardingContent binding in AppScope.
 */
package mybusiness.onboarding.decorator

import androidx.compose.runtime.Composable
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingStepController
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class MyBusinessOnboardingBinding : MyBusinessOnboardingContent {
    @Composable
    override fun content(controller: MyBusinessOnboardingStepController) {
    }

    /**
     * Ignores both onDismiss and controller, so nothing is drawn and no dismissal is reported.
     */
    @Composable
    override fun sheet(
        onDismiss: () -> Unit,
        controller: MyBusinessOnboardingStepController
    ) {
    }
}
