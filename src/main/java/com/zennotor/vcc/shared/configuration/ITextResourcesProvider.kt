/*
 * Declares lookup of texts by key with extra values, in String or Spanned form, loading them from
 * a ResourcesDTO, and shortening a string to maxLength with a postfix.
 */
package com.zennotor.vcc.shared.configuration

import android.text.Spanned

import com.zennotor.vcc.android.rest.ResourcesDTO

interface ITextResourcesProvider {
    fun getText(key: Any?, vararg values: Any) : String
    fun getSpanned(key: Any?, vararg values: Any) : Spanned
    fun setTextResources(textResources: ResourcesDTO?)
    fun printTextResources()
    fun truncate(text: String?, maxLength: Int, postfix: String? = "..."): String
}
