/*
 * Defines guideline fractions: 0 for guest full screen, 0.5 split, 1 host full screen.
 */
package com.zennotor.vcc.android.activities.video

private const val AGENT_GUEST_FULL_SCREEN_GUIDELINE_PERCENT: Float = 0.0f
private const val AGENT_HOST_GUEST_SPLIT_GUIDELINE_PERCENT: Float = 0.5f
private const val AGENT_HOST_FULL_SCREEN_GUIDELINE_PERCENT: Float = 1f
