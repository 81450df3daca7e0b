/*
 * Pairs an option's text with its vote count; the count can be null, so an unset count reads as
 * null, not 0.
 */
package com.weldanex.medicaldoctorapp.entity;

/**
 * 投票选项及其票数
 */
public class VoteStatistics {
	private String content;// 选项内容
	private Integer voteNum;// 票数

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getVoteNum() {
		return voteNum;
	}
	public void setVoteNum(Integer voteNum) {
		this.voteNum = voteNum;
	}
}
