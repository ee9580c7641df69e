/*
 * Runs one HTTP exchange for a RequestData on a background thread: a GET when data.body is null,
 * otherwise a POST with the body as its entity. A 200 response's bytes go into data through
 * setResponse, and data is then handed to TaskDispatcher. Any other status, or a failure while
 * executing or reading, is passed to data.onError and then rethrown unchecked. cancel aborts the
 * request in flight and drops the client, and onEnd shuts down the connection manager of any
 * client still held.
 */
package com.igexin.push.http;

import com.igexin.base.core.dispatch.TaskDispatcher;
import com.igexin.base.core.task.BaseTask;

import java.io.ByteArrayInputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpTask extends BaseTask {

	public HttpClient client;
	public HttpRequestBase request;
	public RequestData data;

	public HttpTask(RequestData data) {
		super(0);
		this.data = data;
	}

	@Override
	public final void run() {
		super.run();
		// Background priority, below the UI thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		// With no data or url, nothing is sent and no error callback fires; client stays null, so
		// onEnd has nothing to shut down.
		if (data == null || data.url == null) {
			return;
		}
		client = new DefaultHttpClient();
		HttpResponse response = null;
		try {
			if (data.body == null) {
				request = new HttpGet(URI.create(data.url));
				response = client.execute(request);
			} else {
				request = new HttpPost(URI.create(data.url));
				ByteArrayInputStream byteIn = new ByteArrayInputStream(
						data.body);
				InputStreamEntity inEn = new InputStreamEntity(byteIn,
						data.body.length);
				((HttpPost) request).setEntity(inEn);
				response = client.execute(request);
			}
		} catch (Exception e) {
			data.onError(e);
			// rethrow always throws, so response is non-null once this block is passed.
			throw rethrow(e);
		}
		// Only status 200 counts as success; a 204 or 302, for example, takes the error branch.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			try {
				byte[] responseData = EntityUtils.toByteArray(response
						.getEntity());
				data.setResponse(responseData);
				TaskDispatcher.getInstance().add(data);
				TaskDispatcher.getInstance().process();
			} catch (Exception e) {
				data.onError(e);
				throw rethrow(e);
			}
		} else {
			Exception e = new Exception("Http response code is : "
					+ response.getStatusLine().getStatusCode());
			data.onError(e);
			throw rethrow(e);
		}
	}

	@Override
	protected void onEnd() {
		if (client != null) {
			client.getConnectionManager().shutdown();
		}
	}

	@Override
	public void cancel() {
		super.cancel();
		if (request != null) {
			request.abort();
		}
		// With client cleared, a later onEnd skips shutting down the connection manager.
		client=null;
	}

	@Override
	public void finish() {
		// Only sets the flag; it does not call the superclass version.
		finished = true;
	}

	@Override
	public final int getType() {
		return -2147483639;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the same exception object is thrown unchanged; the
		// RuntimeException return type lets callers write "throw rethrow(e)" so the compiler
		// treats the branch as ending.
		throw (T) thrown;
	}

}
