/*
 * Mutable bean for one doctor's profile: identity, contact details, qualification data, document
 * image URLs, hospital and location. Every field is public and also has a getter and setter that
 * pass the value straight through, so callers may use either style. Nothing is validated, and
 * unset fields stay null.
 */
package com.weldanex.medicaldoctorapp.dal.doctor;

public class DoctorData {
	public String doctorId;
	public String doctorName; // 姓名
	public String doctorSex;// 性别
	public String doctorBirth; // 生日
	public String doctorMicroLetter; // 微信
	public String doctorQQ; // QQ
	public String doctorSpecialPlane; // 专科
	public String doctorDepartmentName; // 科室

	public String doctorLevelId; // 职级
	/**
	 * A separate field from doctorDepartmentName even though both carry the same label; setting
	 * one never changes the other.
	 */
	public String doctorDomain; // 科室
	public String doctorCode; // 执业证号
	/**
	 * The only boxed number in the class, so it is null until set, unlike an int, which would
	 * default to 0.
	 */
	public Integer doctorIsCode; // 职业注册
	public String doctorLevelName; // 执业范围
	public String doctorDetails; // 个人描述

	/**
	 * The four image fields hold URL strings only; nothing here fetches or checks the images.
	 */
	public String doctorIconImageUrl;// 头像
	public String doctorWorkImageUrl; // 工卡
	public String doctorExecuteImageUrl; // 执业证
	public String doctorWorkPermitImageUrl; // 工作许可证

	public String doctorHospital; // 医院
	public String doctorThesis;// 论文成果
	public String doctorTel; // 电话
	public String doctorEmail; // Email
	/**
	 * City and province are free text here and are not tied to the numeric ids used by the
	 * hospital lookup tables.
	 */
	public String doctorCity;//市
	public String doctorProvince;//省 
	/**
	 * Each accessor below reads or writes its public field directly, with no copying, trimming or
	 * validation.
	 */
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getDoctorSex() {
		return doctorSex;
	}
	public void setDoctorSex(String doctorSex) {
		this.doctorSex = doctorSex;
	}
	public String getDoctorBirth() {
		return doctorBirth;
	}
	public void setDoctorBirth(String doctorBirth) {
		this.doctorBirth = doctorBirth;
	}
	public String getDoctorMicroLetter() {
		return doctorMicroLetter;
	}
	public void setDoctorMicroLetter(String doctorMicroLetter) {
		this.doctorMicroLetter = doctorMicroLetter;
	}
	public String getDoctorQQ() {
		return doctorQQ;
	}
	public void setDoctorQQ(String doctorQQ) {
		this.doctorQQ = doctorQQ;
	}
	public String getDoctorSpecialPlane() {
		return doctorSpecialPlane;
	}
	public void setDoctorSpecialPlane(String doctorSpecialPlane) {
		this.doctorSpecialPlane = doctorSpecialPlane;
	}
	public String getDoctorDepartmentName() {
		return doctorDepartmentName;
	}
	public void setDoctorDepartmentName(String doctorDepartmentName) {
		this.doctorDepartmentName = doctorDepartmentName;
	}
	public String getDoctorLevelId() {
		return doctorLevelId;
	}
	public void setDoctorLevelId(String doctorLevelId) {
		this.doctorLevelId = doctorLevelId;
	}
	public String getDoctorDomain() {
		return doctorDomain;
	}
	public void setDoctorDomain(String doctorDomain) {
		this.doctorDomain = doctorDomain;
	}
	public String getDoctorCode() {
		return doctorCode;
	}
	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}
	/**
	 * May return null; unboxing the result into an int then throws NullPointerException.
	 */
	public Integer getDoctorIsCode() {
		return doctorIsCode;
	}
	public void setDoctorIsCode(Integer doctorIsCode) {
		this.doctorIsCode = doctorIsCode;
	}
	public String getDoctorLevelName() {
		return doctorLevelName;
	}
	public void setDoctorLevelName(String doctorLevelName) {
		this.doctorLevelName = doctorLevelName;
	}
	public String getDoctorDetails() {
		return doctorDetails;
	}
	public void setDoctorDetails(String doctorDetails) {
		this.doctorDetails = doctorDetails;
	}
	public String getDoctorIconImageUrl() {
		return doctorIconImageUrl;
	}
	public void setDoctorIconImageUrl(String doctorIconImageUrl) {
		this.doctorIconImageUrl = doctorIconImageUrl;
	}
	public String getDoctorWorkImageUrl() {
		return doctorWorkImageUrl;
	}
	public void setDoctorWorkImageUrl(String doctorWorkImageUrl) {
		this.doctorWorkImageUrl = doctorWorkImageUrl;
	}
	public String getDoctorExecuteImageUrl() {
		return doctorExecuteImageUrl;
	}
	public void setDoctorExecuteImageUrl(String doctorExecuteImageUrl) {
		this.doctorExecuteImageUrl = doctorExecuteImageUrl;
	}
	public String getDoctorWorkPermitImageUrl() {
		return doctorWorkPermitImageUrl;
	}
	public void setDoctorWorkPermitImageUrl(String doctorWorkPermitImageUrl) {
		this.doctorWorkPermitImageUrl = doctorWorkPermitImageUrl;
	}
	public String getDoctorHospital() {
		return doctorHospital;
	}
	public void setDoctorHospital(String doctorHospital) {
		this.doctorHospital = doctorHospital;
	}
	public String getDoctorThesis() {
		return doctorThesis;
	}
	public void setDoctorThesis(String doctorThesis) {
		this.doctorThesis = doctorThesis;
	}
	public String getDoctorTel() {
		return doctorTel;
	}
	public void setDoctorTel(String doctorTel) {
		this.doctorTel = doctorTel;
	}
	public String getDoctorEmail() {
		return doctorEmail;
	}
	public void setDoctorEmail(String doctorEmail) {
		this.doctorEmail = doctorEmail;
	}
	public String getDoctorCity() {
		return doctorCity;
	}
	public void setDoctorCity(String doctorCity) {
		this.doctorCity = doctorCity;
	}
	public String getDoctorProvince() {
		return doctorProvince;
	}
	public void setDoctorProvince(String doctorProvince) {
		this.doctorProvince = doctorProvince;
	}
}
