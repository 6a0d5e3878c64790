/*
 * Chat part of an interaction, sharing its id with the social item. Tests store usernames as one
 * comma-joined string such as ann,bo, and wasTerminated as an int.
 */
package com.syratec.repo.model;

public class ChatItem {

	private String id;
	private int wasTerminated;
	private String usernames;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getWasTerminated() {
		return wasTerminated;
	}

	public void setWasTerminated(int wasTerminated) {
		this.wasTerminated = wasTerminated;
	}

	public String getUsernames() {
		return usernames;
	}

	public void setUsernames(String usernames) {
		this.usernames = usernames;
	}
}
