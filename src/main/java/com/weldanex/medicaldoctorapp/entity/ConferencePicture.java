/*
 * Holds the address of one conference image as a single string.
 */
package com.weldanex.medicaldoctorapp.entity;

/**
 * 会议图片
 */
public class ConferencePicture {
	private String url;// 图片地址

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
