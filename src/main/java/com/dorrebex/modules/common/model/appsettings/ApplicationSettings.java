/*
 * Maps one ACF row of ChannelSettingsDataSet into settings: two idle times, a transfer delay and
 * amount limit, a server time with an offset, a logging flag and a user name. Each element from C0
 * to C7 is optional, so any getter may return null and none supplies a default.
 */
package com.dorrebex.modules.common.model.appsettings;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ApplicationSettings extends LogicObject {

    @Element(name = "C0", required = false)
    protected Integer softIdleTime;

    @Element(name = "C1", required = false)
    protected Integer hardIdleTime;

    @Element(name = "C2", required = false)
    protected Integer maxTransferDelay;

    /**
     * BigDecimal keeps the amount exactly as parsed from the element text, without the binary
     * rounding a double would add.
     */
    @Element(name = "C3", required = false)
    protected BigDecimal maxTransferAmount;

    @Element(name = "C4", required = false)
    protected Date serverTime;

    @Element(name = "C5", required = false)
    protected Integer gMTOffset;

    @Element(name = "C6", required = false)
    protected Boolean userLogEnabled;

    @Element(name = "C7", required = false)
    protected String userName;

    public Integer getSoftIdleTime() {
        return softIdleTime;
    }

    public Integer getHardIdleTime() {
        return hardIdleTime;
    }

    public Integer getMaxTransferDelay() {
        return maxTransferDelay;
    }

    public BigDecimal getMaxTransferAmount() {
        return maxTransferAmount;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public Integer getGMTOffset() {
        return gMTOffset;
    }

    /**
     * Null means C6 was absent and is distinct from false. Unboxing without a check throws
     * NullPointerException.
     */
    public Boolean getUserLogEnabled() {
        return userLogEnabled;
    }

    public String getUserName() {
        return userName;
    }

}
