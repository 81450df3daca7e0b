package com.weldanex.medicaldoctorapp.tools.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats dates for display.
 */
public class DateTransformString {

	/**
	 * Type 1 gives date and minutes, "yyyy-MM-dd HH:mm"; any other type gives the date only,
	 * "yyyy-MM-dd". A null date gives an empty string.
	 */
	public static String Transform(Date date, int type) {
		if (date == null) {
			return "";
		}
		String pattern = type == 1 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
		return new SimpleDateFormat(pattern).format(date);
	}
}
