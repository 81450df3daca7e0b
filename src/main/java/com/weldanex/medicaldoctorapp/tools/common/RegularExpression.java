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
		return str != null && Pattern.matches("1[3-9]\\d{9}", str);
	}

	public static boolean isEmail(String str) {
		return str != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", str);
	}

	/** 密码：6 到 16 位字母或数字 */
	public static boolean isNumericAll(String str) {
		return str != null && Pattern.matches("[A-Za-z0-9]{6,16}", str);
	}
}
