package com.zennotor.vcc.android.helpers

/**
 * Grouped integer part with at most one fractional digit, used by readableFileSize.
 */
const val DECIMAL_FORMAT_PATTERN = "#,##0.#"
