/*
 * Mutable holder for one bank name string, read and written through its getter and setter.
 */
package com.weldanex.medicaldoctorapp.ui.showself.adapter;

public class BankBean  {
	String bankName;

	public String getBankName() {
		return bankName;
	}
	
	public void setBankName(String bankName) {
		this.bankName = bankName;
	} 
}
