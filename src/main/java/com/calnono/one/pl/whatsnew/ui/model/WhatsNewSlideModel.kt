/*
 * Serializable data for one slide: optional image, tag, text and button fields, with the campaign
 * id and app versions kept private.
 */
package com.calnono.one.pl.whatsnew.ui.model

import java.io.Serializable

data class WhatsNewSlideModel(
    val slideId: Int,
    val imageUrl: String?,
    val tagName: String?,
    val tagStyle: String?,
    val contentTitle: String?,
    val contentText: String?,
    val buttonLabel: String?,
    val buttonActionUrl: String?,
    private val campaignId: Int,
    private val appVersions: List<String>
) : Serializable
