/*
 * Mutable holder of chat settings tied to a group and profile: a name, a wait message and two
 * numeric values. Each field has a plain getter and setter with no checks, so unset numbers read 0
 * and unset strings read null.
 */
package com.syratec.repo.model;

public class ChatProfile {
	private long groupId;
	private long  profileId;
	private String profileName;
	private String waitMessage;
	private int asHistoricalAgeForAgentMatchInDays ;
	/**
	 * Kept as an int rather than a boolean, so any int value is accepted.
	 */
	private int asEnable;

	public String getWaitMessage() {
		return waitMessage;
	}
	public void setWaitMessage(String waitMessage) {
		this.waitMessage = waitMessage;
	}
	public long getProfileId() {
		return profileId;
	}
	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public int getAsHistoricalAgeForAgentMatchInDays() {
		return asHistoricalAgeForAgentMatchInDays;
	}
	public void setAsHistoricalAgeForAgentMatchInDays(int asHistoricalAgeForAgentMatchInDays) {
		this.asHistoricalAgeForAgentMatchInDays = asHistoricalAgeForAgentMatchInDays;
	}
	public int getAsEnable() {
		return asEnable;
	}
	public void setAsEnable(int asEnable) {
		this.asEnable = asEnable;
	}
}
