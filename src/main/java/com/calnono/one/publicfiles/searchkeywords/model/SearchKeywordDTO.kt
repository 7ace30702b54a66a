/*
 * Holds a search word, its lexeme and a list of error words.
 */
package com.calnono.one.publicfiles.searchkeywords.model

import androidx.annotation.Keep

@Keep
class SearchKeywordDTO(
    val word: String,
    val lexeme: String,
    val errorWords: List<String>
)
