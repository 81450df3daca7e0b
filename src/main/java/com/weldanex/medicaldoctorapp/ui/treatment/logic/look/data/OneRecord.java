/*
 * Display row for one saved record: creation time, answer JSON and the first-visit flag.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data;

import java.io.Serializable;

public class OneRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	// 用于显示的东西
	public String time="";
	public String answer="";
	public String first_vistit="";
	

	
}
