package de.weldetia.dsbmobile.api;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An Interceptor meant for tests only; it rejects every request.
 *
 */

public final class MockInterceptor implements Interceptor {
	/**
	 * Throws an Error, not an IOException, so callers that catch only IOException will not catch
	 * it.
	 */
	@Override
	public Response intercept( Chain chain ) {
		throw new IllegalAccessError( "MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode" );
	}
}
