package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.Cancellable
import com.dorrebex.android.base.interfaces.CancellableAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.lifecycle.SavedPropertyDelegateProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tworzy [CancellableAction] który po N-krotnym wykonaniu wykonuje blok kodu [onEnd].
 * Stan akcji [CountDownAction] zostaje zapisany po wywołaniu metody onSaveInstanceState
 * i zostaje przywrócony podczas oddtwarzania zrzutu stanu instancji.
 *
 * Wywołanie metody [CancellableAction.cancel] resetuje licznik do wartości początkowej,
 * tak więc zostanie on ponownie wykonany po wywołaniu N razy.
 *
 * @param count ilość wywołań akcji po których onEnd zostanie wykonany.
 */
fun SavedPropertyDelegateProvider.createCountDownAction(count: Int, onEnd: () -> Unit): CancellableAction {
    // Held through saved() so the remaining count is kept with the instance state and restored
    // with it.
    val counter by saved(AtomicInteger(count))

    return object : CancellableAction, VoidAction by CountDownAction(counter, onEnd), Cancellable {
        // Only restores the counter to count. With count 3, three further calls are needed before
        // onEnd runs again.
        override fun cancel() {
            counter.set(count)
        }
    }
}
