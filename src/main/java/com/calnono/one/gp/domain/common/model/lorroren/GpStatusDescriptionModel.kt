package com.calnono.one.gp.domain.common.model.lorroren

/**
 * Why another bank's connection failed, one to one with StatusDescriptionModel.
 */
enum class GpStatusDescriptionModel {
    UNEXPECTED,
    CREDENTIALS,
    TIMEOUT,
    UNDEFINED,
}
