/*
 * Creates a module with the given start flag, runs the declaration block with it as receiver, and
 * returns it.
 */
package module

import app.di2.ModuleDefinition as a_2

fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: a_2.() -> Unit
) : a_2 {
    val module = a_2(createdAtStart)
    moduleDeclaration.invoke(module)
    return module
}
