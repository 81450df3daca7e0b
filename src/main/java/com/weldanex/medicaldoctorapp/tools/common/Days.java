/*
 * Gives the number of days in a given month, using a cleared Calendar.
 */
package com.weldanex.medicaldoctorapp.tools.common;

import java.util.Calendar;

/**
 * 日期工具：某年某月的天数，趋势图按它画出每一天的列。
 */
public class Days {

	/**
	 * 某年某月的天数，month 从 1 开始（1 为一月），例如 2015 年 2 月为 28 天。
	 */
	public static int getDaysByYearMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		// Calendar months start at 0, so month 2 becomes 1; for example, 2016 and 2 yield 29.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DATE, 1);
		return calendar.getActualMaximum(Calendar.DATE);
	}
}
