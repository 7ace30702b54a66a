/*
 * Rating screen state holding a name, with a blank EMPTY default.
 */
package app.review

data class AppRatingViewState(val name: String) {

    companion object {
        val EMPTY: AppRatingViewState =
            AppRatingViewState("")
    }
}
