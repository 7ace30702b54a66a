/*
 * Wraps JSON parsing, JSON serialization and Ion request building behind an interface that the
 * REST proxies use.
 */
package com.zennotor.vcc.shared.communication.proxies

import com.koushikdutta.ion.builder.Builders
import com.koushikdutta.ion.builder.LoadBuilder

interface IIonWrapper {
    fun <T> parseToType(json: String, type: Class<T>): T?
    fun forNoUrl(): LoadBuilder<Builders.Any.B>
    fun <T> serializeToJson(obj: T): String
}
