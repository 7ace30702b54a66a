package app.bodytypes

import app.rest.BeanDefinition2

/**
 * The marketplace gateway's error-body mappings for MappedBodyTypes. The tree names no error-body type
 * of that gateway (nothing reads a parsed non-OK body), so none is mapped: a non-OK response gives an
 * event with its status only.
 */
object BodyTypeMappings {
    @JvmStatic
    fun create(): List<BeanDefinition2> = emptyList()
}
