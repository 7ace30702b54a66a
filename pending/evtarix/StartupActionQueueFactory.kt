/*
 * Builds StartupActionQueue instances in the Dagger factory style, holding one Provider for each
 * of its seven dependencies. create wraps the providers into a factory, and each get call resolves
 * every provider once and hands the instances to createQueue, which calls the constructor. The
 * argument order in create, the constructor, createQueue and get follows the StartupActionQueue
 * constructor. Because every parameter has its own type, a swapped argument fails to compile.
 */
package evtarix

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.onboarding.startupaction.OnboardingStartUpBinding
import com.calnono.one.personalarea.ui.feature.evtarix.location.GarraVanActionItem
import com.calnono.one.personalarea.ui.feature.evtarix.notifications.NotificationsPermissionDialogStartUpEntry
import com.calnono.one.presentation.navigation.evtarix.deeplink.DeepLinkStartUpActionHolder
import com.calnono.one.pl.whatsnew.startupaction.WhatsNewStartUpBinding
import com.calnono.one.zenvevel.ui.feature.evtarix.tutorial.TutorialStartUpActionBinding
import com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore.TutorialBeforeOnBoardingStartUpActionBinding

/**
 * The providers are stored unresolved, so no dependency is created until get runs.
 */
class StartupActionQueueFactory(
    private val deeplinkStartUpStep: Provider<DeepLinkStartUpActionHolder>,
    private val onboardingStartUpStep: Provider<OnboardingStartUpBinding>,
    private val notificationsPermissionDialogStartUpStep: Provider<NotificationsPermissionDialogStartUpEntry>,
    private val garraVanStep: Provider<GarraVanActionItem>,
    private val tutorialBeforeOnBoardingStartUpStep: Provider<TutorialBeforeOnBoardingStartUpActionBinding>,
    private val tutorialStartUpStep: Provider<TutorialStartUpActionBinding>,
    private val whatsNewStartupStep: Provider<WhatsNewStartUpBinding>
) : Factory<StartupActionQueue> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            deeplinkStartUpStep: Provider<DeepLinkStartUpActionHolder>,
            onboardingStartUpStep: Provider<OnboardingStartUpBinding>,
            notificationsPermissionDialogStartUpStep: Provider<NotificationsPermissionDialogStartUpEntry>,
            garraVanStep: Provider<GarraVanActionItem>,
            tutorialBeforeOnBoardingStartUpStep: Provider<TutorialBeforeOnBoardingStartUpActionBinding>,
            tutorialStartUpStep: Provider<TutorialStartUpActionBinding>,
            whatsNewStartupStep: Provider<WhatsNewStartUpBinding>
        ): StartupActionQueueFactory {
            return StartupActionQueueFactory(
                deeplinkStartUpStep,
                onboardingStartUpStep,
                notificationsPermissionDialogStartUpStep,
                garraVanStep,
                tutorialBeforeOnBoardingStartUpStep,
                tutorialStartUpStep,
                whatsNewStartupStep
            )
        }

        @MethodMarker
        fun createQueue(
            deeplinkStartUpStep: DeepLinkStartUpActionHolder,
            onboardingStartUpStep: OnboardingStartUpBinding,
            notificationsPermissionDialogStartUpStep: NotificationsPermissionDialogStartUpEntry,
            garraVanStep: GarraVanActionItem,
            tutorialBeforeOnBoardingStartUpStep: TutorialBeforeOnBoardingStartUpActionBinding,
            tutorialStartUpStep: TutorialStartUpActionBinding,
            whatsNewStartupStep: WhatsNewStartUpBinding
        ): StartupActionQueue {
            return StartupActionQueue(
                deeplinkStartUpStep,
                onboardingStartUpStep,
                notificationsPermissionDialogStartUpStep,
                garraVanStep,
                tutorialBeforeOnBoardingStartUpStep,
                tutorialStartUpStep,
                whatsNewStartupStep
            )
        }
    }

    /**
     * No result is cached here: each call asks every provider for an instance and returns a new
     * StartupActionQueue.
     */
    override fun get(): StartupActionQueue {
        // The providers are queried in argument order, deep-link first and whats-new last, which
        // differs from the order in which getSteps queues the steps.
        return createQueue(
            deeplinkStartUpStep.get(),
            onboardingStartUpStep.get(),
            notificationsPermissionDialogStartUpStep.get(),
            garraVanStep.get(),
            tutorialBeforeOnBoardingStartUpStep.get(),
            tutorialStartUpStep.get(),
            whatsNewStartupStep.get()
        )
    }
}
