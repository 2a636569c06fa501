/*
 * Contract for anything that can hand out a username and password pair.
 */
package com.dalsatro.kyc.citrus.utils;

import org.apache.http.auth.UsernamePasswordCredentials;

public interface SslCredentialsClient {
    public UsernamePasswordCredentials getUserCredentials();
}
