/*
 * Kinds of customer context a user can act in.
 */
package com.calnono.one.pl.customer.domain.model

enum class ContextTypeModel {
    INDIVIDUAL, PROXY, MINI_COMPANY, COMPANY;
}
