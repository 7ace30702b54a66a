/*
 * Contract for any object that exposes a string id.
 */
package com.calnono.one.domain.common.id

interface Identifiable {

    val id: String
}
