/*
 * Holds one hit record, made of a date, a section label and a count, set by the constructor and
 * read or replaced through matching getters and setters with no checks on null or negative values.
 */
package org.jfree.chart.demo.servlet;

import java.util.Date;

public class WebHit
{
    /**
     * Stored as given, so the caller's mutable Date is shared and later changes to it show through
     * getHitDate.
     */
    protected Date hitDate;
    protected String section;
    protected long hitCount;

    public WebHit(Date dHitDate, String sSection, long lHitCount)
    {
        this.hitDate = dHitDate;
        this.section = sSection;
        this.hitCount = lHitCount;
    }

    public Date getHitDate()
    {
        return this.hitDate;
    }

    public String getSection()
    {
        return this.section;
    }

    public long getHitCount()
    {
        return this.hitCount;
    }

    public void setHitDate(Date dHitDate)
    {
        this.hitDate = dHitDate;
    }

    public void setSection(String sSection)
    {
        this.section = sSection;
    }

    public void setHitCount(long lHitCount)
    {
        this.hitCount = lHitCount;
    }


}
