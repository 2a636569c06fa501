// Stand-in for the UserXS session service (sign-in), which can't be had here: it accepts the one account
// it is given, with a fresh ticket id for each login, and refuses any other.
package com.dalsatro.kyc.security.service;

import com.dalsatro.kyc.security.AuthFailureException;
import com.dalsatro.kyc.security.UserxUser;

import java.util.UUID;

public class UserxsSessionService {

    private final String user;
    private final String password;

    public UserxsSessionService(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public UserxUser login(String user, String password) throws AuthFailureException {
        if (!this.user.equals(user) || !this.password.equals(password)) {
            throw new AuthFailureException("Login refused for " + user);
        }
        return new UserxUser(user, UUID.randomUUID().toString());
    }
}
