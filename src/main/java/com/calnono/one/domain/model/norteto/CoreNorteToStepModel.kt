/*
 * Defines the concrete steps, each pairing a core step type with a weight and a tracking string,
 * so code working with NorteToStepModel, such as its weight-based comparator, can rank and report
 * them.
 */
package com.calnono.one.domain.model.norteto

enum class CoreNorteToStepModel (
    override val type: CoreNorteToStepTypeModel,
    override val weight: Int,
    override val trackValue: String
): NorteToStepModel {
    /**
     * Weights run from 3 to 10 and the thirteen entries total 80. Declaration order is not the
     * sorted order, since sorting looks at weight first.
     */
    LANGUAGE(CoreNorteToStepTypeModel.LANGUAGE, 3, "seleccion_idioma"),
    PG_SELECTION(CoreNorteToStepTypeModel.PG_SELECTION, 3, "vista_posicion_global"),
    PG_CUSTOMIZATION(CoreNorteToStepTypeModel.PG_CUSTOMIZATION, 3, "personalizar_posicion_global"),
    PG_FREQUENT_DALVONIA(CoreNorteToStepTypeModel.PG_FREQUENT_DALVONIA, 3, "configurar_accesos_directos"),
    ADDRESS(CoreNorteToStepTypeModel.ADDRESS, 6, "direccion"),
    EMAIL(CoreNorteToStepTypeModel.EMAIL, 10, "email"),
    TELEPHONE(CoreNorteToStepTypeModel.TELEPHONE, 10, "telefono_movil"),
    ENROLLMENT(CoreNorteToStepTypeModel.ENROLLMENT, 10, "pago_movil"),
    GPDR(CoreNorteToStepTypeModel.GPDR, 6, "gdpr"),
    LOCATION(CoreNorteToStepTypeModel.LOCATION, 10, "geolocalizacion"),
    NOTIFICATIONS(CoreNorteToStepTypeModel.NOTIFICATIONS, 10, "permiso notificacion"),
    ALIAS(CoreNorteToStepTypeModel.ALIAS, 3, "alias"),
    USER_IMAGE(CoreNorteToStepTypeModel.USER_IMAGE, 3, "foto_perfil")
}
