/*
 * Marker interface with no members, so implementing it adds no obligations.
 */
package com.calnono.one.domain.error.model

interface AccountsTransferErrorType
