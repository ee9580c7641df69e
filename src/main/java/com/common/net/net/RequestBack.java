package com.common.net.net;

/**
 * Receives the result of a manager's request.
 * what: the result code (default 300 success, 301 server refused, 201 no answer);
 * obj: the manager's getObject(...) on success, null on failure;
 * s3: the message to show the user ("" on success and on network failure);
 * s4: the server's code on a refusal, else "".
 */
public interface RequestBack {

    void onBack(int what, Object obj, String s3, String s4);
}
