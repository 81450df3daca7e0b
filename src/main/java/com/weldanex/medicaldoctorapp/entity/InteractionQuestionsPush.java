/*
 * Describes a discussion topic pushed to a doctor within a conference. conferenceId, doctorId and
 * the push type act as query filters alongside PageOracle's paging fields. The topic id, link id,
 * title, content and status are filled in on returned rows.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 推送给医生的会议交流话题；按 conferenceId、doctorId 和推送类型查询。
 */
public class InteractionQuestionsPush extends PageOracle {
	private Integer conferenceId;// 会议id
	private Integer doctorId;// 医生id
	/**
	 * Push type code as an Integer; compare values with equals, since == compares object
	 * references.
	 */
	private Integer interactionQuestionsConferencePushType;// 推送类型
	private Integer interactionQuestionsId;// 话题id
	/**
	 * Id of the topic-to-conference link, separate from interactionQuestionsId, which names the
	 * topic itself.
	 */
	private Integer interactionQuestionsConferenceId;// 话题与会议关联id
	private String interactionQuestionsTitle;// 话题标题
	/**
	 * Topic body as a string, stored as given with no trimming or length limit.
	 */
	private String interactionQuestionsContent;// 话题内容
	/**
	 * The field can be null, so check for null before testing for -1; unboxing null throws.
	 */
	private Integer interactionQuestionsConferenceType;// 话题状态，-1 为已关闭

	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public Integer getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(Integer doctorId) {
		this.doctorId = doctorId;
	}
	public Integer getInteractionQuestionsConferencePushType() {
		return interactionQuestionsConferencePushType;
	}
	public void setInteractionQuestionsConferencePushType(Integer interactionQuestionsConferencePushType) {
		this.interactionQuestionsConferencePushType = interactionQuestionsConferencePushType;
	}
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
	public String getInteractionQuestionsTitle() {
		return interactionQuestionsTitle;
	}
	public void setInteractionQuestionsTitle(String interactionQuestionsTitle) {
		this.interactionQuestionsTitle = interactionQuestionsTitle;
	}
	public String getInteractionQuestionsContent() {
		return interactionQuestionsContent;
	}
	public void setInteractionQuestionsContent(String interactionQuestionsContent) {
		this.interactionQuestionsContent = interactionQuestionsContent;
	}
	public Integer getInteractionQuestionsConferenceType() {
		return interactionQuestionsConferenceType;
	}
	public void setInteractionQuestionsConferenceType(Integer interactionQuestionsConferenceType) {
		this.interactionQuestionsConferenceType = interactionQuestionsConferenceType;
	}
}
