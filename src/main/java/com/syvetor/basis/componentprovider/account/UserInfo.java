/*
 * Holds the user's id, which UserComponent.getUserId reads, and the activation time.
 */
package com.syvetor.basis.componentprovider.account;

/** The user's information as the server sends it. */
public class UserInfo {
    public String userId;
    /** When the user was activated, in milliseconds. */
    public long activationTime;
}
