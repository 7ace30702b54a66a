package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.ScaFlow

/**
 *
 * El popup de activación de una tarjeta se muestra como máximo una cantidad configurada de veces, salvo que el límite sea ilimitado.
 *  Esta información se guarda por ID de Tarjeta.
 * Condiciones:
 * -    Popup ID es vacío o 016C
 * -    Estado de tarjeta es "pendientes de activación"
 * -    Disponibilidad es AVAILABLE
 *
 */

class CheckActivationCardDialogUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val cardConfig: CardFilterSettings,
    private val cardActivationRepository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<CardModel, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: CardModel): Flow<Boolean> = flow {
        val id = input.id
        val cardState = input.cardState
        // True when the card has no popup message ID or has the ignored one; any other ID blocks
        // the activation popup.
        val popUpMessageDefined = input.popUpMessageId.isNullOrEmpty() || input.popUpMessageId == POP_UP_IGNORED_ID
        // Short-circuit order: availability is looked up only for cards pending activation.
        val response =
            cardState == CardState.PENDING_ACTIVE
                    && cardActivationRepository.getAvailability(id) == AvailabilityType.AVAILABLE
                    && popUpMessageDefined

        // El límite de visualizaciones solo se consulta si la tarjeta cumple las condiciones
        val fitsViewLimit: Boolean = response && when (val limit = cardConfig.viewLimit) {
            is CardFilterSettings.ViewLimit.Unlimited -> true
            is CardFilterSettings.ViewLimit.ShowSpecificTimes -> {
                // Counts are keyed by card ID. With maxViews 3, stored counts 1 and 2 pass while 3
                // fails; a stored 0 also fails.
                val views = globalUserPrefsRepository.getGlobalPositionPreferences()?.pgDisplayCounts?.get(id)

                // null ⇒ no hay visualizaciones guardadas para esta tarjeta
                views == null || (views > 0 && views < limit.maxViews)
            }
        }

        emit(fitsViewLimit)
    }
}

/**
 * A popup ID that is treated the same as having none.
 */
private const val POP_UP_IGNORED_ID: String = "016C"
