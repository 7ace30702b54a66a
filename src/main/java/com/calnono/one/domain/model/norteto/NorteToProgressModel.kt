/*
 * Carries a progress value alongside the completed and pending step lists.
 */
package com.calnono.one.domain.model.norteto

data class NorteToProgressModel(
    val progress: Int,
    val done: List<NorteToStepModel>,
    val undone: List<NorteToStepModel>
)
