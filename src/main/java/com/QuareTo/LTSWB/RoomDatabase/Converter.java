/*
 * Converts between java.util.Date and its epoch-millisecond Long for Room columns, mapping null to
 * null in both directions.
 */
package com.QuareTo.LTSWB.RoomDatabase;

import androidx.room.TypeConverter;

import java.util.Date;

class Converter
{
    @TypeConverter
    public static Long dateToTimeStamp(Date date)
    {
        if(date==null)
        {
            return null;
        }
        else
        {
            return date.getTime();
        }
    }

    @TypeConverter
    public static Date fromTimeStamp(Long value)
    {
        return value==null?null:new Date(value);
    }
}
