/*
 * Every call returns ErrorTextBundle's text after passing it through decodeIfPresent.
 */
package app.text11

import kotlin.jvm.functions.Function0

internal object DefaultCacheKeyProvider : Function0<String> {
    override fun invoke(): String =
        ErrorTextBundle().toString().decodeIfPresent()
}
