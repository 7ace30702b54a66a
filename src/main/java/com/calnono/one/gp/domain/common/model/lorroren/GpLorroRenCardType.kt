package com.calnono.one.gp.domain.common.model.lorroren

/**
 * Kind of another bank's card in the global position, one to one with CardType.
 */
enum class GpLorroRenCardType {
    CREDIT,
    PREPAID,
    DEBIT,
}
