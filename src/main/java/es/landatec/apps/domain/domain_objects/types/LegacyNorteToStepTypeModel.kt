/*
 * Four legacy step types whose step name is the constant's own name, and parse turns such a name
 * back into its constant.
 */
package es.landatec.apps.domain.domain_objects.types

import com.calnono.one.domain.model.norteto.NorteToStepTypeModel

enum class LegacyNorteToStepTypeModel : NorteToStepTypeModel {
    BIZUM,
    SAN_KEY,
    TOUCH_ID,
    OPERATIVE_USER;

    override val stepName: String
        get() = this.name

    companion object {
        /**
         * The match is exact and case-sensitive, and an unknown name returns null.
         */
        fun parse(stepName: String): LegacyNorteToStepTypeModel? {
            return LegacyNorteToStepTypeModel.entries.firstOrNull { it.stepName == stepName }
        }
    }
}
