/*
 * Each method returns a fresh map whose keys must match the parameter names in the SQL of the
 * repository method it serves. A null argument is kept as a null value, since HashMap accepts
 * nulls.
 */
package com.dalsatro.kyc.citrus.repository.mapper;

import com.dalsatro.kyc.commons.repository.parametermapper.ParameterMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the parameters of each TestResultRepository method onto named parameters.
 */
public class TestResultParameterMapper implements ParameterMapper {

    public Map<String, Object> create(final Long suiteId, final Long testId, final String name,
                                      final Date startDt, final Long executionTime, final String status) {

        // The double-brace form builds an anonymous HashMap subclass whose initializer captures
        // the final arguments; callers get an ordinary mutable map.
        return new HashMap<String, Object>() {{
            put("suiteId", suiteId);
            put("testId", testId);
            put("name", name);
            put("startDt", startDt);
            put("executionTime", executionTime);
            put("status", status);
        }};
    }

    public Map<String, Object> read( final Long testId) {

        return new HashMap<String, Object>() {{
            put("testId", testId);
        }};
    }

    public Map<String, Object> findBySuite( final Long suiteId) {

        return new HashMap<String, Object>() {{
            put("suiteId", suiteId);
        }};
    }

    public Map<String, Object> findByDate(final Date date) {

        return new HashMap<String, Object>() {{
            put("date", date);
        }};
    }
}
