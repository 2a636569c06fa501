/*
 * Declares the per-test result store. create records one finished test under its suite id and
 * test-context id. The read, findBySuite and findByDate methods return TestResult objects built by
 * TestResultRowMapper from the parameters that TestResultParameterMapper produces.
 */
package com.dalsatro.kyc.citrus.repository;

import com.dalsatro.kyc.citrus.domain.TestResult;
import com.dalsatro.kyc.citrus.repository.mapper.TestResultParameterMapper;
import com.dalsatro.kyc.citrus.repository.mapper.TestResultRowMapper;
import com.dalsatro.kyc.commons.repository.annotation.ProxiedRepository;
import com.dalsatro.kyc.commons.repository.annotation.QueryContext;
import com.dalsatro.kyc.commons.repository.annotation.UpdateContext;

import java.util.Date;
import java.util.List;

@ProxiedRepository(parameterMapperClass = TestResultParameterMapper.class, rowMapperClass = TestResultRowMapper.class)
public interface TestResultRepository {

	/**
	 * KycTestLogger calls this once for each success, skip or failure that KycTestReporter
	 * receives.
	 */
	@UpdateContext
	void create(Long suiteId, Long testId, String name, Date startDt, Long executionTime, String status);

	@QueryContext
	TestResult read(Long testId);

	/**
	 * Selects by the same suite id that KycSuiteLogger uses for the suite row.
	 */
	@QueryContext
	List<TestResult> findBySuite(Long suiteId);

	@QueryContext
	List<TestResult> findByDate(Date date);

}
