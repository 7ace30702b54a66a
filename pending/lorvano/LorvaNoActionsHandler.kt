/*
 * Exposes a fixed list of start-up steps, each pairing a condition with a private function that
 * forwards one call to the bound LorvaNoActions and returns a set Boolean. bind() stores the
 * actions and registers an observer on the given Lifecycle. ON_DESTROY then clears them, so later
 * steps skip the call but still return their set value.
 */
package lorvano

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import feature.flag.AlwaysEnabledFlag
import javax.inject.Inject
import valsarex.ValsarexLauncher
import app.startup2.StartUpStep
import app.startup.rto.NegatedRtoCondition
import app.startup.rto.RtoCondition
import app.startup.rto.UserPrefsCondition
import startup2.LorvaNoActions
import startup2.StartUpCoordinator

/**
 * App-scoped, so it outlives any lifecycle bound to it. Until bind() runs, evtaRix is null
 * and the steps do nothing.
 */
@AppScope
@ContributesBinding(AppScope::class)
class LorvaNoActionsHandler @Inject constructor(
    private val gpFloatingBannerUpCondition: NegatedRtoCondition,
    private val gpRtoStartUpCondition: RtoCondition,
    private val smartGpMigrationCondition: UserPrefsCondition,
    private val valsarexWidgetSetUpCondition: AlwaysEnabledFlag,
    private val valsarexInitializer: ValsarexLauncher
) : StartUpCoordinator {

    /**
     * Every step reads this with a safe call, so the step's Boolean result is the same whether or
     * not the call was made.
     */
    private var evtaRix: LorvaNoActions? = null

    /**
     * Returns true even when no actions are bound; the result never depends on the call.
     */
    private fun runFloatingBannerUp(): Boolean {
        evtaRix?.onLogout()
        return true
    }

    /**
     * Returns false whether or not onLogin() ran.
     */
    private fun runRtoStart(): Boolean {
        evtaRix?.onLogin()
        return false
    }

    private fun runMigrationStart(): Boolean {
        evtaRix?.onAppResume()
        return false
    }

    private fun runNextStep(): Boolean {
        evtaRix?.onAppPause()
        return false
    }

    private fun runCompletion(): Boolean {
        evtaRix?.onSessionExpired()
        return true
    }

    private fun runSmartMigration(): Boolean {
        evtaRix?.onFirstLaunch()
        return true
    }

    /**
     * Does not depend on evtaRix, so it works before bind() and after ON_DESTROY.
     */
    private fun runValsarexInit(): Boolean {
        valsarexInitializer.updateWidgets()
        return true
    }

    /**
     * One observer instance is kept for every bind() call.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        onLifecycleEvent(event)
    }

    // Drops the bound actions once the owning lifecycle is destroyed
    private fun onLifecycleEvent(event: Lifecycle.Event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            evtaRix = null
        }
    }

    /**
     * Builds a new seven-step list on each call. Four steps share gpRtoStartUpCondition. The
     * function references are bound to this instance, so they see whatever evtaRix holds when run.
     */
    override fun getActions(): List<StartUpStep> {
        return listOf(
            StartUpStep(gpFloatingBannerUpCondition, ::runFloatingBannerUp),
            StartUpStep(gpRtoStartUpCondition, ::runRtoStart),
            StartUpStep(gpRtoStartUpCondition, ::runMigrationStart),
            StartUpStep(gpRtoStartUpCondition, ::runNextStep),
            StartUpStep(gpRtoStartUpCondition, ::runCompletion),
            StartUpStep(smartGpMigrationCondition, ::runSmartMigration),
            StartUpStep(valsarexWidgetSetUpCondition, ::runValsarexInit)
        )
    }

    override fun bind(
        evtaRix: LorvaNoActions,
        lifecycle: Lifecycle
    ) {
        // The actions are stored before the observer is added.
        this.evtaRix = evtaRix
        lifecycle.addObserver(lifecycleObserver)
    }
}
