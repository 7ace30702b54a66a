/*
 * Describes a weighted, trackable, typed step and supplies a comparator for ordering such steps.
 */
package com.calnono.one.domain.model.norteto

interface NorteToStepModel {
    val weight: Int
    val trackValue: String
    val type: NorteToStepTypeModel
    companion object {
        /**
         * Puts heavier steps first and breaks weight ties by earlier position in orderedSteps. For
         * example, EMAIL (10) comes before ADDRESS (6).
         */
        fun comparator(orderedSteps: List<NorteToStepModel>) = Comparator<NorteToStepModel> { lhs, rhs ->
            if (lhs.weight <= rhs.weight && (lhs.weight < rhs.weight || orderedSteps.indexOf(lhs) > orderedSteps.indexOf(rhs))) 1 else -1
        }
    }
}
