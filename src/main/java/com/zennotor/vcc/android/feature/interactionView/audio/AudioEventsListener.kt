/*
 * A marker interface with no members; implementing it adds no methods.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

interface AudioEventsListener
