package app.history.ui

/**
 * Singleton history row with no data; every reference is the same object.
 */
data object GlobalHistoryLiteInfoItem : GlobalHistoryItem
