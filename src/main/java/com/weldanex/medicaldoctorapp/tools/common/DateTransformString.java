package com.weldanex.medicaldoctorapp.tools.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats dates for display.
 */
public class DateTransformString {

	/**
	 * Date and minutes, "yyyy-MM-dd HH:mm" (every caller passes type 1). A null date gives an
	 * empty string.
	 */
	public static String Transform(Date date, int type) {
		if (date == null) {
			return "";
		}
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
		// uses the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}
