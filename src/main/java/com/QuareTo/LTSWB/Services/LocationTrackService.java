/*
 * Declares the app's HTTP endpoints as a Retrofit interface. A Retrofit instance built elsewhere
 * turns it into an implementation whose methods each return an unexecuted Call, and the relative
 * paths are resolved against that instance's base URL. Callers run a Call with execute() or
 * enqueue(). Each Call object runs once, so a retry needs clone(). Bodies marked @Body and the
 * returned lists pass through whatever converter that instance registers. Many lookups take a
 * district code, then range, circle or station codes, then a licensee code, in that order.
 */
package com.QuareTo.LTSWB.Services;

import com.QuareTo.LTSWB.Models.Analystics_data_class;
import com.QuareTo.LTSWB.Models.ApkDownloadUrlClass;
import com.QuareTo.LTSWB.Models.BudgetYearClass;
import com.QuareTo.LTSWB.Models.ChallanDetailsClass;
import com.QuareTo.LTSWB.Models.Circle_Details_Class;
import com.QuareTo.LTSWB.Models.ConnectWithUsClass;
import com.QuareTo.LTSWB.Models.CriminalCaseInfoClass;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeDateClass;
import com.QuareTo.LTSWB.Models.DPRDistWiseRadeSpotDetailsClass;
import com.QuareTo.LTSWB.Models.DPRExcStnWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.DPRItemWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.DPRPSWiseSummaryReportClass;
import com.QuareTo.LTSWB.Models.Dashboard_Marquee_Message_Class;
import com.QuareTo.LTSWB.Models.DownloadNewVersionApkClass;
import com.QuareTo.LTSWB.Models.ExciseDistClass;
import com.QuareTo.LTSWB.Models.ExciseOffenderClass;
import com.QuareTo.LTSWB.Models.ExciseRangeClass;
import com.QuareTo.LTSWB.Models.ExciseStationClass;
import com.QuareTo.LTSWB.Models.FinYearClass;
import com.QuareTo.LTSWB.Models.GPSExistEstablishmentClass;
import com.QuareTo.LTSWB.Models.GPSLicenseeDetailsWithLocationClass;
import com.QuareTo.LTSWB.Models.GPSLocationDetailsClass;
import com.QuareTo.LTSWB.Models.LicenseRenewalMonthlyCollDataPaidOrNotClass;
import com.QuareTo.LTSWB.Models.LicenseeCategoryClass;
import com.QuareTo.LTSWB.Models.LicenseeDetailsWithLocationClass;
import com.QuareTo.LTSWB.Models.LicenseeNameIdClass;
import com.QuareTo.LTSWB.Models.LicenseeOfficerDetailsCodeClass;
import com.QuareTo.LTSWB.Models.Licensee_Category_Status_Class;
import com.QuareTo.LTSWB.Models.Licensee_Master_Address_Details_Class;
import com.QuareTo.LTSWB.Models.Licensee_Master_Details_Class;
import com.QuareTo.LTSWB.Models.Licensee_Renewal_Status_Class;
import com.QuareTo.LTSWB.Models.LocationTracking_Details;
import com.QuareTo.LTSWB.Models.MobAppFeedbackClass;
import com.QuareTo.LTSWB.Models.PStation_Details;
import com.QuareTo.LTSWB.Models.PaymentModeClass;
import com.QuareTo.LTSWB.Models.RegMobile_Details;
import com.QuareTo.LTSWB.Models.RevnueCollectonBarCartClass;
import com.QuareTo.LTSWB.Models.RevnueCollectonPieCartClass;
import com.QuareTo.LTSWB.Models.RoleBasedLoginClass;
import com.QuareTo.LTSWB.Models.ServiceNameClass;
import com.QuareTo.LTSWB.Models.StationClass;
import com.QuareTo.LTSWB.Models.TimePeriodClass;
import com.QuareTo.LTSWB.Models.UpdatedAppVersionDetailsClass;
import com.QuareTo.LTSWB.Models.UserProfileClass;
import com.QuareTo.LTSWB.Models.UserProfileDataUpdateClass;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations alone, because every method here is
 * abstract; the public modifiers on the methods change nothing, since interface methods are
 * already public.
 */
public interface LocationTrackService {

    /**
     * The converter serializes the tracking record into the request body; Call<Void> discards any
     * response body, so success has to be read from the HTTP status through
     * Response.isSuccessful().
     */
    @POST("AddModifyLocationDataOnline")
    public Call<Void> AddModifyLocationDataOnline(@Body LocationTracking_Details locationTrackingDetails);

    /**
     * Takes no arguments; an empty list is a valid answer, and response.body() is null when the
     * server replies with a non-2xx status, so callers need to check for both.
     */
    @GET("get_loc_track")
    public Call<List<GPSLocationDetailsClass>> get_loc_track();

    @GET("get_licensee_details_code/{UserId}")
    public Call<List<LicenseeOfficerDetailsCodeClass>> get_licensee_details_code(
            @Query("UserId") String UserId
    );

    /**
     * Takes the same LocationTracking_Details body type as AddModifyLocationDataOnline, so both
     * requests share one converter mapping, and the Void result reports only the HTTP status.
     */
    @POST("create_OTP")
    public Call<Void> create_OTP(@Body LocationTracking_Details locationTrackingDetails);

    /**
     * The version string goes out as a query parameter; the result is a list, so a caller that
     * wants one URL has to pick an element and handle an empty list.
     */
    @GET("get_apk_download_url/{version}")
    public Call<List<ApkDownloadUrlClass>> get_apk_download_url(
            @Query("version") String version
    );

    @GET("get_rev_col_service_name")
    public Call<List<ServiceNameClass>> get_rev_col_service_name();

    /**
     * Both values are URL-encoded into the query string of a GET, so they become part of the
     * requested URL rather than a request body.
     */
    @GET("get_user_role_based_login/{UserMobileNo}/{UserId}")
    public Call<List<RoleBasedLoginClass>> get_user_role_based_login(
            @Query("UserMobileNo") String UserMobileNo,
            @Query("UserId") String UserId
    );

    /**
     * Returns the same RoleBasedLoginClass rows as get_user_role_based_login, but is keyed by user
     * id and password; both are sent as query parameters.
     */
    @GET("getUserRoleBasedLogin/{UserId}/{UserPassword}")
    public Call<List<RoleBasedLoginClass>> getUserRoleBasedLogin(
            @Query("UserId") String UserId,
            @Query("UserPassword") String UserPassword
    );

    /**
     * Parameters go out in the order fromDate, toDate, serviceName; the date strings are passed
     * through unchanged, so their format must match what the server parses.
     */
    @GET("get_every_day_revenue_collection_bar_cart/{fromDate}/{toDate}/{serviceName}")
    public Call<List<RevnueCollectonBarCartClass>> get_every_day_revenue_collection_bar_cart(
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate,
            @Query("serviceName") String serviceName
    );

    /**
     * Takes the same date pair as the bar-chart call, without a service filter, and decodes
     * pie-chart rows instead.
     */
    @GET("get_every_day_revenue_collection_pie_cart/{fromDate}/{toDate}")
    public Call<List<RevnueCollectonPieCartClass>> get_every_day_revenue_collection_pie_cart(
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate
    );

    /**
     * Takes only the district code; the station lookup below needs the same district code again
     * together with a chosen range code.
     */
    @GET("get_excise_range_defaulter/{exc_dist_code}")
    public Call<List<ExciseRangeClass>> get_excise_range_defaulter(
            @Query("exc_dist_code") String exc_dist_code
    );

    /**
     * Each HTTP call is independent, so the district code is sent again alongside the range code;
     * nothing in this interface carries an earlier selection forward.
     */
    @GET("get_excise_station_defaulter/{exc_dist_code}/{range_code}")
    public Call<List<StationClass>> get_excise_station_defaulter(
            @Query("exc_dist_code") String exc_dist_code,
            @Query("range_code") String range_code
    );

    @GET("get_gps_range/{dist_code}")
    public Call<List<ExciseRangeClass>> get_gps_range(
            @Query("dist_code") String dist_code
    );

    @GET("get_gps_station/{dist_code}/{range_code}")
    public Call<List<StationClass>> get_gps_station(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code
    );

    /**
     * Third step of the GPS chain: the district and range codes used for get_gps_range and
     * get_gps_station are repeated here together with the station code.
     */
    @GET("get_gps_existing_establishment/{dist_code}/{range_code}/{station_code}")
    public Call<List<GPSExistEstablishmentClass>> get_gps_existing_establishment(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("station_code") String station_code
    );

    /**
     * The Java name ends in _map but the request path is get_gps_lic_location; callers use the
     * method name, while the server sees the path.
     */
    @GET("get_gps_lic_location/{dist_code}/{range_code}/{station_code}/{lic_id}")
    public Call<List<GPSLicenseeDetailsWithLocationClass>> get_gps_lic_location_map(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("station_code") String station_code,
            @Query("lic_id") String lic_id
    );

    /**
     * The Java parameter dist_code is sent under the query name DistCode, because the annotation
     * string, not the variable name, decides the name on the wire.
     */
    @GET("get_excise_district/{DistCode}")
    public Call<List<ExciseDistClass>> get_excise_district(
            @Query("DistCode") String dist_code
    );

    @GET("get_excise_district_defaulter")
    public Call<List<ExciseDistClass>> get_excise_district_defaulter();

    /**
     * Unlike get_excise_range_defaulter, which takes only a district, this range lookup also takes
     * a range code.
     */
    @GET("get_excise_range/{dist_code}/{range_code}")
    public Call<List<ExciseRangeClass>> get_excise_range(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code
    );

    @GET("get_licensee_category")
    public Call<List<LicenseeCategoryClass>> get_licensee_category();

    /**
     * The method name get_licenseeNameId maps to the path get_licensee; its five query values go
     * in the order district, range, circle, category, licensee id.
     */
    @GET("get_licensee/{dist_code}/{range_code}/{circle_code}/{cat_code}/{lic_id_no}")
    public Call<List<LicenseeNameIdClass>> get_licenseeNameId(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("circle_code") String circle_code,
            @Query("cat_code") String cat_code,
            @Query("lic_id_no") String lic_id_no
    );

    /**
     * Takes the same five filters in the same order as get_licenseeNameId, but decodes the fuller
     * LicenseeDetailsWithLocationClass records.
     */
    @GET("get_licensee_details_with_location/{dist_code}/{range_code}/{circle_code}/{cat_code}/{lic_id_no}")
    public Call<List<LicenseeDetailsWithLocationClass>> get_licensee_details_with_location(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("circle_code") String circle_code,
            @Query("cat_code") String cat_code,
            @Query("lic_id_no") String lic_id_no
    );

    @PUT("update_location_tracking/{lic_id_no}")
    public Call<Void> update_loc_details(
            @Path("lic_id_no") String lic_id_no,
            @Body LocationTracking_Details locationTrackingDetails
    );

    @GET("get_check_mob/{mob_no}")
    public Call<List<RegMobile_Details>> get_check_Reg_mobile(
            @Query("mob_no") String mob_no
    );

    /**
     * Profile rows are looked up by user name and user type code; getMPin below decodes into the
     * same UserProfileClass type.
     */
    @GET("getUserProfile/{UserName}/{UserTypeCode}")
    public Call<List<UserProfileClass>> getUserProfile(
            @Query("UserName") String UserName,
            @Query("UserTypeCode") String UserTypeCode
    );

    @GET("getMPin/{UserId}")
    public Call<List<UserProfileClass>> getMPin(
                                                @Query("UserId") String UserId);


    @PUT("updateMPin/{UserId}/{MPin}")
    public Call<Void> updateMPin(@Query("UserId") String UserId,
                                 @Query("MPin") String MPin
    );

    @POST("AddModifyUserProfile")
    public Call<Void> AddModifyUserProfile(@Body UserProfileDataUpdateClass userProfileDataUpdate);

    @Multipart
    @POST("UploadUserProfileImage")
    Call<Void> UploadUserProfileImage(
            @Part MultipartBody.Part file,
            @Part("desc") RequestBody desc
    );

    /**
     * Has the same two-part shape as UploadUserProfileImage, so the same part-building code fits
     * both; only the endpoint path differs.
     */
    @Multipart
    @POST("UploadLocationFileOnline")
    Call<Void> UploadLocationFileOnline(
            @Part MultipartBody.Part file,
            @Part("desc") RequestBody desc
    );

    /**
     * Like get_apk_download_url this takes a version string, but it hits a separate endpoint and
     * decodes UpdatedAppVersionDetailsClass rows.
     */
    @GET("getUpdatedAppDetails/{ApkVersion}")
    public Call<List<UpdatedAppVersionDetailsClass>> getUpdatedAppDetails(
                                                                          @Query("ApkVersion") String ApkVersion);


    @POST("add_modify_check_updated_apk")
    public Call<Void> add_modify_check_updated_apk(@Body DownloadNewVersionApkClass download_new_version_apk_class);

    /**
     * The licensee id goes out as the query parameter lic_id_no; the result is a list, so no
     * matching address arrives as an empty list, not null.
     */
    @GET("getLicAddressOnline/{lic_id_no}")
    public Call<List<Licensee_Master_Address_Details_Class>> getLicAddressOnline(@Query("lic_id_no") String lic_id_no);

    /*Get Dashboard Marquee Messages*/
    @GET("get_marquee_msg")
    public Call<List<Dashboard_Marquee_Message_Class>> get_marquee_msg();

    /**
     * The Java name getAllAnalysticsData differs from the path get_analytics_data; it takes no
     * parameters.
     */
    @GET("get_analytics_data")
    public Call<List<Analystics_data_class>> getAllAnalysticsData();

    /**
     * Uses the same DistCode query name and ExciseDistClass result as get_excise_district, but a
     * different path.
     */
    @GET("getDistOnline/{DistCode}")
    public Call<List<ExciseDistClass>> getDistOnline(@Query("DistCode") String dist_code);

    @GET("getExcRangeOnline/{dist_code}/{range_code}")
    public Call<List<ExciseRangeClass>> getExcRangeOnline(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code
    );

    /**
     * The query names here are capitalised (DistCode, RangeCode, CircleCode), while neighbouring
     * methods use dist_code style; Retrofit sends each name exactly as written, so it must match
     * what that endpoint reads.
     */
    @GET("getExcCircleOnline/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<Circle_Details_Class>> getExcCircleOnline(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /**
     * Category lookup narrowed by three location codes plus lc_cat; the result type is the same
     * LicenseeCategoryClass that get_licensee_category returns.
     */
    @GET("getExcLcCatOnline/{dist_code}/{range_code}/{circle_code}/{lc_cat}")
    public Call<List<LicenseeCategoryClass>> getExcLcCatOnline(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("circle_code") String circle_code,
            @Query("lc_cat") String lc_cat
    );

    /**
     * The category here is named cat_code and the licensee lc_id, unlike the lc_cat name used by
     * getExcLcCatOnline.
     */
    @GET("getExcLicenseeOnline/{dist_code}/{range_code}/{circle_code}/{cat_code}/{lc_id}")
    public Call<List<Licensee_Master_Details_Class>> getExcLicenseeOnline(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("circle_code") String circle_code,
            @Query("cat_code") String cat_code,
            @Query("lc_id") String lc_id
    );

    /**
     * Returns Circle_Details_Class rows, the same type as getExcCircleOnline, but uses lower-case
     * query names.
     */
    @GET("get_circle_location_details/{dist_code}/{range_code}/{circle_code}")
    public Call<List<Circle_Details_Class>> get_circle_location_details(
            @Query("dist_code") String dist_code,
            @Query("range_code") String range_code,
            @Query("circle_code") String circle_code
    );

    @POST("add_modify_mob_app_feedback")
    public Call<Void> add_modify_mob_app_feedback(@Body MobAppFeedbackClass mob_app_feedback_class);

    @GET("get_project_address")
    public Call<List<ConnectWithUsClass>> get_project_address();

    /**
     * Sends FinYr, LcId and PMode in that order; getFinYrLRPaymentStatus and
     * getPModeLRPaymentStatus below return FinYearClass and PaymentModeClass lists.
     */
    @GET("getRenewalPaymentStatus/{FinYr}/{LcId}/{PMode}")
    public Call<List<LicenseRenewalMonthlyCollDataPaidOrNotClass>> getRenewalPaymentStatus(
            @Query("FinYr") String FinYr,
            @Query("LcId") String LcId,
            @Query("PMode") String PMode
    );

    /**
     * Takes the same FinYr and LcId pair as getRenewalPaymentStatus, with MonthCode in place of
     * PMode.
     */
    @GET("getRenewalChallanDetails/{FinYr}/{LcId}/{MonthCode}")
    public Call<List<ChallanDetailsClass>> getRenewalChallanDetails(
            @Query("FinYr") String FinYr,
            @Query("LcId") String LcId,
            @Query("MonthCode") String MonthCode
    );

    /*DPR reports*/
    @GET("getItemWiseSummary/{fDate}/{tDate}/{DistCode}/{RangeCode}")
    public Call<List<DPRItemWiseSummaryReportClass>> getItemWiseSummary(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    /**
     * Shares the fDate/tDate pair with the other DPR reports, but the second filter is a
     * police-station code instead of a range code.
     */
    @GET("getPStationWiseSummary/{fDate}/{tDate}/{DistCode}/{PSCode}")
    public Call<List<DPRPSWiseSummaryReportClass>> getPStationWiseSummary(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode,
            @Query("PSCode") String PSCode
    );

    /**
     * Uses the same four query parameters in the same order as getItemWiseSummary, and decodes the
     * excise-station summary type.
     */
    @GET("getExcStnWiseSummary/{fDate}/{tDate}/{DistCode}/{RangeCode}")
    public Call<List<DPRExcStnWiseSummaryReportClass>> getExcStnWiseSummary(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    /**
     * Adds CircleCode after the range code, so this report takes five values: two dates and three
     * location codes.
     */
    @GET("getOffenderList/{fDate}/{tDate}/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<ExciseOffenderClass>> getOffenderList(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /**
     * Takes the same five parameters in the same order as getOffenderList, but decodes
     * CriminalCaseInfoClass rows.
     */
    @GET("getCCISList/{fDate}/{tDate}/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<CriminalCaseInfoClass>> getCCISList(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /**
     * Takes one raid date rather than a range; getSpotRaidDateList below returns the dated rows
     * for a district over fDate to tDate.
     */
    @GET("getSpotRaidDetails/{DistCode}/{radeDate}")
    public Call<List<DPRDistWiseRadeSpotDetailsClass>> getSpotRaidDetails(
            @Query("DistCode") String DistCode,
            @Query("radeDate") String radeDate
    );

    @GET("getSpotRaidDateList/{fDate}/{tDate}/{DistCode}")
    public Call<List<DPRDistWiseRadeDateClass>> getSpotRaidDateList(
            @Query("fDate") String fDate,
            @Query("tDate") String tDate,
            @Query("DistCode") String DistCode
    );

    @GET("getLicCatLRCount")
    public Call<List<Licensee_Category_Status_Class>> getLicCatLRCount();

    /**
     * Takes three values: a licensee category, a budget year and a time period; getLicCatLRCount,
     * getBudgetYrsLRCount and getPeriodLRCount return lists of those three types.
     */
    @GET("getDistWiseLRCount/{LCat}/{BudYr}/{timePeriod}")
    public Call<List<Licensee_Renewal_Status_Class>> getDistWiseLRCount(
            @Query("LCat") String LCat,
            @Query("BudYr") String BudYr,
            @Query("timePeriod") String timePeriod
    );

    @GET("getBudgetYrsLRCount")
    public Call<List<BudgetYearClass>> getBudgetYrsLRCount();

    /**
     * Takes the category and budget year, but no time period, and decodes TimePeriodClass rows.
     */
    @GET("getPeriodLRCount/{LCat}/{BudYr}")
    public Call<List<TimePeriodClass>> getPeriodLRCount(
            @Query("LCat") String LCat,
            @Query("BudYr") String BudYr
    );

    /*Excise district level*/
    @GET("getExcDistCCIS/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistCCIS(
            @Query("DistCode") String DistCode
    );

    /**
     * Like getExcDistCCIS above, each district-level endpoint from here on takes a single DistCode
     * and decodes ExciseDistClass, so they differ only in path.
     */
    @GET("getExcDistLRPaymentStatus/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistLRPaymentStatus(
            @Query("DistCode") String DistCode
    );

    @GET("getExcDistESWiseSummary/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistESWiseSummary(
            @Query("DistCode") String DistCode
    );

    @GET("getExcDistPSWiseSummary/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistPSWiseSummary(
            @Query("DistCode") String DistCode
    );

    @GET("getExcDistItemWiseSummary/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistItemWiseSummary(
            @Query("DistCode") String DistCode
    );

    /**
     * Has the same single-DistCode shape as the other district-level reports; only the path
     * selects the offender data.
     */
    @GET("getExcDistOffender/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistOffender(
            @Query("DistCode") String DistCode
    );

    @GET("getExcDistSpotRaid/{DistCode}")
    public Call<List<ExciseDistClass>> getExcDistSpotRaid(
            @Query("DistCode") String DistCode
    );

    /*Excise range level*/
    @GET("getExcRangeCCIS/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getExcRangeCCIS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    /**
     * Each range-level endpoint takes DistCode then RangeCode and decodes ExciseRangeClass; as at
     * district level, only the path differs between them.
     */
    @GET("getExcRangeLRPaymentStatus/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getExcRangeLRPaymentStatus(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    @GET("getExcRangeESWiseSummary/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getExcRangeESWiseSummary(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    @GET("getExcRangeItemWiseSummary/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getExcRangeItemWiseSummary(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    @GET("getExcRangeOffender/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getExcRangeOffender(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    /*Excise circle level*/
    @GET("getExcCircleCCIS/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<ExciseStationClass>> getExcCircleCCIS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /**
     * Circle-level endpoints take three codes and decode ExciseStationClass rather than a circle
     * type.
     */
    @GET("getExcCircleOffender/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<ExciseStationClass>> getExcCircleOffender(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /*Excise police station level*/
    @GET("getExcPStationPSWiseSummary/{DistCode}/{PSCode}")
    public Call<List<PStation_Details>> getExcPStationPSWiseSummary(
            @Query("DistCode") String DistCode,
            @Query("PSCode") String PSCode
    );

    /**
     * Parameterless; the returned FinYearClass rows list financial years.
     */
    @GET("getFinYrLRPaymentStatus")
    public Call<List<FinYearClass>> getFinYrLRPaymentStatus();

    /**
     * Takes DistCode, RangeCode and LcId but no circle code, unlike most licensee lookups above;
     * results decode into LicenseeNameIdClass.
     */
    @GET("getLicenseeLRPaymentStatus/{DistCode}/{RangeCode}/{LcId}")
    public Call<List<LicenseeNameIdClass>> getLicenseeLRPaymentStatus(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("LcId") String LcId
    );

    /**
     * Parameterless; the returned PaymentModeClass rows list payment modes.
     */
    @GET("getPModeLRPaymentStatus")
    public Call<List<PaymentModeClass>> getPModeLRPaymentStatus();

    /*GPS Point*/
    @GET("getDistGPS/{DistCode}")
    public Call<List<ExciseDistClass>> getDistGPS(
            @Query("DistCode") String DistCode
    );

    /**
     * Second step of the GPS-point chain after getDistGPS; each step repeats every code from the
     * steps before it.
     */
    @GET("getRangeGPS/{DistCode}/{RangeCode}")
    public Call<List<ExciseRangeClass>> getRangeGPS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode
    );

    /**
     * Circle codes narrow the result to StationClass rows, the same type that get_gps_station
     * returns.
     */
    @GET("getCircleGPS/{DistCode}/{RangeCode}/{CircleCode}")
    public Call<List<StationClass>> getCircleGPS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode
    );

    /**
     * Adds LcId to the three location codes and decodes the GPSExistEstablishmentClass rows also
     * used by get_gps_existing_establishment.
     */
    @GET("getLicenseeGPS/{DistCode}/{RangeCode}/{CircleCode}/{LcId}")
    public Call<List<GPSExistEstablishmentClass>> getLicenseeGPS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode,
            @Query("LcId") String LcId
    );

    /**
     * Takes the same four codes as getLicenseeGPS, but decodes the location-bearing
     * GPSLicenseeDetailsWithLocationClass type also returned by get_gps_lic_location_map.
     */
    @GET("getLocationGPS/{DistCode}/{RangeCode}/{CircleCode}/{LcId}")
    public Call<List<GPSLicenseeDetailsWithLocationClass>> getLocationGPS(
            @Query("DistCode") String DistCode,
            @Query("RangeCode") String RangeCode,
            @Query("CircleCode") String CircleCode,
            @Query("LcId") String LcId
    );
}
