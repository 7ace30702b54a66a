/*
 * Converts transport DTOs into greetings domain models by copying their fields one to one, and
 * folds provider errors into one of two status values.
 */
package app.greetings.mapping

import app.greetings.dto.GreetingsDTO
import app.greetings.dto.HelloWorldDataDTO
import app.greetings.dto.ProviderError
import greetings.GreetingsModel
import greetings.GreetingsState
import greetings.TransferModel

fun GreetingsDTO.toAccountModel(): GreetingsModel {
    return GreetingsModel(
        greetingsMessage = greetingsMessage,
        currentHour = currentHour,
        currentMinute = currentMinute
    )
}

fun HelloWorldDataDTO.toTransferModel(): TransferModel {
    return TransferModel(
        firstText = firstText,
        fourthText = fourthText
    )
}

/**
 * Only GenericError keeps its message. Every other ProviderError variant collapses to
 * UnknownError, so any new variant lands there unless it is handled here.
 */
fun ProviderError.toStatusModel(): GreetingsState =
    if (this is ProviderError.GenericError) GreetingsState.GenericError(message) else GreetingsState.UnknownError
