/*
 * Declares the suite-result store that KycSuiteLogger writes through. create and update write rows
 * keyed by suite id, while read and findByDate return SuiteResult objects. The interface's
 * ProxiedRepository annotation names a parameter mapper that turns each method's arguments into
 * named parameters, and a row mapper that builds the results.
 */
package com.dalsatro.kyc.citrus.repository;

import com.dalsatro.kyc.citrus.domain.SuiteResult;
import com.dalsatro.kyc.citrus.repository.mapper.SuiteResultParameterMapper;
import com.dalsatro.kyc.citrus.repository.mapper.SuiteResultRowMapper;
import com.dalsatro.kyc.commons.repository.annotation.ProxiedRepository;
import com.dalsatro.kyc.commons.repository.annotation.QueryContext;
import com.dalsatro.kyc.commons.repository.annotation.UpdateContext;

import java.util.Date;
import java.util.List;

/**
 * SuiteResultParameterMapper has a method with the same name and arguments for each method here,
 * and each returns a map keyed by argument name.
 */
@ProxiedRepository( parameterMapperClass = SuiteResultParameterMapper.class, rowMapperClass = SuiteResultRowMapper.class)
public interface SuiteResultRepository {

    @UpdateContext
    void create( Long suiteId, String name, Date startDt, Long executionTime, String status);

    /**
     * Called by KycSuiteLogger with the suite id given to create and the computed duration and
     * status.
     */
    @UpdateContext
    void update( Long suiteId, Long executionTime, String status);

    @QueryContext
    public SuiteResult read(Long suiteId);

    @QueryContext
    public List<SuiteResult> findByDate(Date date);

}
