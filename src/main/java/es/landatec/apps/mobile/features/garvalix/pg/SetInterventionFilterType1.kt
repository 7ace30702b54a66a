package es.landatec.apps.mobile.features.garvalix.pg

// Collector that ignores every emitted value.
internal fun setInterventionFilterType1(): suspend (Unit) -> Unit = {}
