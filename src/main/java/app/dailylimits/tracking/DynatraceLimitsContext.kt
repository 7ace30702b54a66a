package app.dailylimits.tracking

/**
 * Typed wrapper for the suffix from contextSuffix; it is empty for individual limits.
 */
@JvmInline
value class DynatraceLimitsContext(val limitsContext: String)
