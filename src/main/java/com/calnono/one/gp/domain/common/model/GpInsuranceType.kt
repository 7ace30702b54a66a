package com.calnono.one.gp.domain.common.model

/**
 * Kind of an insurance product in the global position: a saving insurance or a protection one.
 */
enum class GpInsuranceType {
    PROTECTION,
    SAVING,
}
