package com.syratec.repo.model;

/**
 * Companion record to SocialItem that shares tenantId, socialItemId and profileId and carries the
 * bulky text payloads fullData and replyData. creationTime is a primitive long and reads 0 when
 * never set.
 */
public class SocialItemData {

	private String id;
	private long tenantId;
	private String socialItemId;
	private long profileId;
	private long creationTime;
	private String fullData;
	private String replyData;
	/**
	 * QRY_INSERT_SCC_SOCIALITEMSDATA writes only id through replydata. telligentKnowledged,
	 * telligentContainerId and sidProcessingStatus are not stored by that insert.
	 */
	private String telligentKnowledged;
	private String telligentContainerId;
	private String sidProcessingStatus;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the tenantId
	 */
	public long getTenantId() {
		return tenantId;
	}

	/**
	 * @param tenantId the tenantId to set
	 */
	public void setTenantId(long tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * @return the socialItemId
	 */
	public String getSocialItemId() {
		return socialItemId;
	}

	/**
	 * @param socialItemId the socialItemId to set
	 */
	public void setSocialItemId(String socialItemId) {
		this.socialItemId = socialItemId;
	}

	/**
	 * @return the profileId
	 */
	public long getProfileId() {
		return profileId;
	}

	/**
	 * @param profileId the profileId to set
	 */
	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}

	/**
	 * @return the creationTime
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * @param creationTime the creationTime to set
	 */
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * @return the fullData
	 */
	public String getFullData() {
		return fullData;
	}

	/**
	 * @param fullData the fullData to set
	 */
	public void setFullData(String fullData) {
		this.fullData = fullData;
	}

	/**
	 * @return the replyData
	 */
	public String getReplyData() {
		return replyData;
	}

	/**
	 * @param replyData the replyData to set
	 */
	public void setReplyData(String replyData) {
		this.replyData = replyData;
	}

	/**
	 * @return the telligentKnowledged
	 */
	public String getTelligentKnowledged() {
		return telligentKnowledged;
	}

	/**
	 * @param telligentKnowledged the telligentKnowledged to set
	 */
	public void setTelligentKnowledged(String telligentKnowledged) {
		this.telligentKnowledged = telligentKnowledged;
	}

	/**
	 * @return the telligentContainerId
	 */
	public String getTelligentContainerId() {
		return telligentContainerId;
	}

	/**
	 * @param telligentContainerId the telligentContainerId to set
	 */
	public void setTelligentContainerId(String telligentContainerId) {
		this.telligentContainerId = telligentContainerId;
	}

	/**
	 * @return the sidProcessingStatus
	 */
	public String getSidProcessingStatus() {
		return sidProcessingStatus;
	}

	/**
	 * @param sidProcessingStatus the sidProcessingStatus to set
	 */
	public void setSidProcessingStatus(String sidProcessingStatus) {
		this.sidProcessingStatus = sidProcessingStatus;
	}

}
