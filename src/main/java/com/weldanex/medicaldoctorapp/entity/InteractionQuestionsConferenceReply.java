/*
 * Represents one reply under a conference discussion topic. It carries the topic id, the
 * topic-to-conference link id, the topic title, the reply text, the replying doctor's id and name,
 * the conference id and the reply time. As a PageOracle subclass it also carries paging fields, so
 * one object can both ask for a page of replies and hold a returned row.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 会议交流话题下的一条回复；分页查询时用 begin/page。
 */
public class InteractionQuestionsConferenceReply extends PageOracle {
	private Integer interactionQuestionsId;// 话题id
	/**
	 * Links the topic to one conference; it differs from interactionQuestionsId, which names the
	 * topic alone.
	 */
	private Integer interactionQuestionsConferenceId;// 话题与会议关联id
	private String title;// 话题标题
	private String content;// 回复内容
	private Integer doctorInfoId;// 回复医生id
	private String doctorName;// 回复医生姓名
	private Integer conferenceId;// 会议id
	/**
	 * Reply time kept as a plain string in whatever form it arrives; nothing here parses or checks
	 * it.
	 */
	private String createTime;// 回复时间

	public Integer getInteractionQuestionsId() {
		return interactionQuestionsId;
	}
	public void setInteractionQuestionsId(Integer interactionQuestionsId) {
		this.interactionQuestionsId = interactionQuestionsId;
	}
	public Integer getInteractionQuestionsConferenceId() {
		return interactionQuestionsConferenceId;
	}
	public void setInteractionQuestionsConferenceId(Integer interactionQuestionsConferenceId) {
		this.interactionQuestionsConferenceId = interactionQuestionsConferenceId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getDoctorInfoId() {
		return doctorInfoId;
	}
	public void setDoctorInfoId(Integer doctorInfoId) {
		this.doctorInfoId = doctorInfoId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
