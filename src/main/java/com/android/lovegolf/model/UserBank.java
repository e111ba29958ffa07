/*
 * Holds one bank entry as strings: an id, a bank name and a card number, set through setters and
 * read through getters.
 */
package com.android.lovegolf.model;

/**
 * 用户绑定的银行卡
 */
public class UserBank {
	/**
	 * BankSmsActivity sends this id back as bank_id when the user saves a card binding.
	 */
	private String id;// id 绑定id
	private String bank_name;// bank_name 银行名称
	private String bankcard;// bankcard 卡号
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getBankcard() {
		return bankcard;
	}
	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}
}
