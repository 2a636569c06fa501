/*
 * Turns one finished TestNG test result into log lines and a stored test-result row. The row is
 * linked to its suite by the suite's "id" attribute and to its test context by the context's "id"
 * attribute. Timing comes from the result's start and end milliseconds, and status is a text name
 * mapped from the TestNG status code.
 */
package com.dalsatro.kyc.citrus;

import com.dalsatro.kyc.citrus.repository.TestResultRepository;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.ITestResult;

public class KycTestLogger {


    private static final Logger logger = LoggerFactory.getLogger( KycTestLogger.class.getName());

    /**
     * Static, so every instance uses the repository injected into whichever instance received it.
     */
    private static TestResultRepository testResultRepository;

    @Resource
    public void setTestResultRepository(TestResultRepository testResultRepository) {
        KycTestLogger.testResultRepository = testResultRepository;
    }

    public void logTestResults(ITestResult tr) {
        // This is the id that KycTestReporter.onStart stores on the test context, so every method
        // of that context shares it.
        Long testId = (Long) tr.getTestContext().getAttribute("id");
        String testName = tr.getName();
        Long suiteId = (Long) tr.getTestContext().getSuite().getAttribute("id");
        String suiteName = tr.getTestContext().getSuite().getName();
        Timestamp startDt = new Timestamp(tr.getStartMillis());
        // For example, a start of 2000 and an end of 2750 give 750 ms.
        Long executionTime = tr.getEndMillis() - tr.getStartMillis();
        String status = null ;

        // Codes other than the five listed leave status null, and it is logged and stored that
        // way.
        int statusCode = tr.getStatus();
        switch ( statusCode ) {
            case ITestResult.SUCCESS: status = "SUCCESS"; break;
            case ITestResult.FAILURE: status = "FAILURE"; break;
            case ITestResult.SKIP: status = "SKIP"; break;
            case ITestResult.SUCCESS_PERCENTAGE_FAILURE: status = "SUCCESS_PERCENTAGE_FAILURE"; break;
            case ITestResult.STARTED: status = "STARTED"; break;
        }

        logger.info("Test Suite {} {}", suiteId, suiteName);
        logger.info("Test       {} {}", testId, testName);
        logger.info("Test InstanceName  {} ", tr.getInstanceName());
        logger.info("Start Time    {}", DateFormat.getInstance().format(startDt));
        logger.info("ExecutionTime {}", executionTime);
        logger.info("Status        {}", status);

       // Only failures are logged with their throwable's cause, or the throwable itself when it has none.
       if ( statusCode == ITestResult.FAILURE){
            logger.info("Test failed: {}", Objects.requireNonNullElse(tr.getThrowable().getCause(), tr.getThrowable()).toString());
        }

        // Runs for every status, after all logging, including failures.
        testResultRepository.create( suiteId, testId, testName, startDt, executionTime, status );
    }
}
