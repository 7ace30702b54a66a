/*
 * Flavor environments: none, development or production.
 */
package com.zennotor.vcc.android.helpers

enum class FlavorEnvironmentType {
    NONE,
    DEV,
    PROD
}
