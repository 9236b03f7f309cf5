package com.syvetor.basis.componentprovider.account;

/** The account's information as the server sends it; AccountManager parses and caches it whole. */
public class AccountInfo {
}
