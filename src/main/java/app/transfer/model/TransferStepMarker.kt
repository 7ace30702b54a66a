/*
 * Marker interface with no members, so any class can implement it.
 */
package app.transfer.model

interface TransferStepMarker
