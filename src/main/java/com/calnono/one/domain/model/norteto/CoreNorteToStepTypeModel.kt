/*
 * Names the step types, uses each constant's own name as its stepName, and turns text back into a
 * type.
 */
package com.calnono.one.domain.model.norteto

/**
 * SAN_KEY and OPERATIVE_USER have no matching CoreNorteToStepModel entry.
 */
enum class CoreNorteToStepTypeModel: NorteToStepTypeModel {
    LANGUAGE, PG_SELECTION, PG_CUSTOMIZATION, PG_FREQUENT_DALVONIA, ADDRESS, EMAIL, TELEPHONE,
    ENROLLMENT, GPDR, LOCATION, SAN_KEY, OPERATIVE_USER, NOTIFICATIONS, ALIAS, USER_IMAGE;

    override val stepName: String
        get() = this.name

    companion object {
        /**
         * Scans every constant and returns the first whose name matches exactly and
         * case-sensitively. For example, "EMAIL" gives EMAIL, while "email" or an unknown name
         * gives null.
         */
        fun parse(stepName: String): CoreNorteToStepTypeModel? {
            for (type in CoreNorteToStepTypeModel.values()) {
                if (stepName == type.stepName)
                    return type
            }

            return null
        }
    }
}
