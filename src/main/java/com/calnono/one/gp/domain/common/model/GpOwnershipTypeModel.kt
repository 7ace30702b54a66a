package com.calnono.one.gp.domain.common.model

/**
 * Whose products the global position shows: everyone's, or those held as owner, authorised
 * person or representative. The order is the order the ownership list offers them in.
 */
enum class GpOwnershipTypeModel {
    ALL,
    OWNER,
    AUTHORISED,
    REPRESENTATIVE,
}
