/*
 * Detection whose only data is one RepackagingResult from the RASP library.
 */
package app.rasp.detection

import com.braladex.android.rasp.RepackagingResult

data class RepackagingDetection(
    val repackagingResult: RepackagingResult
) : Detection()
