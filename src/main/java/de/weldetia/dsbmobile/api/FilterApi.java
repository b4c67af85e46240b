/*
 * Declares four POST calls for Retrofit to implement, each returning a Call that the caller runs
 * synchronously or enqueues. Filters and push results arrive wrapped in BaseDSBMobileResult, while
 * both HTML calls return the raw ResponseBody, which the caller must read and close.
 */
package de.weldetia.dsbmobile.api;

import de.weldetia.dsbmobile.data.server.requests.DSBMobileCredentials;
import de.weldetia.dsbmobile.data.server.requests.FilterRequest;
import de.weldetia.dsbmobile.data.server.requests.PushFilterRequest;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;
import de.weldetia.dsbmobile.data.server.results.FiltersResult;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit contract of the mobile API: the user's filters, the home page's HTML plan and the
 * filters sent for push messages. Every request carries the credentials as its JSON body.
 */
public interface FilterApi {

	@POST("filters")
	Call<BaseDSBMobileResult<FiltersResult>> getFilters( @Body DSBMobileCredentials credentials );

	@POST("html")
	Call<ResponseBody> getHtml( @Body DSBMobileCredentials credentials );

	/**
	 * This is the only HTML call that takes a FilterRequest instead of bare credentials.
	 */
	@POST("html/filtered")
	Call<ResponseBody> getFilteredHtml( @Body FilterRequest request );

	@POST("filters/push")
	Call<BaseDSBMobileResult<Boolean>> pushFilters( @Body PushFilterRequest request );
}
