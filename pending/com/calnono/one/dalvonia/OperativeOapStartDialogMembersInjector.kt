/*
 * A single static setter stores an OapStateCollector in the stateCollector field of an
 * OperativeOapStartDialogFragment; it reads nothing else and has no ordering needs.
 */
package com.calnono.one.dalvonia

import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2

public class OperativeOapStartDialogMembersInjector :
    Marker2<OperativeOapStartDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectOapStateCollector(instance: OperativeOapStartDialogFragment, oapStateCollector:
        OapStateCollector): Unit {
      instance.stateCollector = oapStateCollector
    }
  }
}
