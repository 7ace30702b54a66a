/*
 * Categories of user context, declared independently of ContextTypeModel.
 */
package com.calnono.one.pl.customer.domain.model

enum class UserContextTypeModel {
    RETAIL, CORPORATE, PROXY
}
