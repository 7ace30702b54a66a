package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import com.calnono.one.domain.model.common.AmountModel

/**
 * Agrupa os tres callbacks de input usados no formulário de ordem permanente.
 * Centraliza a atualização de texto, número inteiro e valor monetário.
 */
interface StandingOrderInputCallbacks {
    /**
     * Implementers supply one handler per value kind: free text, whole number or monetary amount.
     */
    val onTextChange: (String) -> Unit
    val onIntegerChange: (Int) -> Unit
    val onAmountChange: (AmountModel) -> Unit
}
