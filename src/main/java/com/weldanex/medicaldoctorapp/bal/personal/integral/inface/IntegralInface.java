/*
 * Callback contract for the integral requests: a doctor-info result, a type-and-message result,
 * and the inherited HttpUiState reporting.
 */
package com.weldanex.medicaldoctorapp.bal.personal.integral.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.DoctorInfo;

public interface IntegralInface extends HttpUiState {
	
	public void getDoctorInfo(DoctorInfo info);

	public void getResult(int type, String msg);

}
