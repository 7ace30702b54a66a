/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.calnono.flame.components.view.list

class ListPlaceholder
