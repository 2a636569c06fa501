/*
 * Checks SslCredentialsClient against the configured account. Valid credentials give the
 * configured user name with a password other than the configured one, and a wrong password makes
 * getUserCredentials return null instead of throwing.
 */
package com.dalsatro.kyc.citrus.utils;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotEquals;
import static org.testng.Assert.assertNull;

import com.consol.citrus.testng.spring.TestNGCitrusSpringSupport;

import javax.annotation.Resource;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.util.ReflectionTestUtils;
import org.testng.annotations.Test;

public class SslCredentialsClientTest extends TestNGCitrusSpringSupport {

    @Resource
    private SslCredentialsClient sslCredentialsClient;
    @Value("${kycuxs.user}")
    private String user;
    @Value("${kycuxs.password}")
    private String password;

    @Test
    public void configuredAccountGivesSessionTicket() {
        UsernamePasswordCredentials credentials = sslCredentialsClient.getUserCredentials();
        assertEquals(credentials.getUserName(), user);
        // The returned password must differ from the configured password, so the client puts some
        // other value there.
        assertNotEquals(credentials.getPassword(), password);
    }

    @Test
    public void wrongPasswordGivesNull() {
        // A fresh bean is created here so that the field change below does not affect the shared
        // injected client used by the other test.
        SslCredentialsClientUserXsImpl client = applicationContext.getAutowireCapableBeanFactory()
                .createBean(SslCredentialsClientUserXsImpl.class);
        ReflectionTestUtils.setField(client, "userxsPass", "wrong");
        assertNull(client.getUserCredentials());
    }
}
