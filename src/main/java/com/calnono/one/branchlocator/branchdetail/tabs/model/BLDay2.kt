/*
 * A mutable, nullable pairing of a weekday with its text value.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model

data class BLDay2(var day: BLDays2? = null,
                  var value: String? = null)
