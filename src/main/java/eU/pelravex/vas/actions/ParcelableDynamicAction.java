/*
 * Joins Parcelable and DynamicAction without adding any members.
 */
package eu.pelravex.vas.actions;

import android.os.Parcelable;

import unnamed.DynamicAction;

public interface ParcelableDynamicAction extends Parcelable, DynamicAction
{
}
