/*
 * Gives a list of GarraTraOptionDTO items its own named class by subclassing ArrayList.
 */
package com.calnono.one.pl.data.feature.webview.operative.model

import nordenex.GarraTraOptionDTO

class GarraTraOptionWrapperDTO : ArrayList<GarraTraOptionDTO>()
