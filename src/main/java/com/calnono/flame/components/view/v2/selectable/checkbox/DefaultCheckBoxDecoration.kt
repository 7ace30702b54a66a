/*
 * Keeps every interface default; a builder given no source copies these values.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

object DefaultCheckBoxDecoration: CheckBoxDecoration {

}
