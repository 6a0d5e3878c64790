/*
 * Maps a row to a new TenantResource carrying its id, tenant id, type code, host string and port
 * number, each read by column name.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.TenantResource;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TenantResourceRowMapper implements RowMapper<TenantResource>{
	 
    @Override
    public TenantResource mapRow(ResultSet rs, int rowNum) throws SQLException {
    	TenantResource tr = new TenantResource();
    	
    	tr.setId(rs.getLong("id"));
    	tr.setType(rs.getInt("type"));
    	tr.setTenantId(rs.getLong("tenantId"));
    	tr.setHost(rs.getString("host"));
    	// A NULL port column comes back from getInt as 0, not as an absent value.
    	tr.setPort(rs.getInt("port"));

    	return tr;
    	
    }
 
}
