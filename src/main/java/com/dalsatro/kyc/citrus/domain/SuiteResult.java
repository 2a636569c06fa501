/*
 * Immutable record of one suite run as read back from the database by SuiteResultRowMapper; the
 * constructor sets every field once and only getters expose them.
 */
package com.dalsatro.kyc.citrus.domain;

import java.util.Date;

public class SuiteResult {

    private final Long suiteId;
    private final String name;
    private final Date startDt;
    /**
     * Length of the suite run; KycReportingTest expects it to be above zero for a finished suite.
     */
    private final Long executionTime;
    private final String status;

    public SuiteResult(Long suiteId, String name, Date startDt, Long executionTime, String status) {
        this.suiteId = suiteId;
        this.name = name;
        this.startDt = startDt;
        this.executionTime = executionTime;
        this.status = status;
    }

    public Long getSuiteId() {
        return suiteId;
    }

    public String getName() {
        return name;
    }

    public Date getStartDt() {
        return startDt;
    }

    public Long getExecutionTime() {
        return executionTime;
    }

    public String getStatus() {
        return status;
    }
}
