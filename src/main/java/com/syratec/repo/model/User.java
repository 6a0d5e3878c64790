/*
 * User holding a numeric id and two separate text identifiers. Nothing links or checks them, and
 * text ids that were never set are null.
 */
package com.syratec.repo.model;

public class User {

	private long id;
	private String externalUserId;
	private String five9UserId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getExternalUserId() {
		return externalUserId;
	}

	public void setExternalUserId(String externalUserId) {
		this.externalUserId = externalUserId;
	}

	public String getFive9UserId() {
		return five9UserId;
	}

	public void setFive9UserId(String five9UserId) {
		this.five9UserId = five9UserId;
	}
}
