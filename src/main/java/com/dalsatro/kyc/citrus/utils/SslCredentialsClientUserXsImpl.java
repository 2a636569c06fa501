/*
 * Logs in to the session service with an account name and password taken from Spring properties,
 * then turns the returned user into HTTP credentials. The credentials pair the user's name with
 * its session ticket id, not with the configured password. A failed login is logged and yields
 * null, so callers must handle a missing result.
 */
package com.dalsatro.kyc.citrus.utils;

import com.dalsatro.kyc.security.AuthFailureException;
import com.dalsatro.kyc.security.UserxUser;
import com.dalsatro.kyc.security.service.UserxsSessionService;

import javax.annotation.Resource;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public class SslCredentialsClientUserXsImpl implements SslCredentialsClient {
    private static final Logger logger = LoggerFactory.getLogger(SslCredentialsClientUserXsImpl.class.getName());

    @Resource
    private UserxsSessionService userxsSessionService;

    @Value("${kycuxs.user}")
    private String userxsUser;
    @Value("${kycuxs.password}")
    private String userxsPass;

    @Override
    public UsernamePasswordCredentials getUserCredentials() {
        UserxUser userXs = null;

        try {
            // Each call logs in again, because nothing is cached between calls.
            userXs = userxsSessionService.login(userxsUser, userxsPass);
        } catch (AuthFailureException e) {
            logger.error("AuthFailureException ", e);
            return null;
        }

        logger.debug("\nUserxsName: {}", userXs.getName());

        return new UsernamePasswordCredentials(userXs.getName(), userXs.getTicketId());

    }
}
