/*
 * Groups that MivoZa steps can be sorted into, including a NoGroup value.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

enum class MivoZaStepTypeGroup {
    TakenPhotos,
    CheckedIntegrity,
    Other,
    NoGroup
}
