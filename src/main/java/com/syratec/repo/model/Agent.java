/*
 * Agent is a mutable per-agent record: AgentRowMapper fills its identity and tenant fields from a
 * database row, while session, workload, Telligent and RightNow settings start at field defaults
 * and change only through setters. Every accessor reads or writes one field directly, with no
 * validation, copying or synchronization, so any code sharing an Agent sees each change at once.
 * The class also carries int codes for item sources.
 */
package com.syratec.repo.model;

import java.util.List;

public class Agent {
	/**
	 * AgentRowMapper needs this no-argument constructor because it builds the object empty and
	 * then calls setters; each field starts at the initializer on its declaration.
	 */
	public Agent(){
		
	}
	/**
	 * Boxed fields such as id and tenantId start as null; the row mapper always sets both, and
	 * JDBC getLong turns a SQL NULL into 0, so mapped agents hold 0 rather than null there.
	 */
	private Long id;
	private Long tenantId;
	private	String email;
	private String fname;
	private String lname;
	private int role;
	/**
	 * Defaults to an empty string, but AgentRowMapper overwrites it with getString, which yields
	 * null for a SQL NULL column, so callers may still see null.
	 */
	private String URLimage = ""; 
	private Long mLastSearchCount = 0L;
	/**
	 * Starts at -1, yet every agent built by AgentRowMapper gets the column value instead, or 0
	 * when that column is NULL, so -1 survives only on agents made directly with the constructor.
	 */
	private long loginStatus = -1;
	private boolean acdLogin = false;
	private boolean showProfiles = false;
	private String accessToken = null;
	/**
	 * The value is only stored; nothing in this class converts or checks the unit, so
	 * setAccessTokenTTL accepts any int, including zero or negatives.
	 */
	private int accessTokenTTL = 1440; //One Day in minutes
	private String telligentUsername = null;
	private Long loginTime = 0L;
	
	private int telligentVersion = 6;	
	
	//Message sent to the client when a chat starts
	private String welcomeChatMessage = null;
	
	//Message sent to the client before the chat connection is terminated
	private String chatTerminateMessage = null;

	
	//Check if all reply author is registered in Telligent
	private int withReplyAuthorCheck = 0;
	
	//Return error when tried to reply via Telligent
	private String lastReplyError = "";
	
	//Whether Social Item content may be shown on search
	private int showContentSearch = 0;
	
	
	/**
	 * Held as a primitive long here, while User keeps its Five9 id as a String, so moving a value
	 * between the two needs an explicit parse or format.
	 */
	private long five9UserId = 0;
	
	/**
	 * Capacity limits start at -1 while the matching current counters start at 0; no method here
	 * compares a counter with its limit, so keeping counts within limits is left to callers.
	 */
	private int maxChats = -1;
	private int maxEmails = -1;
	private int maxSocial = -1;
	private int maxOnlineWorkitem = -1;
	private int maxOfflineWorkitem = -1;
	
	private int currentChats = 0;
	private int currentEmails = 0;
	private int currentSocial = 0;
	private int currentOnlineWorkitem = 0;
	private int currentOfflineWorkitem = 0;
	private Long currentStatus = 1L;
	private String tenantName;
	
	/**
	 * Stays null until setListOfGroupsId is called; the setter keeps the caller's list reference
	 * and the getter hands that same list back, so edits through either side show in both.
	 */
	private List<Long> listOfGroupsId;
	
	//RightNow Integration
	private Long rightNowId = -1L;
	/**
	 * Both RightNow ids start at -1 rather than null, while the endpoint and credentials below
	 * stay null until set.
	 */
	private Long rightNowChatId = -1L;
	private String rnEndPoint = null;
	private String rnUsername = null;
	private String rnPassword = null;
	
	private boolean busyOnCall = false; //set to true when busy in call with RightNow 
	private String chatName;  //Agent Name as in Chat Transcript
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getTenantId() {
		return tenantId;
	}
	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * The first and last names live in fields named after the fname and lname columns that
	 * AgentRowMapper reads them from.
	 */
	public String getFirstName() {
		return fname;
	}
	public void setFirstName(String fname) {
		this.fname = fname;
	}
	public String getLastName() {
		return lname;
	}
	public void setLastName(String lname) {
		this.lname = lname;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public String getURLimage() {
		return URLimage;
	}
	public void setURLimage(String uRLimage) {
		URLimage = uRLimage;
	}
	/**
	 * Returns the boxed count, which starts at 0 but becomes null if null is passed to the setter;
	 * unboxing it then throws NullPointerException.
	 */
	public Long getmLastSearchCount() {
		return mLastSearchCount;
	}
	public void setmLastSearchCount(Long mLastSearchCount) {
		this.mLastSearchCount = mLastSearchCount;
	}
	public long getLoginStatus() {
		return loginStatus;
	}
	public void setLoginStatus(long loginStatus) {
		this.loginStatus = loginStatus;
	}
	
	/**
	 * Check if user logged in using ACD credentials or its email
	 * @return
	 */
	public boolean isAcdLogin() {
		return acdLogin;
	}
	public void setAcdLogin(boolean acdLogin) {
		this.acdLogin = acdLogin;
	}
	public boolean isShowProfiles() {
		return showProfiles;
	}
	public void setShowProfiles(boolean showProfiles) {
		this.showProfiles = showProfiles;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public int getAccessTokenTTL() {
		return accessTokenTTL;
	}
	public void setAccessTokenTTL(int accessTokenTTL) {
		this.accessTokenTTL = accessTokenTTL;
	}
	public String getTelligentUsername() {
		return telligentUsername;
	}
	public void setTelligentUsername(String telligentUsername) {
		this.telligentUsername = telligentUsername;
	}
	public Long getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(Long loginTime) {
		this.loginTime = loginTime;
	}
	public int getTelligentVersion() {
		return telligentVersion;
	}
	public void setTelligentVersion(int telligentVersion) {
		this.telligentVersion = telligentVersion;
	}
	public String getWelcomeChatMessage() {
		return welcomeChatMessage;
	}
	public void setWelcomeChatMessage(String welcomeChatMessage) {
		this.welcomeChatMessage = welcomeChatMessage;
	}
	public String getChatTerminateMessage() {
		return chatTerminateMessage;
	}
	public void setChatTerminateMessage(String chatTerminateMessage) {
		this.chatTerminateMessage = chatTerminateMessage;
	}
	public int getWithReplyAuthorCheck() {
		return withReplyAuthorCheck;
	}
	public void setWithReplyAuthorCheck(int withReplyAuthorCheck) {
		this.withReplyAuthorCheck = withReplyAuthorCheck;
	}
	/**
	 * Starts as an empty string rather than null, so callers that never record an error still get
	 * a non-null value unless null is passed to the setter.
	 */
	public String getLastReplyError() {
		return lastReplyError;
	}
	public void setLastReplyError(String lastReplyError) {
		this.lastReplyError = lastReplyError;
	}
	public int getShowContentSearch() {
		return showContentSearch;
	}
	public void setShowContentSearch(int showContentSearch) {
		this.showContentSearch = showContentSearch;
	}
	public long getFive9UserId() {
		return five9UserId;
	}
	public void setFive9UserId(long five9UserId) {
		this.five9UserId = five9UserId;
	}
	public int getMaxChats() {
		return maxChats;
	}
	public void setMaxChats(int maxChats) {
		this.maxChats = maxChats;
	}
	public int getMaxEmails() {
		return maxEmails;
	}
	public void setMaxEmails(int maxEmails) {
		this.maxEmails = maxEmails;
	}
	public int getMaxSocial() {
		return maxSocial;
	}
	public void setMaxSocial(int maxSocial) {
		this.maxSocial = maxSocial;
	}
	public int getMaxOnlineWorkitem() {
		return maxOnlineWorkitem;
	}
	public void setMaxOnlineWorkitem(int maxOnlineWorkitem) {
		this.maxOnlineWorkitem = maxOnlineWorkitem;
	}
	public int getMaxOfflineWorkitem() {
		return maxOfflineWorkitem;
	}
	public void setMaxOfflineWorkitem(int maxOfflineWorkitem) {
		this.maxOfflineWorkitem = maxOfflineWorkitem;
	}
	public int getCurrentChats() {
		return currentChats;
	}
	public void setCurrentChats(int currentChats) {
		this.currentChats = currentChats;
	}
	public int getCurrentEmails() {
		return currentEmails;
	}
	public void setCurrentEmails(int currentEmails) {
		this.currentEmails = currentEmails;
	}
	public int getCurrentSocial() {
		return currentSocial;
	}
	public void setCurrentSocial(int currentSocial) {
		this.currentSocial = currentSocial;
	}
	public int getCurrentOnlineWorkitem() {
		return currentOnlineWorkitem;
	}
	public void setCurrentOnlineWorkitem(int currentOnlineWorkitem) {
		this.currentOnlineWorkitem = currentOnlineWorkitem;
	}
	public int getCurrentOfflineWorkitem() {
		return currentOfflineWorkitem;
	}
	public void setCurrentOfflineWorkitem(int currentOfflineWorkitem) {
		this.currentOfflineWorkitem = currentOfflineWorkitem;
	}
	public Long getCurrentStatus() {
		return currentStatus;
	}
	public void setCurrentStatus(Long currentStatus) {
		this.currentStatus = currentStatus;
	}
	public String getTenantName() {
		return tenantName;
	}
	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}
	public List<Long> getListOfGroupsId() {
		return listOfGroupsId;
	}
	public void setListOfGroupsId(List<Long> listOfGroupsId) {
		this.listOfGroupsId = listOfGroupsId;
	}
	
	public Long getRightNowId() {
		return rightNowId;
	}
	public void setRightNowId(Long rightNowId) {
		this.rightNowId = rightNowId;
	}
	public Long getRightNowChatId() {
		return rightNowChatId;
	}
	public void setRightNowChatId(Long rightNowChatId) {
		this.rightNowChatId = rightNowChatId;
	}
	public String getRnEndPoint() {
		return rnEndPoint;
	}
	public void setRnEndPoint(String rnEndPoint) {
		this.rnEndPoint = rnEndPoint;
	}
	public String getRnUsername() {
		return rnUsername;
	}
	public void setRnUsername(String rnUsername) {
		this.rnUsername = rnUsername;
	}
	public String getRnPassword() {
		return rnPassword;
	}
	public void setRnPassword(String rnPassword) {
		this.rnPassword = rnPassword;
	}
	public boolean isBusyOnCall() {
		return busyOnCall;
	}
	public void setBusyOnCall(boolean busyOnCall) {
		this.busyOnCall = busyOnCall;
	}
	public String getChatName() {
		return chatName;
	}
	public void setChatName(String chatName) {
		this.chatName = chatName;
	}
	
	//Item Source
    final static public int ITEM_SOURCE_UNKNOWN = 0;
    /**
     * The source codes run from 0 to 4 in declaration order; no member of this class reads any of
     * them.
     */
    final static public int ITEM_SOURCE_TWITTER = 1;
    final static public int ITEM_SOURCE_FACEBOOK = 2;
    final static public int ITEM_SOURCE_LINKEDIN = 3;
    final static public int ITEM_SOURCE_GOOGLEPLUS = 4;

}
