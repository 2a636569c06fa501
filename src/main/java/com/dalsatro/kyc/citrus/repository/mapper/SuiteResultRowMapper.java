/*
 * Builds one SuiteResult per result row, reading each column by name.
 */
package com.dalsatro.kyc.citrus.repository.mapper;

import com.dalsatro.kyc.citrus.domain.SuiteResult;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class SuiteResultRowMapper implements RowMapper<SuiteResult> {

    @Override
    public SuiteResult mapRow(ResultSet rs, int rowNum) throws SQLException {
        // getLong turns a SQL NULL in SUITE_ID or EXECUTION_TIME into 0, while a NULL START_DT
        // stays null.
        return new SuiteResult(rs.getLong("SUITE_ID"), rs.getString("NAME"), rs.getTimestamp("START_DT"),
                rs.getLong("EXECUTION_TIME"), rs.getString("STATUS"));
    }
}
