/*
 * Reports whether service is available, together with a working-hours text.
 */
package com.zennotor.vcc.android.rest;

public class GetOutOfWorkingHoursResponse
{
    /**
     * A primitive boolean, so it reads false until set and can never be null, unlike the boxed
     * Boolean flags of the state response.
     */
    private boolean IsAvailable;
    private String WorkingHours;

    public boolean getIsAvailable()
    {
        return this.IsAvailable;
    }

    public String getWorkingHours()
    {
        return this.WorkingHours;
    }

    public void setIsAvailable(boolean paramBoolean)
    {
        this.IsAvailable = paramBoolean;
    }

    public void setWorkingHours(String paramString)
    {
        this.WorkingHours = paramString;
    }

    public String toString()
    {
        return "GetOutOfWorkingHoursResponse: [IsAvailable: " + this.IsAvailable + ", WorkingHours: " + this.WorkingHours + "]";
    }
}
