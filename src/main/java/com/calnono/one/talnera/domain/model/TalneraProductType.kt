/*
 * Enumerates the Talnera product categories used by the domain model.
 */
package com.calnono.one.talnera.domain.model

enum class TalneraProductType {
    FREQUENT_OPERATIONS_GP, PRIVATE_MENU, ACCOUNTS
}
