/*
 * TestNG listener that gives each test context a unique id when the context starts. It hands every
 * success, skip and failure result to KycTestLogger for logging and storage. On failure it also
 * mails a notice whose body is the throwable's cause, or the throwable itself when it has no
 * cause.
 */
package com.dalsatro.kyc.citrus;

import com.dalsatro.kyc.citrus.utils.MailClient;
import com.dalsatro.kyc.commons.repository.generator.CurrentTimeMillisUniqueIdGenerator;

import java.util.Objects;

import javax.annotation.Resource;

import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.TestListenerAdapter;

public class KycTestReporter extends TestListenerAdapter {

	private static MailClient mailClient;
	private static KycTestLogger kycTestLogger;
	private static CurrentTimeMillisUniqueIdGenerator uniqueIdGenerator = new CurrentTimeMillisUniqueIdGenerator();

	@Resource
	public void setKycTestLogger(KycTestLogger kycTestLogger) {
		KycTestReporter.kycTestLogger = kycTestLogger;
	}

	@Resource
	public void setMailClient(MailClient mailClient) {
		KycTestReporter.mailClient = mailClient;
	}

	@Override
	public void onStart(ITestContext testContext) {

		// KycTestLogger reads this "id" back for every result in this context.
		Long testId = uniqueIdGenerator.generate();
		testContext.setAttribute("id", testId);
	}

	@Override
	public void onTestFailure(ITestResult tr) {

		// The result is recorded before the mail is sent, so an exception from sendMessage leaves
		// the record in place.
		kycTestLogger.logTestResults(tr);

		String subject =  "KYC-Heartbeat: "  + tr.getName() + " test Failed";
		String body = Objects.requireNonNullElse(tr.getThrowable().getCause(), tr.getThrowable()).toString() ;
		mailClient.sendMessage(subject, body) ;
	}

	@Override
	public void onTestSkipped(ITestResult tr) {
		kycTestLogger.logTestResults(tr);
	}

	@Override
	public void onTestSuccess(ITestResult tr) {
		kycTestLogger.logTestResults(tr);
	}
}
