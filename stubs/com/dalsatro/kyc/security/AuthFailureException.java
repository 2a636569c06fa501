// Stand-in for the UserXS sign-in service's client classes, which can't be had here.
package com.dalsatro.kyc.security;

public class AuthFailureException extends Exception {

    public AuthFailureException(String message) {
        super(message);
    }
}
