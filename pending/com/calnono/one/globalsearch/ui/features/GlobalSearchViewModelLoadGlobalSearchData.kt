/*
 * Runs the global search data use case and returns its result unchanged.
 */
package com.calnono.one.globalsearch.ui.features

private fun GlobalSearchViewModel.fetchGlobalSearchData() = globalSearchUseCase.globalSearchDataUseCase().run()
