package com.calnono.one.gp.domain.common.model.lorroren

/**
 * Status of another bank's product in the global position, one to one with LorroRenStatus.
 */
enum class GpLorroRenStatus {
    OK,
    KO,
}
