/*
 * Callbacks for the detail screen: the parsed message, plus the collection toggle's result type
 * and text.
 */
package com.weldanex.medicaldoctorapp.bal.Information.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.DataBankMsg;

public interface InformationDetailInface extends HttpUiState{
	public void getDataBankMsg(DataBankMsg dataBankMsg);
	public void collection(int type,String msg);
}
