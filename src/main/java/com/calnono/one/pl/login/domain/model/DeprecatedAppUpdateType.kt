/*
 * Three update levels (none, optional or forced) with no attached values.
 */
package com.calnono.one.pl.login.domain.model

enum class DeprecatedAppUpdateType { NO_UPDATE, OPTIONAL, FORCED }
