package com.syratec.repo.model;

import com.syratec.text.common.DirectionType;

import org.json.JSONArray;

/**
 * Mutable holder for one social item and the objects joined to it. The numeric fields are
 * primitives, so an unset value reads as 0 and cannot be told apart from a stored 0. The reference
 * fields start null.
 */
public class SocialItem {

	private String id;
	private long tenantId;
	private long profileId;
	private String socialItemId;
	private String url;
	private String title;
	private String publicationId;
	private String authorAccount;
	private String datePublished;
	private int mediaType;
	private String author;
	private double influenceScore;
	/**
	 * After QRY_UPDATE_SOCIAL_ITEM_BY_ID has run, the stored relevancy lies between 11 and 100, so
	 * a value read back after that update falls in that range.
	 */
	private double relevancy;
	private long startTime;
	private long workedById;
	private long dispositionId;
	private int wasResponded;
	private long resDate;
	private int goAuthor;
	/**
	 * NLUTask and NLUTime start with a capital, so their setters assign without this. The
	 * parameters differ only in case, and renaming either side to match would turn the assignment
	 * into a self-assignment.
	 */
	private int NLUTask;
	private long NLUTime;
	private long assignedTime;
	private String source;
	private String authorId;
	private double sentiment;
	private long dispositionTime;
	private String personId;
	private String topicThreadId;
	private long lastDispositionId;
	private String lang;
	private String linkURL;
	private String iconURL;
	private long likeCount;
	private String pictureURL;
	private String description;
	private String place;
	private String videoURL;
	private String parentId;
	private int retweet;
	private int favorite;
	private String contentId;
	private int previewChat;
	private int previewEngaged;
	private int previewOffer;
	private int submediaType;
    private int analyticsProvider;
    private int escalatedToVideo;
    /**
     * The name keeps this spelling in its getter and setter. Renaming it changes the bean property
     * name seen through getDecistionTime.
     */
    private long decistionTime;
    private int initialVideo;
    private int video;
	
	private SocialItemsTags socialItemsTags;
	private Cluster cluster;
	private Author contact;
	private Profile profile;
	private DirectionType direction;

	/**
	 * Stays null until setCustomFields receives text that parses as a JSON array. The setter
	 * offers no way to reset it to null.
	 */
	private JSONArray customFields=null;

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
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the publicationId
	 */
	public String getPublicationId() {
		return publicationId;
	}

	/**
	 * @param publicationId the publicationId to set
	 */
	public void setPublicationId(String publicationId) {
		this.publicationId = publicationId;
	}

	/**
	 * @return the authorAccount
	 */
	public String getAuthorAccount() {
		return authorAccount;
	}

	/**
	 * @param authorAccount the authorAccount to set
	 */
	public void setAuthorAccount(String authorAccount) {
		this.authorAccount = authorAccount;
	}

	/**
	 * @return the datePublished
	 */
	public String getDatePublished() {
		return datePublished;
	}

	/**
	 * @param datePublished the datePublished to set
	 */
	public void setDatePublished(String datePublished) {
		this.datePublished = datePublished;
	}

	/**
	 * @return the mediaType
	 */
	public int getMediaType() {
		return mediaType;
	}

	/**
	 * @param mediaType the mediaType to set
	 */
	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * @return the influenceScore
	 */
	public double getInfluenceScore() {
		return influenceScore;
	}

	/**
	 * @param influenceScore the influenceScore to set
	 */
	public void setInfluenceScore(double influenceScore) {
		this.influenceScore = influenceScore;
	}

	/**
	 * @return the relevancy
	 */
	public double getRelevancy() {
		return relevancy;
	}

	/**
	 * @param relevancy the relevancy to set
	 */
	public void setRelevancy(double relevancy) {
		this.relevancy = relevancy;
	}

	/**
	 * @return the startTime
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the workedById
	 */
	public long getWorkedById() {
		return workedById;
	}

	/**
	 * @param workedById the workedById to set
	 */
	public void setWorkedById(long workedById) {
		this.workedById = workedById;
	}

	/**
	 * @return the dispositionId
	 */
	public long getDispositionId() {
		return dispositionId;
	}

	/**
	 * @param dispositionId the dispositionId to set
	 */
	public void setDispositionId(long dispositionId) {
		this.dispositionId = dispositionId;
	}

	/**
	 * @return the wasResponded
	 */
	public int getWasResponded() {
		return wasResponded;
	}

	/**
	 * @param wasResponded the wasResponded to set
	 */
	public void setWasResponded(int wasResponded) {
		this.wasResponded = wasResponded;
	}

	/**
	 * @return the resDate
	 */
	public long getResDate() {
		return resDate;
	}

	/**
	 * @param resDate the resDate to set
	 */
	public void setResDate(long resDate) {
		this.resDate = resDate;
	}

	/**
	 * @return the goAuthor
	 */
	public int getGoAuthor() {
		return goAuthor;
	}

	/**
	 * @param goAuthor the goAuthor to set
	 */
	public void setGoAuthor(int goAuthor) {
		this.goAuthor = goAuthor;
	}

	/**
	 * @return the nLUTask
	 */
	public int getNLUTask() {
		return NLUTask;
	}

	/**
	 * @param nLUTask the nLUTask to set
	 */
	public void setNLUTask(int nLUTask) {
		// The parameter is spelled nLUTask, so the bare name resolves to the field. The two names
		// must stay different.
		NLUTask = nLUTask;
	}

	/**
	 * @return the nLUTime
	 */
	public long getNLUTime() {
		return NLUTime;
	}

	/**
	 * @param nLUTime the nLUTime to set
	 */
	public void setNLUTime(long nLUTime) {
		NLUTime = nLUTime;
	}

	/**
	 * @return the assignedTime
	 */
	public long getAssignedTime() {
		return assignedTime;
	}

	/**
	 * @param assignedTime the assignedTime to set
	 */
	public void setAssignedTime(long assignedTime) {
		this.assignedTime = assignedTime;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the authorId
	 */
	public String getAuthorId() {
		return authorId;
	}

	/**
	 * @param authorId the authorId to set
	 */
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	/**
	 * @return the sentiment
	 */
	public double getSentiment() {
		return sentiment;
	}

	/**
	 * @param sentiment the sentiment to set
	 */
	public void setSentiment(double sentiment) {
		this.sentiment = sentiment;
	}

	/**
	 * @return the dispositionTime
	 */
	public long getDispositionTime() {
		return dispositionTime;
	}

	/**
	 * @param dispositionTime the dispositionTime to set
	 */
	public void setDispositionTime(long dispositionTime) {
		this.dispositionTime = dispositionTime;
	}

	/**
	 * @return the personId
	 */
	public String getPersonId() {
		return personId;
	}

	/**
	 * @param personId the personId to set
	 */
	public void setPersonId(String personId) {
		this.personId = personId;
	}

	/**
	 * @return the topicThreadId
	 */
	public String getTopicThreadId() {
		return topicThreadId;
	}

	/**
	 * @param topicThreadId the topicThreadId to set
	 */
	public void setTopicThreadId(String topicThreadId) {
		this.topicThreadId = topicThreadId;
	}

	/**
	 * @return the lastDispositionId
	 */
	public long getLastDispositionId() {
		return lastDispositionId;
	}

	/**
	 * @param lastDispositionId the lastDispositionId to set
	 */
	public void setLastDispositionId(long lastDispositionId) {
		this.lastDispositionId = lastDispositionId;
	}

	/**
	 * @return the lang
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * @param lang the lang to set
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * @return the linkURL
	 */
	public String getLinkURL() {
		return linkURL;
	}

	/**
	 * @param linkURL the linkURL to set
	 */
	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}

	/**
	 * @return the iconURL
	 */
	public String getIconURL() {
		return iconURL;
	}

	/**
	 * @param iconURL the iconURL to set
	 */
	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	/**
	 * @return the likeCount
	 */
	public long getLikeCount() {
		return likeCount;
	}

	/**
	 * @param likeCount the likeCount to set
	 */
	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * @return the pictureURL
	 */
	public String getPictureURL() {
		return pictureURL;
	}

	/**
	 * @param pictureURL the pictureURL to set
	 */
	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the place
	 */
	public String getPlace() {
		return place;
	}

	/**
	 * @param place the place to set
	 */
	public void setPlace(String place) {
		this.place = place;
	}

	/**
	 * @return the videoURL
	 */
	public String getVideoURL() {
		return videoURL;
	}

	/**
	 * @param videoURL the videoURL to set
	 */
	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

	/**
	 * @return the parentId
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the retweet
	 */
	public int getRetweet() {
		return retweet;
	}

	/**
	 * @param retweet the retweet to set
	 */
	public void setRetweet(int retweet) {
		this.retweet = retweet;
	}

	/**
	 * @return the favorite
	 */
	public int getFavorite() {
		return favorite;
	}

	/**
	 * @param favorite the favorite to set
	 */
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * @return the previewChat
	 */
	public int getPreviewChat() {
		return previewChat;
	}

	/**
	 * @param previewChat the previewChat to set
	 */
	public void setPreviewChat(int previewChat) {
		this.previewChat = previewChat;
	}

	/**
	 * @return the previewEngaged
	 */
	public int getPreviewEngaged() {
		return previewEngaged;
	}

	/**
	 * @param previewEngaged the previewEngaged to set
	 */
	public void setPreviewEngaged(int previewEngaged) {
		this.previewEngaged = previewEngaged;
	}

	/**
	 * @return the previewOffer
	 */
	public int getPreviewOffer() {
		return previewOffer;
	}

	/**
	 * @param previewOffer the previewOffer to set
	 */
	public void setPreviewOffer(int previewOffer) {
		this.previewOffer = previewOffer;
	}

	/**
	 * @return the submediaType
	 */
	public int getSubmediaType() {
		return submediaType;
	}

	/**
	 * @param submediaType the submediaType to set
	 */
	public void setSubmediaType(int submediaType) {
		this.submediaType = submediaType;
	}

	/**
	 * @return the analyticsProvider
	 */
	public int getAnalyticsProvider() {
		return analyticsProvider;
	}

	/**
	 * @param analyticsProvider the analyticsProvider to set
	 */
	public void setAnalyticsProvider(int analyticsProvider) {
		this.analyticsProvider = analyticsProvider;
	}

	/**
	 * @return the escalatedToVideo
	 */
	public int getEscalatedToVideo() {
		return escalatedToVideo;
	}

	/**
	 * @param escalatedToVideo the escalatedToVideo to set
	 */
	public void setEscalatedToVideo(int escalatedToVideo) {
		this.escalatedToVideo = escalatedToVideo;
	}

	/**
	 * @return the decistionTime
	 */
	public long getDecistionTime() {
		return decistionTime;
	}

	/**
	 * @param decistionTime the decistionTime to set
	 */
	public void setDecistionTime(long decistionTime) {
		this.decistionTime = decistionTime;
	}

	/**
	 * @return the initialVideo
	 */
	public int getInitialVideo() {
		return initialVideo;
	}

	/**
	 * @param initialVideo the initialVideo to set
	 */
	public void setInitialVideo(int initialVideo) {
		this.initialVideo = initialVideo;
	}

	/**
	 * @return the video
	 */
	public int getVideo() {
		return video;
	}

	/**
	 * @param video the video to set
	 */
	public void setVideo(int video) {
		this.video = video;
	}

	/**
	 * @return the socialItemsTags
	 */
	public SocialItemsTags getSocialItemsTags() {
		return socialItemsTags;
	}

	/**
	 * @param socialItemsTags the socialItemsTags to set
	 */
	public void setSocialItemsTags(SocialItemsTags socialItemsTags) {
		this.socialItemsTags = socialItemsTags;
	}

	/**
	 * @return the cluster
	 */
	public Cluster getCluster() {
		return cluster;
	}

	/**
	 * @param cluster the cluster to set
	 */
	public void setCluster(Cluster cluster) {
		this.cluster = cluster;
	}

	/**
	 * @return the contact
	 */
	public Author getContact() {
		return contact;
	}

	/**
	 * @param contact the contact to set
	 */
	public void setContact(Author contact) {
		this.contact = contact;
	}

	/**
	 * @return the profile
	 */
	public Profile getProfile() {
		return profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	/**
	 * @return the direction
	 */
	public DirectionType getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(DirectionType direction) {
		this.direction = direction;
	}

	/**
	 * Replaces customFields only when parsing succeeds. After "[1,2]" and then "oops",
	 * getCustomFields still returns [1,2].
	 */
	public void setCustomFields(String customFieldsStr) {
        // Null is ignored rather than clearing the field.
        if (customFieldsStr == null) return;

		// input that is not a JSON array leaves the current value unchanged
        try {
            this.customFields = new JSONArray(customFieldsStr);
        }
        catch (Exception e) {}
	}

	/**
	 * Returns the held array itself, not a copy, so changes made through it change this item. May
	 * be null.
	 */
	public JSONArray getCustomFields() {
		return this.customFields;
	}

}
