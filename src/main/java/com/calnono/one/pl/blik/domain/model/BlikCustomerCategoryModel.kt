/*
 * Customer category values: INDIVIDUAL or COMPANY, with no others.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikCustomerCategoryModel { INDIVIDUAL, COMPANY }
