// Stand-in for CalendarView (com.haibin.calendarview.Calendar), written from its callers: one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    /** 1 to 12 */
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether this is today's date. */
    public boolean isCurrentDay() {
        // This stub compares against the device clock on every call. In the library, isCurrentDay
        // is a stored field that the calendar sets when it builds a month.
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Day of the week, 0 Sunday to 6 Saturday. */
    public int getWeek() {
        return toJavaCalendar().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Midnight at the start of this day, local time. */
    public long getTimeInMillis() {
        return toJavaCalendar().getTimeInMillis();
    }

    private java.util.Calendar toJavaCalendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Override
    public int compareTo(Calendar other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
