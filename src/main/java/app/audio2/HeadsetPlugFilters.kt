/*
 * Intent filter matching only headset plug broadcasts, for receiver registration.
 */
package app.audio2

import android.content.Intent
import android.content.IntentFilter

val headsetPlugFilter: IntentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
