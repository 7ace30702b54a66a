package com.calnono.one.domain.model

/**
 * The kind of a menu section's list; each market gives its own kinds (the Polish menu's are in
 * pl.tellanex.domain.type), so it is not sealed.
 */
interface MenuModelListType
