/*
 * List-screen callbacks, which AddList calls in this order: getMore with whether another page may
 * exist, then getDataBankColumnList, then getStop.
 */
package com.weldanex.medicaldoctorapp.bal.Information.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.DataBankColumn;

import java.util.List;

public interface InformationListInface extends HttpUiState{
	public void getDataBankColumnList(List<DataBankColumn> list);
	public void getMore(boolean isMore);
	public void getStop();
}
