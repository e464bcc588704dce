/*
 * Pairs a long id with a name in public mutable fields.
 */
package com.norvetor.entity;

public class User {
    public long mId;
    public String mName;

    public User(long mId, String mName) {
        this.mId = mId;
        this.mName = mName;
    }
}
