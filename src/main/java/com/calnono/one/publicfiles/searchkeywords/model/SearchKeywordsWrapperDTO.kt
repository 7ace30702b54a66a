/*
 * Gathers the five keyword lists of the search payload into one object.
 */
package com.calnono.one.publicfiles.searchkeywords.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class SearchKeywordsWrapperDTO (
    val searchKeywords: List<SearchKeywordDTO>,
    @c_2("dalvoniaOnShorcutsAppKeywords") val operativeKeywords: List<OperativeKeywordDTO>,
    val globalAppKeywords: List<GlobalAppKeywordsDTO>,
    val actionOnShorcutsAppKeywords: List<GlobalAppKeywordsDTO>,
    val screenKeywords: List<ScreenKeywordDTO>
)
