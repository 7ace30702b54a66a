/*
 * Bundles two flags, branch and atm, with the BLPoi they describe.
 */
package com.calnono.one.branchlocator.branchdetail

import com.calnono.one.branchlocator.BLPoi

class UpdateTabs(val branch: Boolean, val atm: Boolean, val poi: BLPoi)
