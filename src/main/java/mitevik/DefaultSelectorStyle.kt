package mitevik

// Uses the interface's default colour getters unchanged.
internal object DefaultSelectorStyle : MiteVikStyle
