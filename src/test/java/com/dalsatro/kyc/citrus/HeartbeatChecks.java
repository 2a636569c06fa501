/*
 * Extending KycTestSupport means the suite is stored before these methods run and its results are
 * logged after them. passes reads that stored row back through the id the start hook put on the
 * suite.
 */
package com.dalsatro.kyc.citrus;

import static com.consol.citrus.actions.FailAction.Builder.fail;
import static org.testng.Assert.assertEquals;

import com.consol.citrus.annotations.CitrusTest;
import com.dalsatro.kyc.citrus.repository.SuiteResultRepository;

import javax.annotation.Resource;

import org.testng.ITestContext;
import org.testng.annotations.Test;

/**
 * Run by KycReportingTest: one passing, two failing (one without a cause) and one skipped test.
 */
public class HeartbeatChecks extends KycTestSupport {

    @Resource
    private SuiteResultRepository suiteResultRepository;

    @Test
    public void passes(ITestContext context) {
        Long suiteId = (Long) context.getSuite().getAttribute("id");
        assertEquals(suiteResultRepository.read(suiteId).getStatus(), "STARTED");
    }

    @Test
    @CitrusTest
    public void fails() {
        // The Citrus fail action ends this test with the given message as its error.
        run(fail("entity check failed"));
    }

    @Test
    public void failsAssert() {
        assertEquals(1, 2);
    }

    /**
     * TestNG skips this method because fails fails, which gives the suite its only SKIP.
     */
    @Test(dependsOnMethods = "fails")
    public void skipped() {
    }
}
