package publicfiles

/**
 * The Poland public-files state that the language-change handler reads and updates: the language the public
 * files were loaded in, and the flag that asks for them to be loaded again.
 */
interface PublicFilesUpdater {
    fun currentLanguage(): String

    fun markUpdateRequired(required: Boolean)

    fun saveLanguage(language: String)
}
