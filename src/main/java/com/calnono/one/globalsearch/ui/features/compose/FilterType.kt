/*
 * Lists the filter kinds that resultsView checks to decide which categories show.
 */
package com.calnono.one.globalsearch.ui.features.compose

/**
 * When ALL is active, every category with a positive count is shown.
 */
enum class FilterType { ALL, ACTIONS, MOVEMENTS, HELP }
