/*
 * Reads the record list for the shared TEL number through the store logic, which opens and closes
 * the database.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.look;

import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;

import java.util.List;

public class LookLogic {

	public List<OneRecord> getListOneRecord(){
		return Logic.sharedManager().getStoreLogic().getListOneRecord();
	}
}
