package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) proofs of a rooted device. The SDK's
 * native root checker names them; without it no proof is ever found, so the stand-in has none.
 */
enum class RootDetectionProof
