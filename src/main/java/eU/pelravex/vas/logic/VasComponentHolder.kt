package eu.pelravex.vas.logic

import com.dorrebex.android.toolkit.lazyVar
import eu.pelravex.vas.logic.LogicComponent as VasComponent

/**
 * The [VasComponent] shared by the VAS logic classes.
 *
 * The component is created upon first access and the instance is cached.
 */
var vasComponent: VasComponent by lazyVar { LogicComponentFactory.create() }
