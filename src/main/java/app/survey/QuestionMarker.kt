package app.survey

/**
 * Marker interface for survey question items.
 */
interface QuestionMarker
