package app.common.view

// Sign-comparison helpers for arbitrary numeric types.

fun <T : Number> T.isNegative(): Boolean = toDouble() < 0

fun <T : Number> T.isNonPositive(): Boolean = toDouble() <= 0

fun <T : Number> T.isPositive(): Boolean = toDouble() > 0

fun <T : Number> T.isNonNegative(): Boolean = toDouble() >= 0
