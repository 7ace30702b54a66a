package app.summary3

/**
 * Common marker type implemented by all summary detail items
 */
interface SummaryDetailItem
