package com.sylatix.mpsdk.componentinterface;

/**
 * Version of a card profile: V1 profiles come from the upgraded wallet, V2 from the v2 profile JSON.
 */
public enum ProfileVersion {
    V1,
    V2
}
