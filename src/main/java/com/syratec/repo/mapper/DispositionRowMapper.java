/*
 * Maps disposition rows from two schemas, chosen once at construction. VCC rows derive the close
 * flag from a bitmask, and others read it directly; each result also records which mode built it.
 */
package com.syratec.repo.mapper;

import com.syratec.repo.model.Disposition;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class DispositionRowMapper implements RowMapper<Disposition> {

	private boolean isVCCDisposition;

	public DispositionRowMapper(boolean isVCCDisposition) {
		this.isVCCDisposition = isVCCDisposition;
	}

	@Override
	public Disposition mapRow(ResultSet rs, int rowNum) throws SQLException {
		Disposition disposition = new Disposition();
		disposition.setId(rs.getLong("id"));
		disposition.setName(rs.getString("disposition"));
		// For example, flags 0 gives isclose 1, while flags 0x4000000000 gives 0. A NULL flags
		// column reads as 0 and so maps to 1.
		if (isVCCDisposition) {
			disposition.setFlags(rs.getLong("flags"));
			// closing unless the 0x4000000000 flag bit is set
			disposition.setIsclose(
					( (disposition.getFlags() & 0x4000000000L) == 0L) ? 1 : 0);
		} else {
			// Only this branch reads the isclose column, so VCC queries need not select it.
			disposition.setIsclose(rs.getInt("isclose"));

		}
		disposition.setVCCDisposition(isVCCDisposition);
		return disposition;
	}

}
