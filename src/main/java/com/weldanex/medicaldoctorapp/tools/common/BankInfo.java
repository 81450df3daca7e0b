/*
 * Finds a card's issuing bank by reading six digits into a number and binary-searching a sorted
 * table of BINs; the matching index also picks the name.
 */
package com.weldanex.medicaldoctorapp.tools.common;

/**
 * 银行卡发卡行识别：按卡号前六位（BIN 号）查出 "银行名.卡种"，查不到时为 "暂无信息"
 */
public class BankInfo {

	/** 按 BIN 号从小到大排列，与 BANK_NAMES 一一对应 */
	private static final long[] BANK_BINS = {
			436742,
			456351,
			601382,
			621226,
			621483,
			621661,
			621700,
			621799,
			622150,
			622188,
			622202,
			622208,
			622262,
			622588,
			622700,
			622845,
			622848,
	};

	private static final String[] BANK_NAMES = {
			"建设银行.龙卡储蓄卡",
			"中国银行.长城电子借记卡",
			"中国银行.长城电子借记卡",
			"工商银行.借记卡",
			"招商银行.一卡通",
			"中国银行.借记卡",
			"建设银行.龙卡储蓄卡",
			"邮储银行.绿卡通",
			"邮储银行.绿卡",
			"邮储银行.绿卡",
			"工商银行.牡丹灵通卡",
			"工商银行.牡丹卡",
			"交通银行.太平洋借记卡",
			"招商银行.一卡通",
			"建设银行.龙卡储蓄卡",
			"农业银行.金穗通宝卡",
			"农业银行.金穗通宝卡",
	};

	/**
	 * 取 charBin 中从 offset 开始的六位数字作为 BIN 号查找发卡行
	 */
	public static String getNameOfBank(char[] charBin, int offset) {
		long bin = 0;
		for (int i = 0; i < 6; i++) {
			// If fewer than six characters remain after offset, or any of them is not a digit, the
			// fallback text is returned.
			if (offset + i >= charBin.length || charBin[offset + i] < '0' || charBin[offset + i] > '9') {
				return "暂无信息";
			}
			bin = bin * 10 + (charBin[offset + i] - '0');
		}
		// Binary search needs BANK_BINS in ascending order. For digits 622202: low 0, high 16, mid
		// 8 (622150, smaller) so low becomes 9; mid 12 (622262, larger) so high becomes 11; mid 10
		// matches, giving "工商银行.牡丹灵通卡".
		int low = 0, high = BANK_BINS.length - 1;
		while (low <= high) {
			int mid = (low + high) >>> 1;
			if (BANK_BINS[mid] < bin) {
				low = mid + 1;
			} else if (BANK_BINS[mid] > bin) {
				high = mid - 1;
			} else {
				return BANK_NAMES[mid];
			}
		}
		return "暂无信息";
	}
}
