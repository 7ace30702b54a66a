package app.norteto.progress

import com.calnono.one.domain.model.norteto.NorteToProgressModel

/**
 * Represents a Digital Profile source capable of providing progress information.
 */
interface NorteToSource {

    /**
     * Returns the [NorteToProgressModel] for the current profile.
     *
     * Not implemented by default.
     */
    fun progress(): NorteToProgressModel = TODO("Not yet implemented")

    /**
     * Indicates whether the digital profile is considered complete.
     */
    val isComplete: Boolean
}
