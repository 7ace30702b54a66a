/*
 * Exposes the VersionModelComparator object as the top-level Comparator that
 * VersionModel.compareTo calls.
 */
@file:JvmName("VersionModelKt")

package com.calnono.one.domain.model.version

val versionModelComparator: Comparator<VersionModel> = VersionModelComparator
