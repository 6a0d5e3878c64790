/*
 * Turns one result-set row into a new Agent by copying eight columns through setters; the fname
 * and lname columns feed the first and last names, and every other Agent field keeps its declared
 * default.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Agent;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AgentRowMapper implements RowMapper<Agent>{
	 
    @Override
    public Agent mapRow(ResultSet rs, int rowNum) throws SQLException {
    	Agent agent = new Agent();
    	agent.setId(rs.getLong("id"));
    	agent.setEmail(rs.getString("email"));
    	agent.setFirstName(rs.getString("fname"));
    	agent.setLastName(rs.getString("lname"));
    	agent.setRole(rs.getInt("role"));
    	agent.setTenantId(rs.getLong("tenantId"));
    	agent.setURLimage(rs.getString("URLimage"));
    	agent.setLoginStatus(rs.getLong("loginStatus"));
    	return agent;
    }
 
}
