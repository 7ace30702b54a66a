/*
 * A row type with no fields of its own; non-strict reading skips any child elements it is given.
 */
package com.dorrebex.modules.authentication.model.login.security;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class SecurityImage extends LogicObject{
}
