/*
 * Marker interface declaring no members; implementers take on no methods or state.
 */
package com.calnono.one.domain.error.model

interface CardsOperativeErrorType
