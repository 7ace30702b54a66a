/*
 * Marker for dialog actions, made Serializable so they can be passed in fragment arguments.
 */
package com.calnono.one.pl.login.ui.views

import java.io.Serializable

interface GenericInfoDialogAction : Serializable
