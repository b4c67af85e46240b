/*
 * Declares the HTTP GET endpoints the app calls through Retrofit. Each method returns a Call, and
 * nothing is sent until that Call is executed or enqueued. Every argument becomes a URL query
 * parameter named by its @Query annotation. authenticate and checkAuth take user credentials,
 * while the five list endpoints take only an authid string and return lists of model objects.
 */
package de.weldetia.dsbmobile.api;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Start;
import de.weldetia.dsbmobile.data.models.Timetable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit Api Service contract
 */

public interface ApiService {

	/**
	 * The app version code and the Android version are sent as plain integers, next to the bundle
	 * id and the push token.
	 */
	@GET("authid")
	Call<String> authenticate( @Query("user") long userId, @Query("password") String password,
	                           @Query("bundleid") String bundleId, @Query("appversion") int appVersionCode,
	                           @Query("osversion") int androidVersion, @Query("pushid") String pushToken );

	/**
	 * The password argument goes out under the query name "password", although the Java parameter
	 * is called auth.
	 */
	@GET("authcheck")
	Call<Boolean> checkAuth( @Query("user") long userId, @Query("password") String auth);

	@GET("newstab")
	Call<List<News>> getNews( @Query("authid") String authId );

	@GET("dsbtimetables")
	Call<List<Timetable>> getTimetables( @Query("authid") String authId );

	@GET("dsbdocuments")
	Call<List<Document>> getDocuments( @Query("authid") String authId );

	@GET("karrieretab")
	Call<List<Content>> getCareers( @Query("authid") String authId );

	@GET("starttab")
	Call<List<Start>> getStart( @Query("authid") String authId );

}
