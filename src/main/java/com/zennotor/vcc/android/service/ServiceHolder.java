/*
 * Declares an empty final class with no fields or methods.
 */
package com.zennotor.vcc.android.service;

public final class ServiceHolder
{
}
