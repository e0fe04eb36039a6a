/*
 * Carries one payment request from the game: type, amount, product and role details, a notice
 * address, pass-through strings and the game's own order id. It only stores values through getters
 * and setters.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

/**
 * 支付参数
 */
public class SDKPaymentInfo {

	/**
	 * Unset fields keep Java defaults. payType and money read 0, which the getter's note gives as
	 * fixed-amount payment, and every string reads null.
	 */
	private int payType;
	private int money;
	/**
	 * The game currency amount is text, unlike money, so it is passed on without any conversion.
	 */
	private String gameGold;
	private String productName;
	private String roleId;
	private String roleName;
	private String noticeUrl;
	private String callBackStr;
	private String exStr;
	private String cpOrderId;

	/** 0 定额支付，1 不定额支付 */
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	/** 金额（元） */
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public String getGameGold() {
		return gameGold;
	}
	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	/** 支付结果回调地址 */
	public String getNoticeUrl() {
		return noticeUrl;
	}
	public void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}
	public String getCallBackStr() {
		return callBackStr;
	}
	public void setCallBackStr(String callBackStr) {
		this.callBackStr = callBackStr;
	}
	public String getExStr() {
		return exStr;
	}
	public void setExStr(String exStr) {
		this.exStr = exStr;
	}
	public String getCpOrderId() {
		return cpOrderId;
	}
	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}
}
