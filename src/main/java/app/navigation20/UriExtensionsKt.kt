package app.navigation20

import android.net.Uri

// The first segment and any pair containing "id" are skipped; a malformed pair yields an empty map.
fun Uri.parseQueryParameters(): Map<String, String> {
    val result = mutableMapOf<String, String>()
    val queryPairs = this.toString().split("&")
    queryPairs.forEachIndexed { index, pair ->
        if (index > 0 && !pair.contains("id")) {
            val keyValue = pair.split("=")
            if (keyValue.size == 2) {
                val key = keyValue[0]
                val value = keyValue[1]
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    // A repeated key keeps its last value.
                    result[key] = value
                } else {
                    return mapOf()
                }
            } else {
                return mapOf()
            }
        }
    }
    return result
}
