/*
 * Holds the outcome of one channel payment: a success flag, the unified order id, the account,
 * server and role ids, and the amount, each with a plain getter and setter. Nothing here checks or
 * converts values, and the amount stays a String as given.
 */
package com.melvetro.unisdk.data;

public class ChannelPayDataResult {

	private boolean isSuccess;
	
	private String uniOrderId;

	private String accountId; // 帐号id
	
	private String serverId; // 服务器id
	
	private String roleId; // 角色id
	
	private String money; // 充值金额

	public ChannelPayDataResult() {
		// A new instance counts as failed until setSuccess(true) is called, and the string fields
		// stay null until they are set.
		this.isSuccess = false;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getMoney() {
		return money;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getServerId() {
		return serverId;
	}

	public String getUniOrderId() {
		return uniOrderId;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setUniOrderId(String uniOrderId) {
		this.uniOrderId = uniOrderId;
	}

}
