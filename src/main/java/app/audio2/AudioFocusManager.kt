/*
 * Defines audio focus control for callers: request and release focus, and register listeners that
 * are told when focus is gained or lost.
 */
package app.audio2

import android.media.AudioManager

interface AudioFocusManager : AudioManager.OnAudioFocusChangeListener {
    fun abandonFocus()
    fun requestFocus()
    fun removeListener(listener: FocusListener)
    fun addListener(listener: FocusListener)

    interface FocusListener {
        fun onFocusLost()
        fun onFocusGained()
    }
}
