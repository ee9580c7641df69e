// A small stand-in for the Getui push library's RequestData, written for this app: only the members
// HttpTask uses.
package com.igexin.push.http;

import com.igexin.base.core.task.BaseTask;

/**
 * One HTTP request for HttpTask: the url, and the body to POST (null means GET). HttpTask hands
 * the answer to setResponse and queues this object on the TaskDispatcher, or reports a failure
 * to onError.
 */
public class RequestData extends BaseTask {

	public String url;
	public byte[] body;
	/** The answer's bytes, set by setResponse. */
	public byte[] response;
	/** The failure reported to onError, if any. */
	public Exception error;

	public RequestData() {
		super(0);
	}

	public void setResponse(byte[] response) {
		this.response = response;
	}

	public void onError(Exception e) {
		error = e;
	}
}
