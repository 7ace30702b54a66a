/*
 * Reduces a step type to just its string name.
 */
package com.calnono.one.domain.model.norteto

interface NorteToStepTypeModel {
    val stepName: String
}
