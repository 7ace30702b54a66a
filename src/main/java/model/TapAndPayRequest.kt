package model

import app.googlepay.PushTokenizeData
import app.googlepay.SetDefaultCardData

/**
 * A wallet request that the card-token channel posts for the UI to open (the UI answers with a
 * TokenizeEvent).
 */
sealed class TapAndPayRequest {
    object CreateWallet : TapAndPayRequest()
    data class PushTokenize(val data: PushTokenizeData) : TapAndPayRequest()
    data class SetDefaultCard(val data: SetDefaultCardData) : TapAndPayRequest()
}
