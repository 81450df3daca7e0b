/*
 * Static checks for empty text, mobile numbers, email addresses, positive integers and passwords;
 * each pattern must match the whole string.
 */
package com.weldanex.medicaldoctorapp.tools.common;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegularExpression {

	public static boolean isEmputy(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 手机号：1 开头的 11 位数字 */
	public static boolean isMobileTel(String str) {
		// The second digit must be 3 to 9: "13800000000" passes, "12000000000" fails.
		return str != null && Pattern.matches("1[3-9]\\d{9}", str);
	}

	public static boolean isEmail(String str) {
		return str != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", str);
	}

	/** 不是正整数：0 及以下，或超出 int 范围、不是整数的文字 */
	public static boolean isNotPositive(String str) {
		try {
			// Null or " 5" throws NumberFormatException and so counts as not positive, while "+5"
			// parses to 5.
			return Integer.parseInt(str) <= 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/** 密码：6 到 16 位字母或数字 */
	public static boolean isNumericAll(String str) {
		return str != null && Pattern.matches("[A-Za-z0-9]{6,16}", str);
	}
}
