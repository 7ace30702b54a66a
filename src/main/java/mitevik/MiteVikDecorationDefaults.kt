/*
 * Adds nothing, so every value is the MiteVikDecorationSource default.
 */
package mitevik

object MiteVikDecorationDefaults : MiteVikDecorationSource
