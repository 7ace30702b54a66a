/*
 * Holds module-wide forex settings read by Simple XML: four Integer timing values, plus flags and
 * limits stored as AccountExtras. Every element is optional and unknown ones are ignored, so each
 * getter can return null. Callers must check for null before unboxing a value or reading the
 * extras.
 */
package com.dorrebex.modules.forex.model.settings.v2;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class ForexModuleSettings extends LogicObject {

    @Element(name = "C0", required = false)
    protected Integer timeToBoot;

    @Element(name = "C1", required = false)
    protected Integer rateDefaultValidityTime;

    @Element(name = "C2", required = false)
    protected Integer rateMinimumRefreshTime;

    @Element(name = "C3", required = false)
    protected Integer maximumWaitForResponseTime;

    /**
     * Flags and limits share the AccountExtras type but come from separate elements, C4 and C5.
     * Swapping those names would swap the two values silently.
     */
    @Element(name = "C4", required = false)
    protected AccountExtras flags;
    
    @Element(name = "C5", required = false)
    protected AccountExtras limits;
    

    public Integer getTimeToBoot() {
	return timeToBoot;
    }

    public Integer getRateDefaultValidityTime() {
	return rateDefaultValidityTime;
    }

    public Integer getRateMinimumRefreshTime() {
	return rateMinimumRefreshTime;
    }

    public Integer getMaximumWaitForResponseTime() {
	return maximumWaitForResponseTime;
    }

    public AccountExtras getFlags() {
		return flags;
	}
    
    public AccountExtras getLimits() {
		return limits;
	}
    
}
