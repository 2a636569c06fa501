/*
 * Builds one TestResult per result row, reading each column by name, so the column order in the
 * query does not matter.
 */
package com.dalsatro.kyc.citrus.repository.mapper;

import com.dalsatro.kyc.citrus.domain.TestResult;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TestResultRowMapper implements RowMapper<TestResult> {

    @Override
    public TestResult mapRow(ResultSet rs, int rowNum) throws SQLException {
        // getLong gives 0 when SUITE_ID, TEST_ID or EXECUTION_TIME is NULL.
        return new TestResult(rs.getLong("SUITE_ID"), rs.getLong("TEST_ID"), rs.getString("NAME"),
                rs.getTimestamp("START_DT"), rs.getLong("EXECUTION_TIME"), rs.getString("STATUS"));
    }
}
