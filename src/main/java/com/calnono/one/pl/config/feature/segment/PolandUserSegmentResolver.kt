/*
 * Anvil binds this app-scoped UserSegmentProvider, which resolves each segment code through
 * PolandSegmentType.fromCode, so null or unknown codes give MASS.
 */
package com.calnono.one.pl.config.feature.segment

import injection.config.AppScope
import com.calnono.one.storage.usersegment.UserSegmentProvider
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(scope = AppScope::class)
@AppScope
class PolandUserSegmentResolver @Inject constructor() : UserSegmentProvider {
    override fun resolveSegmentType(name: String?): PolandSegmentType = PolandSegmentType.fromCode(name)
}
