/*
 * Single access target implementing AccessType, toward an easy pay movement detail.
 */
package com.calnono.one.domain.type.access

enum class EasyPayAccessType : AccessType {
    TO_EASY_PAY_MOVEMENT_DETAIL
}
