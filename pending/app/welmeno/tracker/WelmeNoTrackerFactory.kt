/*
 * Dagger factory for the stateless tracker: create returns this object, and every get builds a new
 * WelmeNoTracker.
 */
package app.welmeno.tracker

import dagger.internal.Factory

public object WelmeNoTrackerFactory : Factory<WelmeNoTracker> {
    @JvmStatic
    public fun create(): WelmeNoTrackerFactory = this

    @JvmStatic
    public fun newInstance(): WelmeNoTracker = WelmeNoTracker()

    override fun get(): WelmeNoTracker = newInstance()
}
