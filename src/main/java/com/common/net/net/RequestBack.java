package com.common.net.net;

/**
 * Receives the result of a manager's request.
 * what: the result code (default 300 success, 301 server refused, 201 no answer);
 * obj: the manager's getObject(...) on success, null on failure;
 * msg: the message to show the user ("" on success and on network failure);
 * code: the server's code on a refusal, else "".
 */
public interface RequestBack {

    void onBack(int what, Object obj, String msg, String code);
}
