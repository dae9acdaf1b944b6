package com.torvavio.wisdomnf.mem.util;

import com.torvavio.wisdomnf.mem.model.User;

/**
 * The user signed in through the member login (StoreManager.login), kept for the legacy calls that
 * read its ids.
 */
public class AccountInfo {
    private static AccountInfo instance;
    private User currentUser;

    public static synchronized AccountInfo getInstance() {
        if (instance == null) {
            instance = new AccountInfo();
        }
        return instance;
    }

    public void setUser(User user) {
        currentUser = user;
    }

    public User getCurrentUser() {
        return currentUser;
    }
}
