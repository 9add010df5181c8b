package com.valvarel.genieplanner.data.comparators;

import com.valvarel.genieplanner.data.entities.User;

public class UserComparators {

    /**
     * By displayed name (full name, or email without one), ignoring case.
     */
    public static int defaultCompareUsers(User user1, User user2) {
        return user1.getFullNameOrEmail().compareToIgnoreCase(user2.getFullNameOrEmail());
    }
}
