/*
 * Turns payment outcomes, aborts, exceptions and free-form details into ErrorReport values. Each
 * report takes its type and, in most builders, its deep message from MessageRegistry entries cast
 * to String. Fixed texts are stored encoded and go through unescapeUnicode and then xorDecode just
 * before use. The four status builders share buildDetails, which returns null when silent or
 * otherwise joins method, error text and code. Where failedFields is set, it holds one entry whose
 * key is always the decoded DecodedTextB text. The object holds no state, so every call is
 * independent.
 */
package app.text11

import app.transaction.TransactionContext
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome
import pl.tallatia.sdk.mdes.mc.facade.model.McbpAbortReason

public object OutcomeResultFactory {
    /**
     * Picks one encoded constant per abort reason and decodes it. The when has no else, so a new
     * McbpAbortReason constant needs a branch here before this compiles.
     */
    private fun abortReasonText(reason: McbpAbortReason): String {
        val encodedText =
            when (reason) {
                McbpAbortReason.CARD_ERROR -> TextTableFour().toString()
                McbpAbortReason.NO_CARDS -> EncodedLabelC().toString()
                McbpAbortReason.NO_TRANSACTION_CREDENTIALS -> StringLiteralsC().toString()
                McbpAbortReason.TERMINAL_ERROR -> TextConstantC().toString()
                McbpAbortReason.WALLET_CANCEL_REQUEST -> TextLiteralThree().toString()
                McbpAbortReason.CONNECTION_LOST -> AbortReasonLiteral().toString()
            }
        // Every encoded constant in this object goes through the same two steps in this order:
        // unescaping first, then xor-decoding.
        return StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(encodedText),
        )
    }

    /**
     * Builds a silent report for a transaction outcome. The decoded outcome text appears twice: at
     * the end of deepMessage and as the single failedFields value. Message and details stay null.
     */
    public fun fromOutcome(transactionContext: TransactionContext): ErrorReport {
        val encodedText =
            when (transactionContext.outcome) {
                TransactionOutcome.AUTHORIZE_ONLINE -> ByteTextSix().toString()
                TransactionOutcome.AUTHENTICATE_OFFLINE -> StringLiteralsFifth().toString()
                TransactionOutcome.DECLINE_BY_TERMINAL -> DecodedTextD().toString()
                TransactionOutcome.DECLINE_BY_CARD -> DescriptionTextD().toString()
                TransactionOutcome.WALLET_ACTION_REQUIRED -> BannerText().toString()
            }
        val msg: String = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(encodedText))
        // No separator is added here. A decoded prefix "P" and an outcome text "M" give the deep
        // message "PM".
        val deepMessage: String =
            StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(BytesTextTwo().toString()),
            ) + msg
        // The registry value is cast to String, so a non-String value fails with a
        // ClassCastException.
        val details: String = MessageRegistry.messageTwelve.value as String
        // A single-entry linked map. Its key is the same decoded DecodedTextB label that
        // fromException and fromAbort use.
        val extras: Map<String, String> =
            linkedMapOf(
                Pair(
                    StringDecoder.xorDecode(
                        StringDecoder.unescapeUnicode(DecodedTextB().toString()),
                    ),
                    msg,
                ),
            )
        return ErrorReport(
            type = details,
            deepMessage = deepMessage,
            silent = true,
            message = null,
            details = null,
            failedFields = extras,
        )
    }

    /**
     * Builds a non-silent report for an exception. The exception's own message, which may be null,
     * becomes message. failedFields holds a fixed decoded detail text rather than anything taken
     * from the exception.
     */
    public fun fromException(ex: Exception): ErrorReport {
        val deepMessage: String =
            StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(TokenLiteralThree().toString()),
            )
        val details: String = MessageRegistry.messageEleven.value as String
        val message: String? = ex.message
        val detailsText: String =
            StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(DetailTextLiteral().toString()),
            )
        val extras: Map<String, String> =
            linkedMapOf(
                Pair(
                    StringDecoder.xorDecode(
                        StringDecoder.unescapeUnicode(DecodedTextB().toString()),
                    ),
                    detailsText,
                ),
            )
        return ErrorReport(
            type = details,
            deepMessage = deepMessage,
            silent = false,
            message = message,
            details = null,
            failedFields = extras,
        )
    }

    /**
     * Wraps a caller message with a type and deep message taken from the registry, without
     * decoding anything and without failedFields.
     */
    public fun fromMessage(message: String): ErrorReport {
        val encodedType: String = MessageRegistry.messageNine.value as String
        val encodedDeepMessage: String = MessageRegistry.messageTwentyOne.value as String
        return ErrorReport(
            type = encodedType,
            deepMessage = encodedDeepMessage,
            silent = false,
            message = message,
            details = null,
            failedFields = null,
        )
    }

    /**
     * The deep message is a decoded prefix, detail1, a decoded separator and detail2. For example,
     * the details "A" and "B" give prefix+"A"+separator+"B". The tag becomes message, and silent
     * is passed through unchanged.
     */
    public fun fromDetails(
        detail1: String,
        detail2: String,
        silent: Boolean,
        tag: String,
    ): ErrorReport {
        val encodedDeepMessage: String =
            StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(TokenLiteralFive().toString()),
            ) + detail1 +
                StringDecoder.xorDecode(
                    StringDecoder.unescapeUnicode(SecondaryLabel().toString()),
                ) + detail2
        val encodedType: String = MessageRegistry.messageSix.value as String
        return ErrorReport(
            type = encodedType,
            deepMessage = encodedDeepMessage,
            silent = silent,
            message = tag,
            details = null,
            failedFields = null,
        )
    }

    /**
     * Builds a non-silent report for an aborted transaction. abortReasonText is called twice for
     * the same reason: once as the deep message suffix and once as the failedFields value. The
     * exception message, which may be null, becomes message.
     */
    public fun fromAbort(
        reason: McbpAbortReason,
        ex: Exception,
    ): ErrorReport {
        val encodedDeepMessage =
            StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(DecodedTextEight().toString()),
            ) + abortReasonText(reason)
        val details: String = MessageRegistry.messageTen.value as String
        val message = ex.message
        val encodedReason: String = abortReasonText(reason)
        val extras: Map<String, String> =
            linkedMapOf(
                Pair(
                    StringDecoder.xorDecode(
                        StringDecoder.unescapeUnicode(DecodedTextB().toString()),
                    ),
                    encodedReason,
                ),
            )
        return ErrorReport(
            type = details,
            deepMessage = encodedDeepMessage,
            silent = false,
            message = message,
            details = null,
            failedFields = extras,
        )
    }

    /**
     * Failure report. Its message is whatever buildDetails returns, so it is null whenever silent
     * is true. Type and deep message come from messageThree and messageFifteen.
     */
    public fun failureResult(
        silent: Boolean,
        message: String?,
        error: Exception?,
        endpoint: Int?,
    ): ErrorReport {
        val details: String? = buildDetails(silent, message, error, endpoint)
        val type: String = MessageRegistry.messageThree.value as String
        val deepMessage: String = MessageRegistry.messageFifteen.value as String
        return ErrorReport(
            type = type,
            deepMessage = deepMessage,
            silent = silent,
            message = details,
            details = null,
            failedFields = null,
        )
    }

    /**
     * Returns null when silent. Otherwise it joins the request method, a decoded separator, the
     * error text, a second separator and the code. Each null input has a default: a decoded text
     * for message or error, and 0 for endpoint. For example, "GET", no error and 404 give
     * "GET"+sep+defaultText+sep2+"404".
     */
    private fun buildDetails(
        silent: Boolean,
        message: String?,
        error: Exception?,
        endpoint: Int?,
    ): String? {
        if (silent) {
            return null
        }
        val requestMethod: String =
            message ?: StringDecoder.xorDecode(
                StringDecoder.unescapeUnicode(EncodedTextThree().toString()),
            )
        val errorMessage: String =
            error?.message
                ?: StringDecoder.xorDecode(
                    StringDecoder.unescapeUnicode(LabelTextA().toString()),
                )
        // Int plus String concatenation turns the code into its decimal text.
        val errorCode: Int = endpoint ?: 0
        return requestMethod + StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(TextTableSix().toString()),
        ) + errorMessage + StringDecoder.xorDecode(
            StringDecoder.unescapeUnicode(ConstantTextFour().toString()),
        ) + errorCode
    }

    /**
     * Same shape as failureResult, but the type and deep message come from messageFour and
     * messageSixteen.
     */
    public fun declineResult(
        silent: Boolean,
        message: String?,
        error: Exception?,
        endpoint: Int?,
    ): ErrorReport {
        val details: String? = buildDetails(silent, message, error, endpoint)
        return ErrorReport(
            type = MessageRegistry.messageFour.value as String,
            deepMessage = MessageRegistry.messageSixteen.value as String,
            silent = silent,
            message = details,
            details = null,
            failedFields = null,
        )
    }

    /**
     * Same shape as failureResult, but the registry entries are messageSeven and messageTwenty.
     */
    public fun errorResult(
        silent: Boolean,
        message: String?,
        error: Exception?,
        endpoint: Int?,
    ): ErrorReport {
        val details: String? = buildDetails(silent, message, error, endpoint)
        return ErrorReport(
            type = MessageRegistry.messageSeven.value as String,
            deepMessage = MessageRegistry.messageTwenty.value as String,
            silent = silent,
            message = details,
            details = null,
            failedFields = null,
        )
    }

    /**
     * Same shape as failureResult, but the registry entries are messageFive and messageSeventeen.
     */
    public fun warningResult(
        silent: Boolean,
        message: String?,
        error: Exception?,
        endpoint: Int?,
    ): ErrorReport {
        val details: String? = buildDetails(silent, message, error, endpoint)
        return ErrorReport(
            type = MessageRegistry.messageFive.value as String,
            deepMessage = MessageRegistry.messageSeventeen.value as String,
            silent = silent,
            message = details,
            details = null,
            failedFields = null,
        )
    }
}
