package app.environment.model

import labels.CodedLabel

/**
 * An environment as the environment screens list it: chosen by its name, with its base URL as the
 * code. Equal when name and URL are, so the current environment is found in the list.
 */
data class PublicFilesEnvironmentImpl(
    private val name: String,
    private val url: String
) : CodedLabel {
    override fun getCode(): String = url

    override fun getName(): String = name
}
