/*
 * Carries a doctor's points state: id, current points, points already settled and the text of the
 * settlement rules. The Integer fields can be null, so an unset value is null rather than 0, and
 * unboxing it throws a NullPointerException.
 */
package com.weldanex.medicaldoctorapp.entity;

import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * 医生的积分信息：当前积分、已结算积分和结算规则，按医生 id 查询
 */
public class DoctorInfo extends PageOracle {
	private static final long serialVersionUID = 1L;

	/**
	 * Doctor id, used as the lookup key.
	 */
	private Integer id;
	/** 当前积分 */
	private Integer integral;
	/** 已结算的积分 */
	private Integer integralLogIntegral;
	/** 结算规则说明 */
	private String accountsContent;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public Integer getIntegralLogIntegral() {
		return integralLogIntegral;
	}

	public void setIntegralLogIntegral(Integer integralLogIntegral) {
		this.integralLogIntegral = integralLogIntegral;
	}

	public String getAccountsContent() {
		return accountsContent;
	}

	public void setAccountsContent(String accountsContent) {
		this.accountsContent = accountsContent;
	}
}
