/*
 * Holds definition values in an open class; toString shows a list copy of them.
 */
package di.parameters

/**
 * Definition parameters holder
 */
open class ParameterHolder(
    private val values: MutableList<Any> = ArrayList(),
    private val useIndexedValues: Boolean? = null,
) {
    override fun toString(): String = "DefinitionParameters" + values.toList()
}
