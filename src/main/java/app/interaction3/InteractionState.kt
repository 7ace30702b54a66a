/*
 * Read-write access to the current interaction type, a stream of its updates and a changed-type
 * flag.
 */
package app.interaction3

import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Observable

interface InteractionState {

    var type: InteractionType

    val typeObservable: Observable<InteractionType>

    var isTypeChanged: Boolean
}
