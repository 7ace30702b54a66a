/*
 * Exposes interaction state from UpgradeController as an app-scoped source. Both type getters
 * query the controller again on every read. start pushes a ViewStateModel of the current and
 * suggested types into a BehaviorSubject, which observe returns. A subscriber receives the last
 * pushed state at once, and nothing if start never pushed one. stop does nothing, so the subject
 * is never completed.
 */
package interaction

import injection.config.AppScope
import app.provider.impl.NavigatorHolder
import app.upgrade.ViewStateModel
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@AppScope
class InteractionStateController(
    private val navigatorProvider: NavigatorHolder,
    private val upgradeController: UpgradeController
) : InteractionStateSource {

    private val stateSubject = BehaviorSubject.create<ViewStateModel>()
    private val stateObservable: Observable<ViewStateModel> = stateSubject

    override val interactionType: InteractionType
        get() = if (!upgradeController.hasPendingInteractionChange()) InteractionType.Audio else {
            upgradeController.getSuggestedInteractionType()
        }

    override val defaultInteractionType: InteractionType
        get() = if (!upgradeController.hasPendingInteractionChange()) InteractionType.Chat else {
            upgradeController.getCurrentInteractionType()
        }

    override fun observe(): Observable<ViewStateModel> {
        return stateObservable
    }

    override fun start() {
        if (upgradeController.hasPendingInteractionChange()) {
            stateSubject.onNext(
                ViewStateModel(
                    upgradeController.getCurrentInteractionType(),
                    upgradeController.getSuggestedInteractionType()
                )
            )
        }
    }

    override fun stop() {
    }

}
