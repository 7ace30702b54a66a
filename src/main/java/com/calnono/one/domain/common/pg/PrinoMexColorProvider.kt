package com.calnono.one.domain.common.pg

/**
 * The background colours the market offers for the global position. Its callers in the tree only
 * pass it on (UseCaseDependencies), so it declares no members yet.
 */
interface PrinoMexColorProvider
