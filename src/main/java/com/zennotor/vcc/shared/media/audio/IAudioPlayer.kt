/*
 * Audio player contract adding focus-driven pause and resume, plus the client's phone-call status.
 */
package com.zennotor.vcc.shared.media.audio

import com.zennotor.vcc.android.rest.ClientPhoneCallStatus
import com.zennotor.vcc.shared.media.AvStreamPlayer

interface IAudioPlayer: AvStreamPlayer {
  fun pauseByAudioFocusLost()
  fun unpauseByAudioFocusGained()

  var clientPhoneCallStatusValue: ClientPhoneCallStatus
}
