/*
 * Empty marker interface that EasyPayAccessType and SydaFenAccessType implement.
 */
package com.calnono.one.domain.type.access

interface AccessType
