/*
 * Holds two shared composable lambdas. The first draws a small drawable at 57 dp. The second
 * renders the code confirmation view from a fixed state with loading off and a non-null content.
 * That content holds a sample web-purchase transaction, 30 as the time left, PIN_BIOMETRIC
 * authorization and a four-digit PIN. All four callbacks passed to the view are empty, so taps,
 * edits, confirm, back and cancel change nothing. Because the lambdas are built from literal
 * values only, every use renders the same screen.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import com.calnono.one.pl.blik.domain.model.codev2.AliasesModel
import com.calnono.one.pl.blik.domain.model.codev2.AmountModel
import com.calnono.one.pl.blik.domain.model.codev2.AuthModel
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.model.codev2.MerchantModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionAuthModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import theme.FlameTheme
import java.math.BigDecimal

/**
 * Being an object, each lambda is created once when the object is first used and then reused by
 * every caller, so no new lambda instance is built on each composition.
 */
object BlikV2CodeConfirmationComposableSingletons {
    /**
     * The image has a null content description, so accessibility services treat it as decorative
     * and announce nothing for it. The fixed 57 dp size applies regardless of the drawable's own
     * dimensions.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableIds.drawableSmallY),
            contentDescription = null,
            modifier = Modifier.size(57.dp)
        )
    }

    // Preview content with sample transaction data.
    @JvmField
    val lambda2: @Composable (FlameTheme) -> Unit = { appTheme ->
        BlikV2CodeConfirmationView(
            state = BlikV2CodeConfirmationViewState(
                isLoading = false,
                content = BlikV2CodeConfirmationViewState.Content(
                    timeLeft = 30L,
                    transaction = BlikBtsTransactionModel(
                        id = 1L,
                        transferType = TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE,
                        date = "2022-01-01",
                        time = "10:45",
                        amount = AmountModel(
                            BigDecimal("100.00"),
                            BigDecimal("100.00"),
                            "",
                            BigDecimal("1.00")
                        ),
                        location = "Location/Goods",
                        channel = "",
                        category = "Goods",
                        description = "Zakupy online",
                        merchant = MerchantModel(
                            1,
                            "PayPro S.A. ul. Pastelowa 8",
                            "Pozna\u0144",
                            "123456",
                            "P24-A0H-N3M-Y7N266370634www.betclic.pl",
                            "Betclic",
                        ),
                        aliases = AliasesModel(
                            auth = AuthModel(
                                authenticationToken = "",
                                validityPeriod = ""
                            ),
                            proposals = listOf(),
                        ),
                        trustedEntity = BlikBtsTransactionModel.TrustedEntity.BROWSER,
                        authentication = TransactionAuthModel(
                            authenticationInfo = "challenge",
                            dataToSign = "dataToSign"
                        )
                    ),
                    authorizationType = BlikV2AuthorizationTypeModel.PIN_BIOMETRIC,
                    pin = "1234"
                )
            ),
            onValueChange = { },
            onConfirmPressed = { },
            onBackPressed = { },
            onCancelPressed = { }
        )
    }

}
