/*
 * Carries a points-settlement request: the applying doctor's id and name, plus the card holder,
 * card number and bank name. Because it extends PageOracle, the same object also carries the
 * paging fields begin, page and pageSize.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 积分结算申请：申请的医生和收款的银行卡
 */
public class AccountsApply extends PageOracle {
	/**
	 * Fixed serialization version id, since PageOracle implements Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer doctorId;
	private String doctorName;
	/** 持卡人姓名 */
	private String name;
	private String bankCard;
	private String bankName;

	public Integer getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(Integer doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
