package com.dalsatro.kyc.citrus;

import com.consol.citrus.testng.spring.TestNGCitrusSpringSupport;
import com.dalsatro.kyc.commons.repository.generator.CurrentTimeMillisUniqueIdGenerator;

import javax.annotation.Resource;

import org.testng.ISuite;
import org.testng.ITestContext;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;

/**
 * Base class of the KYC Citrus tests: records the suite's start and end. Suite listeners run before
 * Citrus has loaded Spring; these hooks run after Citrus's own @BeforeSuite.
 */
public class KycTestSupport extends TestNGCitrusSpringSupport {

    private static final CurrentTimeMillisUniqueIdGenerator uniqueIdGenerator = new CurrentTimeMillisUniqueIdGenerator();

    @Resource
    private KycSuiteLogger kycSuiteLogger;

    @BeforeSuite(alwaysRun = true)
    public void startSuite(ITestContext testContext) {
        ISuite suite = testContext.getSuite();
        suite.setAttribute("id", uniqueIdGenerator.generate());
        suite.setAttribute("startDt", System.currentTimeMillis());
        kycSuiteLogger.createSuite(suite);
    }

    @AfterSuite(alwaysRun = true)
    public void endSuite(ITestContext testContext) {
        ISuite suite = testContext.getSuite();
        suite.setAttribute("endDt", System.currentTimeMillis());
        kycSuiteLogger.logSuiteResults(suite);
    }
}
