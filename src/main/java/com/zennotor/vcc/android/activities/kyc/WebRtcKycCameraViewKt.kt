/*
 * Gives Unit the name LifecycleCallback for use in type positions.
 */
package com.zennotor.vcc.android.activities.kyc

typealias LifecycleCallback = Unit
