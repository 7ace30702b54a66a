package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) numbered proofs that an emulator
 * check found; the tree's EmulatorDetector picks them by number.
 */
enum class EmulatorDetectionProof {
    EDP_01,
    EDP_02,
    EDP_03,
    EDP_04,
    EDP_05,
    EDP_06,
    EDP_07,
    EDP_08,
    EDP_09,
    EDP_10
}
