/*
 * Dagger factory for TagListParser: create returns this same object, while get and newInstance
 * construct a new parser on each call.
 */
package app.transfer.mapper

import annotations.MethodMarker
import dagger.internal.Factory

object TagListParserFactory : Factory<TagListParser> {

    @JvmStatic
    @MethodMarker
    fun create(): TagListParserFactory {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun newInstance(): TagListParser {
        return TagListParser()
    }

    override fun get(): TagListParser {
        return newInstance()
    }
}
