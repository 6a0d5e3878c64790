/*
 * One social account of an author: its id, a type text, a handle id and name, image and profile
 * URLs, and an int relation code, all settable with no checks.
 */
package com.syratec.repo.model;

public class AuthorAccount {

	/**
	 * In tests this holds the same value as the owning author's id.
	 */
	private String id;
	private String type;
	private String handleId;
	private String handleName;
	private String imageURL;
	private String profileURL;
	private int relation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHandleId() {
		return handleId;
	}

	public void setHandleId(String handleId) {
		this.handleId = handleId;
	}

	public String getHandleName() {
		return handleName;
	}

	public void setHandleName(String handleName) {
		this.handleName = handleName;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getProfileURL() {
		return profileURL;
	}

	public void setProfileURL(String profileURL) {
		this.profileURL = profileURL;
	}

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}
}
