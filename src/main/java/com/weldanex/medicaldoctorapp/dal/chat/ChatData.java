package com.weldanex.medicaldoctorapp.dal.chat;

/**
 * Plain holder for one chat message; fields are public and set directly.
 */
public class ChatData {

	public String chatMsg; // 内容
	public String chatTime; // 发送时间
	public int chatFrom; // 发送者
	public String doctorName; // 名字

}
