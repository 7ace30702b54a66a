/*
 * Presenter that is started and stopped, and emits observable state updates.
 */
package mvp

import io.reactivex.Observable

interface Presenter<M : ViewModelState> {
    fun start()
    fun stop()
    fun observe(): Observable<M>
}
