package es.landatec.apps.mobile.features.garvalix.chevron

/**
 * Nothing has to be done once the location is closed.
 */
internal suspend fun closeLocationCompleted() {}
