/*
 * Runs the search use case for the given request values; search calls it on the IO dispatcher.
 */
package com.calnono.one.globalsearch.ui.features

import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase

private fun GlobalSearchViewModel.searchResponse(requestValues: GlobalSearchUseCase.RequestValues) =
    globalSearchUseCase.searchUseCase(requestValues).run()
