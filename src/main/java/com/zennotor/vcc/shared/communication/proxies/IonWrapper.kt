/*
 * Adapts Gson and Ion behind IIonWrapper. Both are fetched through lazy suppliers, so neither is
 * obtained until it is first used.
 */
package com.zennotor.vcc.shared.communication.proxies

import injection.config.AppScope
import dagger.Lazy as Supplier

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.builder.Builders
import com.koushikdutta.ion.builder.LoadBuilder

@AppScope
class IonWrapper(
    private val context: Context,
    private val gson: Supplier<Gson>,
    private val ion: Supplier<Ion>
) : IIonWrapper {
    /**
     * Returns null instead of throwing when Gson rejects the text, so callers must handle a null
     * result.
     */
    override fun <T> parseToType(json: String, type: Class<T>): T? {
        try {
            return gson.get().fromJson(json, type)
        } catch (_: IllegalStateException) {
        } catch (_: JsonSyntaxException) {
            // if incorrect message format -> JsonSyntaxException
        }

        return null
    }

    /**
     * Each call starts a new Ion request builder bound to the stored context, and the URL is
     * supplied afterwards through load.
     */
    override fun forNoUrl(): LoadBuilder<Builders.Any.B> {
        return ion.get().build(context)
    }

    override fun <T> serializeToJson(obj: T): String {
        return gson.get().toJson(obj)
    }
}
