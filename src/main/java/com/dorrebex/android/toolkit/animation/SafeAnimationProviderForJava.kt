package com.dorrebex.android.toolkit.animation

/**
 *  To reduce amount of code in java use this class instead of
 *  implementing SafeAnimationProvider interface.
 */
abstract class SafeAnimationProviderForJava : SafeAnimationProvider
