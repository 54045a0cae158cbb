/*
 * Turns threeten LocalDate and LocalDateTime values into fixed-pattern strings and back, so that
 * Room can keep them in text columns.
 */
package com.dev.module_file_scan.room.converter

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeConverter {

    /**
     * Zero-padded year-month-day text sorts in the same order as the dates it holds. The DAO's
     * ORDER BY record_date relies on this.
     */
    private val formatterDate = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    private val formatterDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")


    @TypeConverter
    fun fromLocalDate(date: LocalDate): String {
        return date.format(formatterDate)
    }

    @TypeConverter
    fun toLocalDate(date: String): LocalDate {
        // LocalDate.parse throws a DateTimeParseException when the stored text does not match the
        // pattern.
        return LocalDate.parse(date, formatterDate)
    }

    @TypeConverter
    fun fromLocalDateTime(dateTime: LocalDateTime): String {
        return dateTime.format(formatterDateTime)
    }

    @TypeConverter
    fun toLocalDateTime(dateTime: String): LocalDateTime {
        return LocalDateTime.parse(dateTime, formatterDateTime)
    }
}
