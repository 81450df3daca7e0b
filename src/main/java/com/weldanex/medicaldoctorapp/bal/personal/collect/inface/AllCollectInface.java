/*
 * Favorites callbacks: one delivers the parsed list, the other a result type and message, which
 * also carries network failures as -1.
 */
package com.weldanex.medicaldoctorapp.bal.personal.collect.inface;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;

import java.util.List;

public interface AllCollectInface extends HttpUiState{
	public void getDataBankFavoriteList(List<DataBankFavorite> dataBankFavoriteList);

	public void getDeleteResult(int type, String msg);
}
