/*
 * A footer menu entry that holds a single MenuNavigation and nothing else.
 */
package com.calnono.one.domain.model

data class FooterMenuModel(val menuNavigation: MenuNavigation)
