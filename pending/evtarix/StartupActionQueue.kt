/*
 * Supplies the app's start-up steps as a first-in, first-out queue of seven injected step objects.
 * The class is contributed to AppScope as the StartUpStepsProvider binding, so callers reach it
 * through that interface, and getSteps fixes the order in which the steps leave the queue.
 */
package evtarix

import injection.config.AppScope
import app.startup2.StartUpStep
import app.startup2.StartUpStepsProvider
import com.calnono.one.onboarding.startupaction.OnboardingStartUpBinding
import com.calnono.one.personalarea.ui.feature.evtarix.location.GarraVanActionItem
import com.calnono.one.personalarea.ui.feature.evtarix.notifications.NotificationsPermissionDialogStartUpEntry
import com.calnono.one.presentation.navigation.evtarix.deeplink.DeepLinkStartUpActionHolder
import com.calnono.one.pl.whatsnew.startupaction.WhatsNewStartUpBinding
import com.calnono.one.zenvevel.ui.feature.evtarix.tutorial.TutorialStartUpActionBinding
import com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore.TutorialBeforeOnBoardingStartUpActionBinding
import com.squareup.anvil.annotations.ContributesBinding
import java.util.LinkedList
import java.util.Queue

@AppScope
@ContributesBinding(AppScope::class)
class StartupActionQueue(
    private val deeplinkStartUpStep: DeepLinkStartUpActionHolder,
    private val onboardingStartUpStep: OnboardingStartUpBinding,
    private val notificationsPermissionDialogStartUpStep: NotificationsPermissionDialogStartUpEntry,
    private val garraVanStep: GarraVanActionItem,
    private val tutorialBeforeOnBoardingStartUpStep: TutorialBeforeOnBoardingStartUpActionBinding,
    private val tutorialStartUpStep: TutorialStartUpActionBinding,
    private val whatsNewStartupStep: WhatsNewStartUpBinding
) : StartUpStepsProvider {
    /**
     * Each call builds a new LinkedList, so removing steps from one returned queue leaves later
     * calls unaffected.
     */
    override fun getSteps(): Queue<StartUpStep> {
        return LinkedList<StartUpStep>().apply {
            // Insertion order is removal order: the deep-link step comes out first, whats-new and
            // the pre-onboarding tutorial come before onboarding, and the later tutorial step
            // comes out last.
            add(deeplinkStartUpStep)
            add(whatsNewStartupStep)
            add(tutorialBeforeOnBoardingStartUpStep)
            add(onboardingStartUpStep)
            add(notificationsPermissionDialogStartUpStep)
            add(garraVanStep)
            add(tutorialStartUpStep)
        }
    }
}
