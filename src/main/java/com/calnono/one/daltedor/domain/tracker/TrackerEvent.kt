/*
 * Contract shared by every tracker event enum: a required event name and an optional label.
 */
package com.calnono.one.daltedor.domain.tracker

interface TrackerEvent {
    val eventName: String
    val eventLabel: String?
}
