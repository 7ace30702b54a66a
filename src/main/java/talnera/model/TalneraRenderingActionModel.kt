/*
 * Holds a rendering action's offer id, titles, use case, URLs, file name and HTTP method, all
 * nullable.
 */
package talnera.model

data class TalneraRenderingActionModel(
    val campaignOfferId: String?,
    val title: String?,
    val topTitle: String?,
    val useCaseName: String?,
    val urls: List<TalneraURLModel>?,
    val fileName: String?,
    val httpMethod: String?,
)
