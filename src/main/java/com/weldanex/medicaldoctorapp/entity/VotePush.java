/*
 * Describes a conference vote question pushed to one doctor, together with the option that doctor
 * chose and the vote count of each option. The ids and the push type act as query filters with
 * PageOracle's paging fields. voteTitle, content and voteStatisticsList come back in results.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;
import java.util.List;

/**
 * 推送给医生的会议投票问题；content 为该医生已投的选项，未投票时为空。
 */
public class VotePush extends PageOracle {
	private Integer id;// 推送id
	private Integer voteId;// 投票id
	/**
	 * Id linking the vote to this conference, separate from voteId and from id, which names this
	 * push record.
	 */
	private Integer voteConferenceId;// 投票与会议关联id
	private Integer conferenceId;// 会议id
	private Integer doctorId;// 医生id
	private Integer voteConferenceType;// 推送类型
	private String voteTitle;// 投票问题
	private String content;// 已投选项
	/**
	 * Holds one VoteStatistics per option, each with its text and count. It is null until set, and
	 * the getter returns the stored list itself.
	 */
	private List<VoteStatistics> voteStatisticsList;// 各选项的票数

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVoteId() {
		return voteId;
	}
	public void setVoteId(Integer voteId) {
		this.voteId = voteId;
	}
	public Integer getVoteConferenceId() {
		return voteConferenceId;
	}
	public void setVoteConferenceId(Integer voteConferenceId) {
		this.voteConferenceId = voteConferenceId;
	}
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
	public Integer getVoteConferenceType() {
		return voteConferenceType;
	}
	public void setVoteConferenceType(Integer voteConferenceType) {
		this.voteConferenceType = voteConferenceType;
	}
	public String getVoteTitle() {
		return voteTitle;
	}
	public void setVoteTitle(String voteTitle) {
		this.voteTitle = voteTitle;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public List<VoteStatistics> getVoteStatisticsList() {
		return voteStatisticsList;
	}
	public void setVoteStatisticsList(List<VoteStatistics> voteStatisticsList) {
		this.voteStatisticsList = voteStatisticsList;
	}
}
