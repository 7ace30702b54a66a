/*
 * Three-constant enum of INCOME, PAID and SPENT with no fields or methods.
 */
package com.calnono.one.mybusiness.domain.model

enum class MyBusinessInfoTypeModel {
    INCOME, PAID, SPENT
}
