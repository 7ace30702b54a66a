/*
 * Holds one what's-new slide as read by Gson, which maps each JSON key to a property through the
 * aliased SerializedName annotation. Image URL, tag, both content blocks and the button label each
 * come in pl, en, ru and uk variants. The nullable types let those keys be absent.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing this class or its fields, which Gson fills by
 * reflection.
 */
@Keep
data class WhatsNewSlideDTO(
    @c_2("slide")
    val slide: Int,
    @c_2("platform")
    val platform: List<WhatsNewPlatformDTO>,
    @c_2("android_app_versions")
    val androidAppVersions: List<String>,
    @c_2("img_url_pl")
    val imageUrlPl: String?,
    @c_2("img_url_en")
    val imageUrlEn: String?,
    @c_2("img_url_ru")
    val imageUrlRu: String?,
    @c_2("img_url_uk")
    val imageUrlUk: String?,
    @c_2("tag_pl")
    val tagPl: String?,
    @c_2("tag_en")
    val tagEn: String?,
    @c_2("tag_ru")
    val tagRu: String?,
    @c_2("tag_uk")
    val tagUk: String?,
    @c_2("tag_style")
    val tagStyle: String?,
    @c_2("content1_pl")
    val content1Pl: String?,
    @c_2("content1_en")
    val content1En: String?,
    @c_2("content1_ru")
    val content1Ru: String?,
    @c_2("content1_uk")
    val content1Uk: String?,
    @c_2("content2_pl")
    val content2Pl: String?,
    @c_2("content2_en")
    val content2En: String?,
    @c_2("content2_ru")
    val content2Ru: String?,
    @c_2("content2_uk")
    val content2Uk: String?,
    @c_2("button_label_pl")
    val buttonLabelPl: String?,
    @c_2("button_label_en")
    val buttonLabelEn: String?,
    @c_2("button_label_ru")
    val buttonLabelRu: String?,
    @c_2("button_label_uk")
    val buttonLabelUk: String?,
    @c_2("button_action")
    val buttonAction: String?
)
