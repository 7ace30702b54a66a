/*
 * Shared contract for basket kinds, each giving a name string.
 */
package com.calnono.one.domain.type

interface BasketTypeModel {
    fun getName(): String
}
