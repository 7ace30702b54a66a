/*
 * Turns a semicolon-separated "key=value" string into an advisor selection model. parseAdvisorUrl
 * is the only public entry point: it passes the string to parseParams to get a map, then to
 * buildAdvisorResponse, which builds one selected subject from that map. The class holds no state,
 * so calls are independent and may come in any order.
 */
package advisor

import app.advisor.model.AdvisorRequestUiModel
import app.advisor.model.AdvisorSelectionUiModel
import app.advisor.model.AdvisorSubjectUiModel
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel

class AdvisorUrlParser {
    private fun buildAdvisorResponse(
        paramsMap: Map<String, String?>,
        advisorBaseAddress: String
    ): AdvisorSelectionUiModel {
        // A lookup of a key that is absent gives null, and every one of these values is passed on
        // unchanged.
        val subjectId = paramsMap["subjectId"]
        val mediumType = paramsMap["mediumType"]
        val entryType = paramsMap["entryType"]
        val entryDocumentId = paramsMap["entryDocumentId"]
        val ekycProcessId = paramsMap["ekycProcessId"]

        // Only the exact values "V" and "A" are matched, so "v", an absent key (null) or any other
        // text all become CHAT.
        val mappedType = when (mediumType) {
            "V" -> AdvisorMediumTypeModel.VIDEO
            "A" -> AdvisorMediumTypeModel.AUDIO
            else -> AdvisorMediumTypeModel.CHAT
        }

        // The result has no possible subjects, and the selected subject has a blank name and icon
        // and no auth requirement, so only its request data carries parsed values.
        return AdvisorSelectionUiModel(
            possibleSubjects = emptyList(),
            selectedSubject = AdvisorSubjectUiModel(
                name = "",
                iconAbsolutePath = "",
                isAuthRequired = false,
                advisorRequestData = AdvisorRequestUiModel(
                    baseAddress = advisorBaseAddress,
                    mediumType = mappedType,
                    entryType = entryType,
                    subjectId = subjectId,
                    entryDocumentId = entryDocumentId,
                    ekycProcessId = ekycProcessId,
                )
            ),
        )
    }

    // "key=value" pairs separated by ';', trailing empty segments are dropped
    private fun parseParams(query: String): Map<String, String?> = query
        .split(";")
        .filterIndexed { index, _ -> index <= query.split(";").indexOfLast { it.isNotEmpty() } }
        .associate {
            // Quotes are stripped both as literal characters and in their %22 encoded form, then
            // the text before the first '=' becomes the key and the text after it the value. For
            // example, subjectId="12";mediumType=V; splits into three segments, the empty last one
            // is dropped, and the map is {subjectId=12, mediumType=V}. If a key repeats, associate
            // keeps its last value.
            it.replace("\"", "")
                .replace("%22", "")
                .split("=")
                .let { list -> list[0] to list[1] }
        }

    fun parseAdvisorUrl(
        url: String,
        advisorBaseAddress: String
    ): AdvisorSelectionUiModel {
        // The whole url string is split on ';', so any text before the first ';' becomes part of
        // the first key.
        val paramsMap = parseParams(url)
        return buildAdvisorResponse(
            paramsMap = paramsMap,
            advisorBaseAddress = advisorBaseAddress
        )
    }

}
