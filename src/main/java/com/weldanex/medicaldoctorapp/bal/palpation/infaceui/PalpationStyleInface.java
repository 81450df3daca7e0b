/*
 * Callback through which an implementer receives an integer form-style code.
 */
package com.weldanex.medicaldoctorapp.bal.palpation.infaceui;

public interface PalpationStyleInface {
	// 0历史，1新表单
	public void getStyle(int style);
}
