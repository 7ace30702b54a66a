package com.calnono.one.pl.galdator.ui.feature.main

/**
 * Suspending function that does no work and returns Unit at once.
 */
suspend fun getCategories2(): Unit {
  return Unit
}
