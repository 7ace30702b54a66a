/*
 * Groups security image rows and captcha rows into one data set whose name is also its XML root
 * element name. Each table is read from its own optional list element of R entries.
 */
package com.dorrebex.modules.authentication.model.login.security;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = SecuritySettingsDataSet.NAME, strict = false)
public class SecuritySettingsDataSet extends DataSet {
    public static final String NAME = "SI";
    public static final String SECURITY_IMAGE_TABLE_NAME = "SSI";
    public static final String SECURITY_CAPTCHA_TABLE_NAME = "SCI";

    /**
     * SecurityImage maps no elements itself, so each R entry here gives a row with no fields set
     * by that class.
     */
    @ElementList(entry = "R", name = SECURITY_IMAGE_TABLE_NAME, required = false)
    TableImpl<SecurityImage> securityImageTable = new TableImpl<SecurityImage>(SECURITY_IMAGE_TABLE_NAME);

    @ElementList(entry = "R", name = SECURITY_CAPTCHA_TABLE_NAME, required = false)
    TableImpl<SecurityCaptcha> securityCaptchaTable = new TableImpl<SecurityCaptcha>(SECURITY_CAPTCHA_TABLE_NAME);

    public SecuritySettingsDataSet() {
        super(NAME);
    }

    public TableImpl<SecurityImage> getSecurityImageTable() {
        return securityImageTable;
    }

    public TableImpl<SecurityCaptcha> getSecurityCaptchaTable() {
        return securityCaptchaTable;
    }
}
