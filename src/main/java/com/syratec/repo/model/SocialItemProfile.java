/*
 * Flattened view of one interaction with its contact and routing details: ids, tenant, group and
 * agent, the contact's name and email, subject, media codes, two timestamps and several int
 * switches. It has no logic of its own. In tests it is filled by getSocialItemProfileById:
 * personId and firstName come from the author linked to the item, and interactionType and
 * startTime come from the item itself. Every field defaults to null or zero when the source has no
 * value.
 */
package com.syratec.repo.model;

public class SocialItemProfile {

	/**
	 * Id of the social item this view describes.
	 */
	private String interactionId;
	private long tenantId;
	private String personId;
	private long five9ProfileId;
	private long groupId;
	/**
	 * Mirrors the item's workedById column, which updateSocialItemRelevancy resets to 0 in tests.
	 */
	private long workedById;
	private String email;
	private String firstName;
	private String lastName;
	private String subject;
	/**
	 * Holds the item's source text in tests, for example chat for a chat-sourced item.
	 */
	private String interactionType;
	private int submediaType;
	private int mediaType;
	private String from;
	/**
	 * Taken from the item's own start time in tests (500 in, 500 out); publishedTime is a separate
	 * value.
	 */
	private long startTime;
	private long publishedTime;
	/**
	 * An int here, while Profile holds a boolean of the same name, so nonzero has to be read as
	 * true.
	 */
	private int vccDispositionOnly;
	/**
	 * Three separate int switches that differ only by suffix. Nothing combines them, so each one
	 * must be set on its own.
	 */
	private int enableEW4Email;
	private int enableEW4Chat;
	private int enableEW4Case;

	public String getInteractionId() {
		return interactionId;
	}

	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}

	public long getTenantId() {
		return tenantId;
	}

	public void setTenantId(long tenantId) {
		this.tenantId = tenantId;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public long getFive9ProfileId() {
		return five9ProfileId;
	}

	public void setFive9ProfileId(long five9ProfileId) {
		this.five9ProfileId = five9ProfileId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getWorkedById() {
		return workedById;
	}

	public void setWorkedById(long workedById) {
		this.workedById = workedById;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getInteractionType() {
		return interactionType;
	}

	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
	}

	public int getSubmediaType() {
		return submediaType;
	}

	public void setSubmediaType(int submediaType) {
		this.submediaType = submediaType;
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getPublishedTime() {
		return publishedTime;
	}

	public void setPublishedTime(long publishedTime) {
		this.publishedTime = publishedTime;
	}

	public int getVccDispositionOnly() {
		return vccDispositionOnly;
	}

	public void setVccDispositionOnly(int vccDispositionOnly) {
		this.vccDispositionOnly = vccDispositionOnly;
	}

	public int getEnableEW4Email() {
		return enableEW4Email;
	}

	public void setEnableEW4Email(int enableEW4Email) {
		this.enableEW4Email = enableEW4Email;
	}

	public int getEnableEW4Chat() {
		return enableEW4Chat;
	}

	public void setEnableEW4Chat(int enableEW4Chat) {
		this.enableEW4Chat = enableEW4Chat;
	}

	public int getEnableEW4Case() {
		return enableEW4Case;
	}

	public void setEnableEW4Case(int enableEW4Case) {
		this.enableEW4Case = enableEW4Case;
	}
}
