package card.token

import app.googlepay.TokenizeEvent
import model.TapAndPayRequest as TokenizeRequest
import kotlinx.coroutines.flow.Flow as d_2

/**
 * Manage card tokenization events
 */
interface CardTokenChannel {

    /**
     * Card tokenization requests.
     *
     * @return A flow of tokenization requests
     */
    fun getRequest(): d_2<TokenizeRequest>

    /**
     * Handle token service provider responses.
     *
     * @param response The tokenization response.
     */
    fun handleResponse(response: TokenizeEvent)
}
