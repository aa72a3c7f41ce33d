package com.fenvidex.paulwashersermons;

/** What MainActivity stores under tokens/<push key>: the signed-in user's uid and id token. */
public class PushToken {

    public String uid;
    public String token;

    public PushToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}
