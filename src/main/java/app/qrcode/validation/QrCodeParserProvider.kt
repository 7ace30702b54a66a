/*
 * Dependency-injection factory for QrCodeParser; get and createParser each return a new parser,
 * and getInstance returns this object.
 */
package app.qrcode.validation

import dagger.internal.Factory

object QrCodeParserProvider : Factory<QrCodeParser> {
    override fun get(): QrCodeParser {
        return createParser()
    }

    @JvmStatic
    fun getInstance(): QrCodeParserProvider {
        return this
    }

    @JvmStatic
    fun createParser(): QrCodeParser = QrCodeParser()
}
