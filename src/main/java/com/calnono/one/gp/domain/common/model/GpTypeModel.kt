package com.calnono.one.gp.domain.common.model

/**
 * Layout of the global position: the classic one or the simple one.
 */
enum class GpTypeModel {
    CLASSIC,
    SIMPLE,
}
