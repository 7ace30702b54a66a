package com.zennotor.vcc.android.activities.initializing;

// Empty placeholder class.
public final class InitializingPlaceholder {
}
