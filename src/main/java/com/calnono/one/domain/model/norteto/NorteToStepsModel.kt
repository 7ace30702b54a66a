/*
 * Splits steps into completed and pending lists without a progress value.
 */
package com.calnono.one.domain.model.norteto

data class NorteToStepsModel(
    val done: List<NorteToStepModel>,
    val undone: List<NorteToStepModel>
)
