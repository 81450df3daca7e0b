/*
 * Callback through which an implementer receives a JSON string.
 */
package com.weldanex.medicaldoctorapp.bal.palpation.infaceui;

public interface StatisticsInface {
	public void getJson(String json);
}
