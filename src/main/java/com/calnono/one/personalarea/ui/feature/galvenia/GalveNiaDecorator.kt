/*
 * Implementations may return null for an inner type they assign no Int to, so callers must handle
 * the missing case.
 */
package com.calnono.one.personalarea.ui.feature.galvenia

interface GalveNiaDecorator {
    fun mapInnerType(coreInnerType: CoreGalveNiaInnerType): Int?
}
