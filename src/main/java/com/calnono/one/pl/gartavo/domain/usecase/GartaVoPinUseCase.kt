/*
 * Classifies a pair of PIN strings into one GartaVoPinTypeEnum value, emitted once by prepareFlow
 * or returned directly by getPinType. Length is checked first, then equality, and only equal pins
 * are scanned by checkPinTriplets for three repeated or stepping characters. No state is kept
 * between calls.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.regex.Pattern

class GartaVoPinUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GartaVoPinUseCase.GartaVoPin, GartaVoPinUseCase.GartaVoPinTypeEnum>(
    dispatcherProvider
) {

    /**
     * PIN_LENGTH is the required trimmed length, and THREE is the window width for the triplet
     * scans.
     */
    private companion object {
        const val PIN_LENGTH = 4
        const val THREE = 3
    }

    data class GartaVoPin(
        val pin1: String,
        val pin2: String
    )

    enum class GartaVoPinTypeEnum {
        BOTH_BLANK, PIN1_BLANK, PIN2_BLANK, PIN_DIFFERENT, PIN_CONSECUTIVE, PIN_IDENTICAL, PIN_VALID
    }

    /**
     * Slides a three-character window along pin and returns true at the first match for the rule
     * chosen by pinType; for "1234" the window "123" is consecutive. Other enum values never
     * match.
     */
    fun checkPinTriplets(pin: String, pinType: GartaVoPinTypeEnum): Boolean {
        pin.forEachIndexed { index, _ ->
            var isValid = false
            if (index + THREE <= pin.length) {
                val substring = pin.substring(index, index + THREE)

                isValid = when (pinType) {
                    GartaVoPinTypeEnum.PIN_CONSECUTIVE -> {
                        isConsecutive(substring)
                    }

                    GartaVoPinTypeEnum.PIN_IDENTICAL -> {
                        isIdentical(substring)
                    }

                    else -> {
                        false
                    }
                }
            }
            if (isValid) return true
        }
        return false
    }

    private fun isConsecutive(substring: String): Boolean {
        // Compares character codes, so "987" passes as well as "123", while "124" fails.
        return substring.length == THREE && ((substring[2] - substring[1] == 1 &&
                substring[1] - substring[0] == 1) ||
                (substring[2] - substring[1] == -1 && substring[1] - substring[0] == -1))
    }

    private fun isIdentical(value: String): Boolean {
        // The pattern must match the whole window, which for three characters means one digit
        // repeated, as in "555".
        val triplePattern: Pattern = Pattern.compile("([0-9])\\1\\1+")
        val triplePatterMatcher = triplePattern.matcher(value)
        return triplePatterMatcher.matches()
    }

    override fun prepareFlow(input: GartaVoPin): Flow<GartaVoPinTypeEnum> {
        return flow {
            emit(getPinType(input))
        }
    }

    fun getPinType(gartaVoPin: GartaVoPin): GartaVoPinTypeEnum {
        val pin1 = gartaVoPin.pin1
        val pin2 = gartaVoPin.pin2
        // Lengths are checked on trimmed text, so any wrong length, not only empty, counts as
        // blank, while equality below compares untrimmed text.
        val pinType = if ((pin1.trim().length != PIN_LENGTH) &&
            (pin2.trim().length != PIN_LENGTH)
        ) {
            GartaVoPinTypeEnum.BOTH_BLANK
        } else if (pin1.trim().length != PIN_LENGTH) {
            GartaVoPinTypeEnum.PIN1_BLANK
        } else if (pin2.trim().length != PIN_LENGTH) {
            GartaVoPinTypeEnum.PIN2_BLANK
        } else if (pin1 == pin2 &&
            checkPinTriplets(pin1, GartaVoPinTypeEnum.PIN_IDENTICAL)
        ) {
            GartaVoPinTypeEnum.PIN_IDENTICAL
        } else if (pin1 == pin2 &&
            checkPinTriplets(pin1, GartaVoPinTypeEnum.PIN_CONSECUTIVE)
        ) {
            GartaVoPinTypeEnum.PIN_CONSECUTIVE
        } else if (pin1 == pin2) {
            GartaVoPinTypeEnum.PIN_VALID
        } else {
            GartaVoPinTypeEnum.PIN_DIFFERENT
        }
        return pinType
    }
}
