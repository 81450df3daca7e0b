/*
 * Describes one material item of a conference by id, conference id and name. Through PageOracle, a
 * query object can set conferenceId plus paging fields to fetch one page of a conference's
 * materials.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 会议资料；按 conferenceId 查询一场会议的资料。
 */
public class ConferenceAccessory extends PageOracle {
	private Integer id;// 资料id
	private Integer conferenceId;// 会议id
	private String name;// 资料名称

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
