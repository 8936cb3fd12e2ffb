/*
 * Declares the GET calls the app makes through Retrofit. Each call sends the user id in the
 * Authorization header and expects a JSON array, which the converter turns into a list of the
 * matching GetSet type.
 */
package com.selnerel.mysure11.Api;

import com.selnerel.mysure11.GetSet.InvestorGetSet;
import com.selnerel.mysure11.GetSet.ScratchCardMainGetSet;
import com.selnerel.mysure11.GetSet.ScratchcardDetailGetSet;
import com.selnerel.mysure11.GetSet.seriesGetSet;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The server's calls; the logged-in user's id goes in the Authorization header.
 */
public interface ApiInterface {

    @GET("allscratch")
    Call<ArrayList<ScratchCardMainGetSet>> allscratch(@Header("Authorization") String userId);

    /**
     * scratch_id goes in the query string, giving a path such as scratchdetails?scratch_id=1.
     */
    @GET("scratchdetails")
    Call<ArrayList<ScratchcardDetailGetSet>> scratchdetails(@Header("Authorization") String userId, @Query("scratch_id") String scratchId);

    @GET("getInvestorSeries")
    Call<ArrayList<seriesGetSet>> getInvestorSeries(@Header("Authorization") String userId);

    /**
     * This call and the next send the same series_id query to different paths and parse into the
     * same InvestorGetSet rows.
     */
    @GET("investors_PriceCard")
    Call<ArrayList<InvestorGetSet>> investors_PriceCard(@Header("Authorization") String userId, @Query("series_id") String seriesId);

    @GET("investors")
    Call<ArrayList<InvestorGetSet>> investors(@Header("Authorization") String userId, @Query("series_id") String seriesId);
}
