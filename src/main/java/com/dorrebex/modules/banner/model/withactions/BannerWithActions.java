/*
 * One banner with its transmission channel, image address, image text and display time, read from
 * optional XML elements C1 to C4; any getter returns null when its element is missing.
 */
package com.dorrebex.modules.banner.model.withactions;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BannerWithActions extends LogicObject {

    @Element(name = "C1", required = false)
    protected BannerChannel transmissionChannel;
    @Element(name = "C2", required = false)
    protected String imageURL;
    @Element(name = "C3", required = false)
    protected String imageText;
    /**
     * Boxed Integer, so a missing C4 stays null rather than becoming zero.
     */
    @Element(name = "C4", required = false)
    protected Integer displayTime;

    public BannerChannel getTransmissionChannel() {
        return transmissionChannel;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getImageText() {
        return imageText;
    }

    public Integer getDisplayTime() {
        return displayTime;
    }

}
