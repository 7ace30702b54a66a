/*
 * Keeps the interaction type in a BehaviorSubject, so subscribers get the latest value replayed
 * when they subscribe. Each set recomputes isTypeChanged from the old value before publishing the
 * new one.
 */
package app.interaction3

import injection.config.AppScope
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

@AppScope
class InteractionStateStore : InteractionState {

    private val typeSubject: BehaviorSubject<InteractionType> = BehaviorSubject.create()

    override var type: InteractionType
        get() = typeSubject.value ?: run {
            Timber.w("Interaction type was never set before accessing, using default value")
            InteractionType.Chat
        }
        set(newType) {
            Timber.d("setType, currType: ${typeSubject.value} newType: $newType")
            // Only a switch from an already set type counts as a change
            isTypeChanged = typeSubject.value != null && typeSubject.value != newType
            typeSubject.onNext(newType)
        }

    override var isTypeChanged = false

    override val typeObservable: Observable<InteractionType>
        get() = typeSubject
}
