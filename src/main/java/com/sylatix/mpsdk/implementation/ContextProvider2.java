package com.sylatix.mpsdk.implementation;

import android.content.Context;

/**
 * Supplies the Android context.
 */
interface ContextProvider2 {
    /**
     * Returns the Android context.
     */
    Context provideContext();
}
