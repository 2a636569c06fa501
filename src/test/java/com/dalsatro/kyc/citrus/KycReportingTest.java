/*
 * Runs the heartbeat suite once in @BeforeClass and keeps the mails it produced. The three tests
 * then check the stored suite and test rows and the captured mails. They share the database
 * contents and the mails array, so each one relies on runSuite having completed.
 */
package com.dalsatro.kyc.citrus;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.consol.citrus.testng.spring.TestNGCitrusSpringSupport;
import com.dalsatro.kyc.citrus.domain.SuiteResult;
import com.dalsatro.kyc.citrus.domain.TestResult;
import com.dalsatro.kyc.citrus.repository.SuiteResultRepository;
import com.dalsatro.kyc.citrus.repository.TestResultRepository;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Value;
import org.testng.TestNG;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;
import org.testng.xml.XmlClass;
import org.testng.xml.XmlSuite;
import org.testng.xml.XmlTest;

/**
 * Runs HeartbeatChecks as a suite with KycTestReporter, then reads back what it stored and mailed.
 */
public class KycReportingTest extends TestNGCitrusSpringSupport {

    @Resource
    private SuiteResultRepository suiteResultRepository;
    @Resource
    private TestResultRepository testResultRepository;
    @Value("${mail.smtp.port}")
    private int smtpPort;

    private MimeMessage[] mails;

    @BeforeClass
    public void runSuite() {
        // The in-memory SMTP server listens on the configured mail port and is started before the
        // nested run, so mails sent during that run are caught here.
        GreenMail greenMail = new GreenMail(new ServerSetup(smtpPort, "localhost", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        XmlSuite suite = new XmlSuite();
        suite.setName("heartbeat");
        suite.addListener(KycTestReporter.class.getName());
        new XmlTest(suite).setXmlClasses(List.of(new XmlClass(HeartbeatChecks.class)));
        // The false argument turns off TestNG's default listeners, so KycTestReporter is the only
        // listener added to the nested run.
        TestNG testNG = new TestNG(false);
        testNG.setXmlSuites(List.of(suite));
        testNG.run();
        mails = greenMail.getReceivedMessages();
        greenMail.stop();
    }

    @Test
    public void storesSuiteResult() {
        // Expects exactly one suite row for today, the heartbeat run, marked FAILURE because two
        // of its tests fail.
        List<SuiteResult> suites = suiteResultRepository.findByDate(new Date());
        assertEquals(suites.size(), 1);
        SuiteResult suite = suiteResultRepository.read(suites.get(0).getSuiteId());
        assertEquals(suite.getName(), "heartbeat");
        assertEquals(suite.getStatus(), "FAILURE");
        assertTrue(suite.getExecutionTime() > 0);
    }

    @Test
    public void storesEachTestWithItsSuiteAndTestIds() {
        Long suiteId = suiteResultRepository.findByDate(new Date()).get(0).getSuiteId();
        List<TestResult> tests = testResultRepository.findBySuite(suiteId);
        // toMap throws IllegalStateException on a repeated test name, so a duplicate row also
        // fails this test.
        Map<String, String> statuses = tests.stream().collect(Collectors.toMap(TestResult::getName, TestResult::getStatus));
        assertEquals(statuses, Map.of("passes", "SUCCESS", "fails", "FAILURE", "failsAssert", "FAILURE", "skipped", "SKIP"));
        // Reading the first row back by its test id must return the same suite id, and today's
        // rows must number four, one per HeartbeatChecks method.
        assertEquals(testResultRepository.read(tests.get(0).getTestId()).getSuiteId(), suiteId);
        assertEquals(testResultRepository.findByDate(new Date()).size(), 4);
    }

    @Test
    public void mailsOneAlertPerFailure() throws Exception {
        // One mail per failed test (fails and failsAssert); the passing and skipped tests send
        // none, and index 1 is the second mail received.
        assertEquals(mails.length, 2);
        assertEquals(mails[1].getSubject(), "KYC-Heartbeat: failsAssert test Failed");
    }
}
