package app.antifraud

/**
 Empty type without any data.
 */
class EmptyMarkerType
