package com.calnono.one.domain.type.segment

/**
 * The customer segment a user belongs to; each market supplies its values (PolandSegmentType).
 */
interface UserSegmentType
