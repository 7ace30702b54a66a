/*
 * Dagger factory for TransferDataParser: create returns this same object, while get and
 * newInstance construct a new parser on each call.
 */
package app.transfer.mapper

import annotations.MethodMarker
import dagger.internal.Factory

object TransferDataParserFactory : Factory<TransferDataParser> {

    @JvmStatic
    @MethodMarker
    fun create(): TransferDataParserFactory {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun newInstance(): TransferDataParser {
        return TransferDataParser()
    }

    override fun get(): TransferDataParser {
        return newInstance()
    }
}
