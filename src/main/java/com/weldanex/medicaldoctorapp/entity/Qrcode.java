/*
 * Plain bean holding a conference id, a client type, two path strings, a string and a File, with
 * no logic; since it does not extend PageOracle, it can't be passed to
 * entityUtil.getHttpClientRequestParams, and getHttpClass would fail its cast.
 */
package com.weldanex.medicaldoctorapp.entity;

import java.io.File;

public class Qrcode {
	private String apkStr;
	private Integer conferenceId;//会议id
	/**
	 * Holds a File reference, not the file's contents; the setter stores it as given.
	 */
	private File apkFile;
	private Integer clientType;
	private String androidApkPath;
	private String iosPath;
	
	public Integer getConferenceId() {
		return conferenceId;
	}
	public void setConferenceId(Integer conferenceId) {
		this.conferenceId = conferenceId;
	}
	public String getApkStr() {
		return apkStr;
	}
	public void setApkStr(String apkStr) {
		this.apkStr = apkStr;
	}
	public File getApkFile() {
		return apkFile;
	}
	public void setApkFile(File apkFile) {
		this.apkFile = apkFile;
	}
	public Integer getClientType() {
		return clientType;
	}
	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}
	public String getAndroidApkPath() {
		return androidApkPath;
	}
	public void setAndroidApkPath(String androidApkPath) {
		this.androidApkPath = androidApkPath;
	}
	public String getIosPath() {
		return iosPath;
	}
	public void setIosPath(String iosPath) {
		this.iosPath = iosPath;
	}	
}
