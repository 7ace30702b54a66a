/*
 * Maps a Kotlin class to the name ClassNames.getClassName gives for it.
 */
package app.text11

import app.text8.ClassNames
import kotlin.reflect.KClass

internal object KClassMapper : (KClass<*>) -> String {
    override fun invoke(type: KClass<*>): String = ClassNames.getClassName(type)
}
