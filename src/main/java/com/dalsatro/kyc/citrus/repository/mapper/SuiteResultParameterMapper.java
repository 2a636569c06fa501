package com.dalsatro.kyc.citrus.repository.mapper;

import com.dalsatro.kyc.commons.repository.parametermapper.ParameterMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for mapping parameters onto methods defined on result interfaces. An implementing class
 * must implement all method defined on the target repository interface and it must be referenced in via the
 * {@link  ProxiedRepository} annotation
 *
 */

public class SuiteResultParameterMapper implements ParameterMapper {

    public SuiteResultParameterMapper() {
    }

    /**
     * The name and parameter list mirror SuiteResultRepository.create.
     */
    public Map<String, Object> create(final Long suiteId, final String name,
                                      final Date startDt, final Long executionTime, final String status) {

        // Double-brace initialisation builds an anonymous HashMap subclass that also keeps a
        // reference to this mapper. The parameters are final so the initialiser can capture them.
        return new HashMap<String, Object>() {{
            // Null arguments are stored as null values, which HashMap accepts.
            put("suiteId", suiteId);
            put("name", name);
            put("startDt", startDt);
            put("executionTime", executionTime);
            put("status", status);
        }};
    }


    /**
     * Mirrors SuiteResultRepository.update, so there is no "name" or "startDt" key.
     */
    public Map<String, Object> update( final Long suiteId, final Long executionTime,
                                      final String status) {

        return new HashMap<String, Object>() {{
            put("suiteId", suiteId);
            put("executionTime", executionTime);
            put("status", status);
        }};
    }

    /*
     * a Method for reads
     */
    public Map<String, Object> read( final Long suiteId) {

        return new HashMap<String, Object>() {{
            put("suiteId", suiteId);
        }};

    }

    /*
     * Map 'container' object to jdbc calls
     */
    public Map<String, Object> findByDate(final Date date) {

        return new HashMap<String, Object>() {{
            put("date", date);
        }};
    }
}
