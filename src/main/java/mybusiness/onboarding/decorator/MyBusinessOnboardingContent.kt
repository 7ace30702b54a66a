/*
 * Declares the onboarding UI contract: an inline step view and a dismissible sheet variant, both
 * driven by a step controller.
 */
package mybusiness.onboarding.decorator

import androidx.compose.runtime.Composable
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingStepController

interface MyBusinessOnboardingContent {
    @Composable
    fun content(controller: MyBusinessOnboardingStepController)

    @Composable
    fun sheet(
        onDismiss: () -> Unit,
        controller: MyBusinessOnboardingStepController
    )
}
