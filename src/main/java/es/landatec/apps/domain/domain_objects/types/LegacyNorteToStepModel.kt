package es.landatec.apps.domain.domain_objects.types

import com.calnono.one.domain.model.norteto.NorteToStepModel

/**
 * Weights and track values repeat the same-named entries of NorteToStepDomainType; changing
 * one enum does not update the other.
 */
enum class LegacyNorteToStepModel(
    override val type: LegacyNorteToStepTypeModel,
    override val weight: Int,
    override val trackValue: String
) : NorteToStepModel {
    TOUCH_ID(LegacyNorteToStepTypeModel.TOUCH_ID, 5, "touch_id"),
    BIZUM(LegacyNorteToStepTypeModel.BIZUM, 10, "bizum"),
    SAN_KEY(LegacyNorteToStepTypeModel.SAN_KEY, 16, "santander_key"),
    OPERATIVE_USER(LegacyNorteToStepTypeModel.OPERATIVE_USER, 5, "operatividad")
}
