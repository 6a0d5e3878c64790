-- VCC (Five9) database: every table and column that the library's SQL names, and one partition's contact data.
CREATE DATABASE IF NOT EXISTS VCC;
USE VCC;

CREATE TABLE crm_field_info (
  type BIGINT PRIMARY KEY,
  partition_fk BIGINT,
  name VARCHAR(255),
  data_type INT
);

CREATE TABLE crm_number_info (
  partition_fk BIGINT
);

CREATE TABLE pd_disposition (
  system_result BIGINT PRIMARY KEY,
  partition_fk BIGINT,
  name VARCHAR(255),
  flags BIGINT DEFAULT 0
);

CREATE TABLE partition_1_crm_data (
  crm_fk BIGINT,
  type BIGINT,
  data VARCHAR(1024),
  PRIMARY KEY (crm_fk, type)
);
