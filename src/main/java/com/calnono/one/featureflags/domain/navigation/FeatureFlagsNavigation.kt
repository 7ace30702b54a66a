/*
 * Declares the single navigation destination for the feature-flags screen, named after its enum
 * constant and marked kids-accessible and public.
 */
package com.calnono.one.featureflags.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class FeatureFlagsNavigation : InternalNavigation {
    FEATURE_FLAGS_NAVIGATION;

    override val navigationName: String
        get() = this.name
    override val kidsNavigation: Boolean
        get() = true
    override val publicNavigation: Boolean
        get() = when (this) {
            FEATURE_FLAGS_NAVIGATION -> true
        }
}
