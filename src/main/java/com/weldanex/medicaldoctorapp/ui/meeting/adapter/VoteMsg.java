/*
 * Holds one vote for display: its option statistics list, title, content and the record,
 * vote-conference, vote and conference ids, each with a plain getter and setter.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import com.weldanex.medicaldoctorapp.entity.VoteStatistics;

import java.util.List;

public class VoteMsg {
	/**
	 * Public and also reachable through getVoteList and setVoteList, so callers may read or
	 * replace it either way.
	 */
	public List<VoteStatistics> voteList;
	String voteTitle;
	int id;
	String content;
	int voteConferenceId;
	int voteId;
	int conferenceId;
	public List<VoteStatistics> getVoteList() {
		return voteList;
	}
	public void setVoteList(List<VoteStatistics> voteList) {
		this.voteList = voteList;
	}
	
	
	public String getVoteTitle() {
		return voteTitle;
	}
	public void setVoteTitle(String voteTitle) {
		this.voteTitle = voteTitle;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getVoteConferenceId() {
		return voteConferenceId;
	}
	public void setVoteConferenceId(int voteConferenceId) {
		this.voteConferenceId = voteConferenceId;
	}
	public int getVoteId() {
		return voteId;
	}
	public void setVoteId(int voteId) {
		this.voteId = voteId;
	}
	public int getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(int conferenceId) {
		this.conferenceId = conferenceId;
	}
	
}
