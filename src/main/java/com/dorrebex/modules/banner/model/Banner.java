/*
 * One banner row read from optional XML elements C1 to C3, holding a picture link, a page link and
 * a question text; each getter returns its value as read, which may be null.
 */
package com.dorrebex.modules.banner.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Banner extends LogicObject {

    @Element(name = "C1", required = false)
    protected String pictureLink;
    @Element(name = "C2", required = false)
    protected String pageLink;
    @Element(name = "C3", required = false)
    protected String question;

    public String getPictureLink() {
        return pictureLink;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getQuestion() {
        return question;
    }

}
