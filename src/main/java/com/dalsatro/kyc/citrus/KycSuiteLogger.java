/*
 * Records a TestNG suite's lifecycle in the log and in the suite-result store. createSuite logs
 * the start and inserts a row with status STARTED and zero execution time. logSuiteResults later
 * computes the run time, decides between SUCCESS and FAILURE, logs each per-test result and
 * updates that row by suite id. Both methods read the suite attributes "id" and "startDt" as Long
 * values, and logSuiteResults also reads "endDt". createSuite must therefore run first, so that
 * the update has a row to act on.
 */
package com.dalsatro.kyc.citrus;

import com.dalsatro.kyc.citrus.repository.SuiteResultRepository;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.testng.ISuite;
import org.testng.ISuiteResult;

public class KycSuiteLogger {
    private static final Logger logger = LoggerFactory.getLogger( KycSuiteLogger.class.getName());

    /**
     * Held statically, so every instance writes through the repository last passed to the setter.
     */
    private static SuiteResultRepository suiteResultRepository;

    @Resource
    public void setSuiteResultRepository(SuiteResultRepository suiteResultRepository) {
        KycSuiteLogger.suiteResultRepository = suiteResultRepository;
    }


    public void createSuite(ISuite suite) {
        String name = suite.getName();
        Long suiteId = (Long) suite.getAttribute("id");
        Long startTime = (Long) suite.getAttribute("startDt");
        // startTime is epoch milliseconds; a missing "startDt" attribute makes this unboxing throw
        // NullPointerException.
        Timestamp startDt = new Timestamp(startTime);
        Long executionTime = 0L;
        String status = "STARTED";

        logger.info("Started test suite {} {}", suiteId, name);
        logger.info("Start Time          {}", DateFormat.getInstance().format(startDt));
        suiteResultRepository.create( suiteId, name, startDt, executionTime, status );
    }

    public void logSuiteResults(ISuite suite) {
        String name = suite.getName();
        Long suiteId = (Long) suite.getAttribute("id");
        Long startTime = (Long) suite.getAttribute("startDt");
        Long endTime = (Long) suite.getAttribute("endDt");

        Timestamp startDt = new Timestamp(startTime);
        // Wall-clock duration in milliseconds, e.g. start 1000 and end 4500 give 3500.
        Long executionTime = endTime - startTime;
        // TestNG marks the suite state failed only when a suite configuration fails, so failed tests count too.
        boolean failed = suite.getSuiteState().isFailed() || suite.getResults().values().stream()
                .anyMatch(result -> result.getTestContext().getFailedTests().size() > 0);
        String status = failed ?  "FAILURE" : "SUCCESS" ;

        logger.info("Complete test suite {} {}", suiteId, name);
        logger.info("Start Time          {}", DateFormat.getInstance().format(startDt));
        logger.info("ExecutionTime       {} ms", executionTime);
        logger.info("Status              {}", status);

        // suite contexts results
        logger.info("********Results*******");
        Map<String, ISuiteResult> results = suite.getResults();
        // Logs each test context's name and result text for diagnostics only; this loop does not
        // affect status.
        for ( String  key : results.keySet()){
            ISuiteResult value = results.get(key);
            logger.info("{} = {}", key, value.getTestContext().getName());
            logger.info("{} = {}", key, value.toString());
        }
        logger.info("********Results Ends*******");

        // Replaces the zero execution time and STARTED status written by createSuite with the
        // final values.
        suiteResultRepository.update( suiteId, executionTime, status);
    }
}
