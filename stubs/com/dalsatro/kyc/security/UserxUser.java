// Stand-in for the UserXS sign-in service's client classes, which can't be had here.
package com.dalsatro.kyc.security;

/**
 * A signed-in user and the ticket id of its session.
 */
public class UserxUser {

    private final String name;
    private final String ticketId;

    public UserxUser(String name, String ticketId) {
        this.name = name;
        this.ticketId = ticketId;
    }

    public String getName() {
        return name;
    }

    public String getTicketId() {
        return ticketId;
    }
}
