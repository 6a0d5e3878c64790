-- SCC database: every table and column that the library's SQL names.
CREATE DATABASE IF NOT EXISTS SCIM;
USE SCIM;

CREATE TABLE tenants (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  telligentVersion INT DEFAULT 6,
  withReplyAuthorCheck INT DEFAULT 0,
  showContentSearch INT DEFAULT 0,
  rnEndPoint VARCHAR(255),
  rnUsername VARCHAR(255),
  rnPassword VARCHAR(255)
);

CREATE TABLE users (
  id BIGINT PRIMARY KEY,
  tenantId BIGINT,
  email VARCHAR(255),
  fname VARCHAR(255),
  lname VARCHAR(255),
  role INT DEFAULT 0,
  URLimage VARCHAR(1024) DEFAULT '',
  loginStatus BIGINT DEFAULT -1,
  showProfiles INT DEFAULT 0,
  accessToken VARCHAR(255),
  chatName VARCHAR(255),
  accessTokenTTL INT DEFAULT 1440,
  chatWelcomeMessage TEXT,
  chatTerminateMessage TEXT,
  five9userId VARCHAR(64),
  externalUserId VARCHAR(255),
  maxChat INT DEFAULT -1,
  maxEmail INT DEFAULT -1,
  maxSocial INT DEFAULT -1,
  maxOnlineWorkitem INT DEFAULT -1,
  maxOfflineWorkitem INT DEFAULT -1
);

CREATE TABLE telligentusers (
  userid BIGINT PRIMARY KEY,
  username VARCHAR(255)
);

CREATE TABLE author (
  id VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  personId VARCHAR(64),
  name VARCHAR(255),
  firstName VARCHAR(255),
  middleName VARCHAR(255),
  lastName VARCHAR(255),
  email VARCHAR(255),
  spamScore INT DEFAULT 0,
  enterpriseScore INT DEFAULT 0,
  influenceScore DOUBLE DEFAULT 0,
  birthday BIGINT DEFAULT 0,
  gender INT DEFAULT 0,
  timezone VARCHAR(64),
  locale VARCHAR(64),
  locationName VARCHAR(255),
  bio TEXT,
  deletionTime BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE contacts (
  personId VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  five9domainId BIGINT,
  five9Id BIGINT
);

CREATE TABLE authoraccounts (
  id VARCHAR(64),
  tenantId BIGINT,
  type VARCHAR(64),
  user VARCHAR(255),
  fullname VARCHAR(255),
  imageURL VARCHAR(1024),
  profileURL VARCHAR(1024),
  relation INT DEFAULT 0
);

CREATE TABLE author_docs (
  author_id VARCHAR(64),
  tenant_id BIGINT,
  author_doc TEXT,
  creation_time BIGINT,
  modification_time BIGINT,
  deletion_time BIGINT DEFAULT 0,
  PRIMARY KEY (author_id, tenant_id)
);

CREATE TABLE `groups` (
  id BIGINT PRIMARY KEY,
  tenantId BIGINT,
  name VARCHAR(255)
);

CREATE TABLE profiles (
  id BIGINT PRIMARY KEY,
  tenantId BIGINT,
  name VARCHAR(255),
  nbafilename VARCHAR(255),
  rulesfilename VARCHAR(255),
  vccDispositionOnly INT DEFAULT 0,
  five9ProfileId BIGINT,
  groupId BIGINT,
  enableEW4Email INT DEFAULT 0,
  enableEW4Chat INT DEFAULT 0,
  enableEW4Case INT DEFAULT 0,
  ASenable INT DEFAULT 0,
  AShistoricalAgeForAgentMatchInDays INT DEFAULT 0,
  deletionTime BIGINT NOT NULL DEFAULT 0
);

CREATE TABLE chatprofiles (
  id BIGINT PRIMARY KEY,
  waitMessage TEXT
);

CREATE TABLE clusters (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  tag VARCHAR(255),
  classification VARCHAR(255)
);

CREATE TABLE dispositions (
  id BIGINT PRIMARY KEY,
  tenantid BIGINT,
  disposition VARCHAR(255),
  isclose INT DEFAULT 0
);

CREATE TABLE socialitems (
  id VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  profileId BIGINT DEFAULT 0,
  groupId BIGINT DEFAULT 0,
  socialItemId VARCHAR(255),
  source VARCHAR(255),
  url VARCHAR(1024),
  title VARCHAR(1024),
  publicationId VARCHAR(255),
  author VARCHAR(255),
  authorAccount VARCHAR(255),
  authorId VARCHAR(64),
  personId VARCHAR(64),
  datePublished BIGINT DEFAULT 0,
  mediaType INT DEFAULT 0,
  submediaType INT DEFAULT 0,
  influenceScore DOUBLE DEFAULT 0,
  relevancy DOUBLE DEFAULT 0,
  sentiment DOUBLE DEFAULT 0,
  startTime BIGINT DEFAULT 0,
  description TEXT,
  workedById BIGINT DEFAULT 0,
  assignedTime BIGINT DEFAULT 0,
  dispositionId BIGINT DEFAULT 0,
  lastDispositionId BIGINT DEFAULT 0,
  dispositionTime BIGINT DEFAULT 0,
  wasResponded INT DEFAULT 0,
  resDate BIGINT DEFAULT 0,
  analyticsProvider INT DEFAULT 0,
  contentId VARCHAR(255),
  escalatedToVideo INT DEFAULT 0,
  favorite INT DEFAULT 0,
  retweet INT DEFAULT 0,
  likeCount BIGINT DEFAULT 0,
  iconURL VARCHAR(1024),
  linkURL VARCHAR(1024),
  pictureURL VARCHAR(1024),
  videoURL VARCHAR(1024),
  initialVideo INT DEFAULT 0,
  video INT DEFAULT 0,
  lang VARCHAR(16),
  NLUTask INT DEFAULT 0,
  NLUTime BIGINT DEFAULT 0,
  parentId VARCHAR(64),
  place VARCHAR(255),
  previewChat INT DEFAULT 0,
  previewEngaged INT DEFAULT 0,
  previewOffer INT DEFAULT 0,
  topicThreadId VARCHAR(64)
);

CREATE TABLE socialitems_ext (
  socialitems_id VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  is_unified_disposition INT DEFAULT 0,
  dispositionId BIGINT,
  direction INT DEFAULT 0,
  lastAgentId BIGINT DEFAULT 0
);

CREATE TABLE socialitemsdata (
  id VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  socialItemId VARCHAR(255),
  profileId BIGINT,
  creationTime BIGINT,
  fullData MEDIUMTEXT,
  replyData MEDIUMTEXT,
  telligentKnowledged VARCHAR(255),
  telligentContainerId VARCHAR(255),
  sidProcessingStatus VARCHAR(255)
);

CREATE TABLE socialitemstags (
  socialItemId VARCHAR(64) PRIMARY KEY,
  tenantID BIGINT,
  spamScore INT DEFAULT 0,
  sentimentscore DOUBLE DEFAULT 0,
  manualissue INT DEFAULT 0,
  autoissue BIGINT DEFAULT 0,
  detectedissue INT DEFAULT 0
);

CREATE TABLE socialitems_connector (
  socialitems_id VARCHAR(64),
  connector_id BIGINT,
  tenantId BIGINT,
  PRIMARY KEY (socialitems_id, connector_id)
);

CREATE TABLE chatitems (
  id VARCHAR(64) PRIMARY KEY,
  tenantId BIGINT,
  wasTerminated INT DEFAULT 0,
  usernames TEXT
);

CREATE TABLE itemsdispositions (
  id VARCHAR(64),
  tenantid BIGINT,
  dispositionid BIGINT,
  userid BIGINT,
  updatetime BIGINT,
  PRIMARY KEY (id, dispositionid, userid)
);

CREATE TABLE automatedrules (
  tenantid BIGINT,
  itemid VARCHAR(64),
  priority VARCHAR(64),
  posttag VARCHAR(255),
  ctime BIGINT,
  profileId VARCHAR(64)
);

CREATE TABLE agentnextaction (
  itemid VARCHAR(64) PRIMARY KEY,
  tenantid BIGINT,
  guvnor VARCHAR(255),
  action VARCHAR(255),
  ctime BIGINT,
  profileid VARCHAR(64)
);

CREATE TABLE attributes (
  attid VARCHAR(64) PRIMARY KEY,
  tenantid BIGINT,
  name VARCHAR(255)
);

CREATE TABLE attributesvalues (
  attvalueid VARCHAR(64) PRIMARY KEY,
  attid VARCHAR(64),
  attributevalue VARCHAR(255)
);

CREATE TABLE itemsAttributes (
  tenantId BIGINT,
  itemId VARCHAR(64),
  attributeId VARCHAR(64),
  attributeValue VARCHAR(64)
);
