package auth

import app.core.result.Result2
import app.ui.state.ViewState

/**
 * Takes a raw token string and exposes a result typed over Unit and ViewState.
 */
interface TokenListener {

    fun submitToken(token: String)
    val result: Result2<Unit, ViewState>
}
