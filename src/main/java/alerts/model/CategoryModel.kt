/*
 * An alert category, equal to another only when both code and description match.
 */
package alerts.model

data class CategoryModel(val code: String, val description: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CategoryModel
        return code == other.code && description == other.description
    }
}
