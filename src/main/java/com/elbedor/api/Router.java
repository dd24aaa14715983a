/*
 * Declares the Retrofit service interface through which the app reaches its gym backend: members,
 * staff, plans, classes, slots, meals, workouts, programs, chat, media and gym settings. Each
 * method maps one call to a relative path under the Retrofit base URL and returns an rx Observable
 * of a typed response. Every method except getVideoDetails sends a secret_token header. Calls that
 * need a signed-in user also send an Authorization header, and almost every call is scoped by a
 * gym_id. The interface holds no state, so callers pass both header values and the gym id on each
 * call. Several methods post to one path and differ only in the keys they send, so the server
 * tells them apart by those keys.
 */
package com.elbedor.api;

import com.elbedor.data.model.YoutubeVideo;
import com.elbedor.data.response.AddGalleryResponse;
import com.elbedor.data.response.AssessmentFieldsResponse;
import com.elbedor.data.response.AssessmentResponse;
import com.elbedor.data.response.BranchDetailsResponse;
import com.elbedor.data.response.BranchResponse;
import com.elbedor.data.response.ChatDetailsResponse;
import com.elbedor.data.response.ChatResponse;
import com.elbedor.data.response.ChatSendResponse;
import com.elbedor.data.response.ClassesDetailsResponse;
import com.elbedor.data.response.ClassesResponse;
import com.elbedor.data.response.ClientsReviewsResp;
import com.elbedor.data.response.CountriesResponse;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.EatResponse;
import com.elbedor.data.response.ExpenseResp;
import com.elbedor.data.response.FreezesResponse;
import com.elbedor.data.response.GalleryDetailsResponse;
import com.elbedor.data.response.GalleryResp;
import com.elbedor.data.response.GymCommentsResponse;
import com.elbedor.data.response.GymReservationResponse;
import com.elbedor.data.response.GymReservationUsersResponse;
import com.elbedor.data.response.GymResponse;
import com.elbedor.data.response.InvitationsResp;
import com.elbedor.data.response.LoginResponse;
import com.elbedor.data.response.MealResponse;
import com.elbedor.data.response.MembershipsRequestsResp;
import com.elbedor.data.response.NewsResp;
import com.elbedor.data.response.NotificationsResponse;
import com.elbedor.data.response.NutritionGeneralResponse;
import com.elbedor.data.response.OfferDetailsResponse;
import com.elbedor.data.response.OfferResponse;
import com.elbedor.data.response.PlansResponse;
import com.elbedor.data.response.ProductResp;
import com.elbedor.data.response.ProgramDetailsResponse;
import com.elbedor.data.response.ProgramsResponse;
import com.elbedor.data.response.ProgressResponse;
import com.elbedor.data.response.QuestionnaireResponse;
import com.elbedor.data.response.RechargeResponse;
import com.elbedor.data.response.ServicesHistoryResponse;
import com.elbedor.data.response.ServicesResponse;
import com.elbedor.data.response.SessionsTransferResp;
import com.elbedor.data.response.SetTokenResponse;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.data.response.StatisticsResponse;
import com.elbedor.data.response.StoryResponse;
import com.elbedor.data.response.SubscriptionResponse;
import com.elbedor.data.response.TermsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.data.response.WorkoutAddResponse;
import com.elbedor.data.response.WorkoutGeneralResponse;
import com.elbedor.data.response.WorkoutResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface Router {

    /**
     * Sends the device notification token under the key token, together with gym_id and user_id. A
     * null notification_token leaves the token field out of the body, while both int ids are
     * always present. setToken posts the same three keys to set_token.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<TokenResponse> logout(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int id, @Field("user_id") int userId, @Field("token") String notification_token);

    /**
     * Sends no Authorization header, unlike calls made after sign-in. The credentials travel as
     * the form fields user_name and password, scoped by gym_id and tagged with lang. The result is
     * parsed as LoginResponse rather than the TokenResponse that most POSTs here return.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponse> customerLogin(@Header("secret_token") String key ,  @Field("lang")String lang , @Field("gym_id") int id, @Field("user_name") String name, @Field("password") String password);

    /**
     * Needs only secret_token and the form fields gym_id and email, so it works without a session.
     * The gym id must already be known. getGymList and getSettingsCode are the calls here that
     * obtain gym data without a gym id or a token.
     */
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<TokenResponse> customerForgetPassword(@Header("secret_token") String key, @Field("gym_id") int id, @Field("email") String email);

    /**
     * Posts both old_password and password to user/reset_password. The user is selected by the
     * Java userId, sent under the key id. customerUserChangePassword sets a password through
     * user/update and sends no old_password at all.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<TokenResponse> customerChangePassword(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int id, @Field("id") int userId, @Field("old_password") String oldPassword, @Field("password") String password, @Field("lang") String lang);

    /**
     * Sends password through the general user/update path with no old password. The record to
     * change is chosen by the id field, and many other methods here post other subsets of fields
     * to this same path.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<TokenResponse> customerUserChangePassword(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int id, @Field("id") int userId, @Field("password") String password, @Field("lang") String lang);

    /**
     * Multipart registration. Each text value is a RequestBody part named by its annotation. The
     * img part carries its own form name, set when the caller built the MultipartBody.Part, and a
     * null img is skipped, so the request can go without a photo. addTrainer, addAdmin and addUser
     * post to the same register path and differ in which parts they include.
     */
    @Multipart
    @POST("register")
    Observable<TokenResponse> register(
               @Header("Authorization") String token,
               @Header("secret_token") String key,
               @Part("gym_id") RequestBody id,
               @Part("name") RequestBody name,
               @Part("email") RequestBody email,
               @Part("user_name") RequestBody user_name,
               @Part("password") RequestBody password,
               @Part("role_id") RequestBody role_id,
               @Part("mobile") RequestBody phone,
               @Part("gender") RequestBody gender,
               @Part("birth_date") RequestBody birthDate,
               @Part("add_member_id") RequestBody addMemberId,
               @Part MultipartBody.Part img);


    /**
     * Form edit of the profile fields on user/update. Passing null for a String leaves that key
     * out of the body, which is not the same as sending an empty value. gender is an int, so it is
     * always sent; with 0 the body carries gender=0.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> updateProfile(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int id,
            @Field("id") int userId,
            @Field("email") String email,
            @Field("name") String name,
            @Field("mobile") String phone,
            @Field("birth_date") String birthDate,
            @Field("gender") int gender,
            @Field("lang") String lang);

    @Multipart
    @POST("user/update")
    Observable<CustomerResponse> updateProfileImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody userId,
            @Part MultipartBody.Part profile_photo);

    /**
     * Sends only is_notification and lang besides the ids, so the other profile fields are left
     * untouched in the request. The int becomes its decimal text, for example 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> allowNotification(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int id,
            @Field("id") int userId,
            @Field("is_notification") int isNotification,
            @Field("lang") String lang);

    /**
     * Same field keys as logout (gym_id, user_id, token) but posted to set_token. The reply is
     * parsed as SetTokenResponse.
     */
    @FormUrlEncoded
    @POST("set_token")
    Observable<SetTokenResponse> setToken(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int id, @Field("user_id") int userId, @Field("token") String notification_token);

    /**
     * Sends wallet as a String, exactly as the caller formatted it, for example "150"; nothing is
     * computed here. removeMemberWallet also writes wallet on user/update, but as an int and
     * together with wallet_object.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> updateMemberPoints(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int id,
            @Field("id") int userId,
            @Field("wallet") String wallet);

    /**
     * The Java parameter named points carries the value under the key sessions_count. No other
     * profile keys are included, so only that field appears in the body.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> updateMemberSessions(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int id,
            @Field("id") int userId,
            @Field("sessions_count") String points);

    //Coin
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> removeMemberWallet(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int id,
            @Field("id") int userId,
            @Field("wallet") int wallet,
            @Field("wallet_object") int walletObject);


    //Gyms
    @GET("gyms?role=0")
    Observable<GymResponse> getGymList(@Header("secret_token") String key, @Query("lang") String lang);

    //Settings
    @GET("gyms/show")
    Observable<SettingsResponse> getSettings(@Header("secret_token") String key, @Query ("id") int id, @Query("gym_id") int gym_id, @Query("lang") String lang);

    /**
     * POSTs a single code field and no gym id, so it is the way to resolve gym settings from a
     * code alone. The reply has the same SettingsResponse type as getSettings.
     */
    @FormUrlEncoded
    @POST("gyms/get_id")
    Observable<SettingsResponse> getSettingsCode(@Header("secret_token") String key,@Field("code") String code);

    /**
     * Lists entries under gyms/branches for one gym_id and parses them as GymResponse, the type
     * getGymList uses. getBranches reads the separate branches path into BranchResponse.
     */
    @GET("gyms/branches")
    Observable<GymResponse> getGymBranchesList(@Header("secret_token") String key, @Query ("gym_id") int id, @Query("lang") String lang);

    /**
     * Public listing: only secret_token is sent, with gym_id and lang as query parameters. There
     * is no paging parameter here.
     */
    @GET("branches")
    Observable<BranchResponse> getBranches(@Header("secret_token") String key, @Query ("gym_id") int id, @Query("lang") String lang);

    /**
     * The value sent under the key id is the Java parameter named evaluationId. It selects the
     * single branch whose details are returned.
     */
    @GET("branches/show")
    Observable<BranchDetailsResponse> getBranchDetails(@Header("secret_token") String key, @Query("gym_id") int id, @Query("id") int evaluationId, @Query("lang") String lang);

    /**
     * Reads the sections path but parses the reply as ServicesResponse. The Team Categories calls
     * create, update and delete under the same sections prefix. page is an int and is always sent.
     */
    @GET("sections")
    Observable<ServicesResponse> getCategories(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("page") int page, @Query("lang") String lang);

    //Users
    @GET("users")
    Observable<UsersResponse> getUsers(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id,  @Query("lang") String lang , @Query("role_id") String role_id, @Query("page") int page, @Query("keyword") String keyword , @Query("limit") int limit);

    /**
     * Here role_id is an int and is always sent, whereas getUsers takes it as a String that can be
     * omitted. A null keyword drops the search term, while limit and page always appear.
     */
    @GET("gyms/expired_users")
    Observable<UsersResponse> getUsersExpired(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("lang") String lang, @Query("role_id") int role_id, @Query("page") int page, @Query("keyword") String keyword, @Query("limit") int limit);

    /**
     * One of three reads of the user path. This one sends both logged_id and the target id.
     * getUserProfile sends only the id, and getUserProfileByMember looks up by member_id instead.
     */
    @GET("user")
    Observable<CustomerResponse> getTeamProfile(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("logged_id") int loggedId, @Query("id") int userId, @Query("lang") String lang);

    /**
     * Reads user by numeric id without a logged_id key. If the caller passes 0 the query still
     * contains id=0, because the int cannot be omitted.
     */
    @GET("user")
    Observable<CustomerResponse> getUserProfile(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("id") int userId, @Query("lang") String lang);

    /**
     * Looks up a user by member_id, a String, instead of the numeric id. A null memberId leaves
     * only gym_id and lang in the query.
     */
    @GET("user")
    Observable<CustomerResponse> getUserProfileByMember(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("member_id") String memberId, @Query("lang") String lang);

    /**
     * Reads user/statistics for one user_id. The reply is parsed into the same StatisticsResponse
     * type that getStatistics and getStatisticsReports use for gym-wide figures.
     */
    @GET("user/statistics")
    Observable<StatisticsResponse> getUserCounts(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("user_id") int userId, @Query("lang") String lang);

    //Gyms Reservations
    @GET("schedule")
    Observable<GymReservationResponse> getGymReservations(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int userId, @Query("time") int time, @Query("section_id") int sectionId);

    /**
     * Books a slot for a user by sending slot_id, date and section_id. cancelReserveGymTime posts
     * exactly the same keys to slots/request-cancel, so a cancel call carries the same three
     * values as the booking it refers to.
     */
    @FormUrlEncoded
    @POST("slots/request")
    Observable<TokenResponse> reserveGymTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int userId,
            @Field("slot_id") int slot_id,
            @Field("date") String date,
            @Field("lang")String lang,
            @Field("section_id") int section_id
    );

    /**
     * Mirror of reserveGymTime with an identical field set. Only the path slots/request-cancel
     * differs.
     */
    @FormUrlEncoded
    @POST("slots/request-cancel")
    Observable<TokenResponse> cancelReserveGymTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int userId,
            @Field("slot_id") int slot_id,
            @Field("date") String date,
            @Field("lang")String lang,
            @Field("section_id") int section_id
    );
    /**
     * Reads gym/capacity, with gym in the singular unlike the gyms/ paths. The date goes under the
     * key day here, while reserveGymTime posts it under date. slot_id and section_id select the
     * slot whose users are listed.
     */
    @GET("gym/capacity")
    Observable<GymReservationUsersResponse> getGymReservationsUsers(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("slot_id") int slot_id, @Query("day") String day, @Query("section_id") int sectionId);

    //Memberships
    @GET("plans")
    Observable<SubscriptionResponse> getSubscriptions(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang);

    /**
     * Same plans path as getSubscriptions plus a user_id query. Because user_id is an int, it is
     * always present in this variant.
     */
    @GET("plans")
    Observable<SubscriptionResponse> getSubscriptionsUser(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int userId, @Query("lang") String lang);


    /**
     * The Java parameter named id is sent as plan_id, and the member goes under user_id. Only
     * these two keys and gym_id make up the body.
     */
    @FormUrlEncoded
    @POST("plans/subscribe")
    Observable<TokenResponse> subscribeMembership(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("plan_id") int id,
            @Field("user_id") int userId
    );

    /**
     * The request being decided goes under id and the plan under plan_id. status is an int that is
     * always sent, so a 0 status is transmitted rather than left out.
     */
    @FormUrlEncoded
    @POST("plans/requests/update")
    Observable<TokenResponse> approveMembership(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("plan_id") int planId,
            @Field("id") int id,
            @Field("status") int status
    );

    /**
     * Writes the membership dates and member_type on user/update for the user in id. A null date
     * string omits that key, so one date can be changed without sending the other.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<CustomerResponse> updateSubscription(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("subscribe_date") String startDate,
            @Field("expire_date") String endDate,
            @Field("member_type") String memberType
    );

    /**
     * status is a String, so passing null removes the status filter from the query entirely. An
     * empty string would still be sent as status=.
     */
    @GET("plans/requests")
    Observable<MembershipsRequestsResp> getMembershipsRequests(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("page") int page, @Query("status") String status,  @Query("lang") String lang);

    //History
    @GET("services/history")
    Observable<ServicesHistoryResponse> getServicesHistoryList(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("page") int page, @Query("lang") String lang);

    /**
     * Same services/history path as getServicesHistoryList but with no user_id key. Because that
     * method's user_id is a String, passing it null yields exactly this request.
     */
    @GET("services/history")
    Observable<ServicesHistoryResponse> getServicesHistoryAllList(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("page") int page, @Query("lang") String lang);

    //Classes
    @GET("classes")
    Observable<ClassesResponse> getAllClasses(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("user_id") int userId, @Query("lang") String lang);

    /**
     * The class is selected by classId, a String sent under id. user_id is also sent, so the reply
     * can be specific to that user.
     */
    @GET("classes/show")
    Observable<ClassesDetailsResponse> getClassesDetails(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym, @Query("user_id") int userId, @Query("id") String classId, @Query("lang") String lang);

    /**
     * classes/history with an int user_id that is always present. getClassesHistoryGeneral reads
     * the same path with no user_id key.
     */
    @GET("classes/history")
    Observable<ServicesHistoryResponse> getClassesHistory(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("page") int page, @Query("lang") String lang);

    //Reports
    @GET("classes/history")
    Observable<ServicesHistoryResponse> getClassesHistoryGeneral(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("page") int page, @Query("lang") String lang);

    /**
     * Date bounds are plain strings. A null start_date or end_date drops that bound from the
     * query. The reply type ExpenseResp is shared with getRevenues.
     */
    @GET("expenses")
    Observable<ExpenseResp> getExpenses(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("page") int page);

    /**
     * Identical parameters and reply type to getExpenses; only the path revenues differs.
     */
    @GET("revenues")
    Observable<ExpenseResp> getRevenues(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("page") int page);

    //Offers
    @GET("offers")
    Observable<OfferResponse> getOffersList(@Header("secret_token") String key, @Query("gym_id") int id,  @Query("lang") String lang, @Query("page") int page);

    /**
     * offer_id is sent under the query key id.
     */
    @GET("offers/show")
    Observable<OfferDetailsResponse> getOfferDetails(@Header("secret_token") String key, @Query("gym_id") int id, @Query("id") int offer_id, @Query("lang") String lang);

    //Eats
    @GET("meals")
    Observable<PlansResponse> getNutritionUser(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("user_id") String user_id, @Query("lang") String lang);

    /**
     * The meal is chosen by meal_id, a String sent under id. user_id is an int and is always sent.
     */
    @GET("meals/show")
    Observable<MealResponse> getMealDetails(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("user_id") int user_id, @Query("id") String meal_id, @Query("lang") String lang);

    /**
     * Creates an entry under eats/create linked to meal_id and returns EatResponse. count, weight
     * and calories are Strings sent verbatim, with no number parsing on this side.
     */
    @FormUrlEncoded
    @POST("eats/create")
    Observable<EatResponse> addMealEat(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("meal_id") int meal_id,
            @Field("name") String name,
            @Field("count") String count,
            @Field("weight") String weight,
            @Field("calories") String calories,
            @Field("desc") String desc);

    /**
     * Same fields as addMealEat plus the entry id, posted to eats/update. A null String leaves
     * that key out.
     */
    @FormUrlEncoded
    @POST("eats/update")
    Observable<EatResponse> editMealEat(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("meal_id") int meal_id,
            @Field("id") int id,
            @Field("name") String name,
            @Field("count") String count,
            @Field("weight") String weight,
            @Field("calories") String calories,
            @Field("desc") String desc);

    /**
     * Posts to eats/delete with the entry id. deletePlan is the call that posts to meals/delete.
     */
    @FormUrlEncoded
    @POST("eats/delete")
    Observable<TokenResponse> deleteMeal(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    /**
     * Multipart create on meals/create_list. days, time and calories are text parts passed through
     * as given. photo_url and img can each be null and are then skipped, so a meal can carry a
     * link, an uploaded image, both or neither.
     */
    @Multipart
    @POST("meals/create_list")
    Observable<MealResponse> addMealList(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody userId,
            @Part("days") RequestBody days,
            @Part("name") RequestBody name,
            @Part("time") RequestBody time,
            @Part("calories") RequestBody calories,
            @Part("desc") RequestBody desc,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part img
    );

    /**
     * Posts the image to meals/update, not nutrition/update. photo_url and the img part are both
     * optional because null parts are skipped.
     */
    @Multipart
    @POST("meals/update")
    Observable<TokenResponse> editNutritionImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part img
    );

    /**
     * Form variant of meals/update for the text fields. photo_url is a plain String here, so no
     * file is uploaded by this call.
     */
    @FormUrlEncoded
    @POST("meals/update")
    Observable<TokenResponse> editMeal(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("name") String name,
            @Field("time") String time,
            @Field("calories") String calories,
            @Field("desc") String desc,
            @Field("photo_url") String photo_url
    );

    /**
     * Removes a meal by id through meals/delete, with only gym_id and id in the body.
     */
    @FormUrlEncoded
    @POST("meals/delete")
    Observable<TokenResponse> deletePlan(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Gallery
    @GET("galleries")
    Observable<GalleryResp> getGallery(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    /**
     * Multipart create of one gallery item from a name part and an img part. The image's form name
     * comes from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("galleries/create")
    Observable<TokenResponse> addGallery(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("name") RequestBody name,
            @Part MultipartBody.Part img
    );

    /**
     * Deletes a gallery item by id. Like the other delete calls here, the body holds only gym_id
     * and id.
     */
    @FormUrlEncoded
    @POST("galleries/delete")
    Observable<TokenResponse> deleteGallery(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //gym services
    @GET("services")
    Observable<ServicesResponse> getServices(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("page") int page, @Query("lang") String lang);

    /**
     * Creates a service with points passed as a String and sent verbatim, for example "20".
     */
    @FormUrlEncoded
    @POST("services/create")
    Observable<TokenResponse> addService(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("name") String name,
            @Field("points") String points);

    /**
     * Updates name and points of the service selected by id. A null String omits that key.
     */
    @FormUrlEncoded
    @POST("services/update")
    Observable<TokenResponse> editService(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("name") String name,
            @Field("points") String points
    );

    /**
     * Deletes a service by id through services/delete.
     */
    @FormUrlEncoded
    @POST("services/delete")
    Observable<TokenResponse> deleteService(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //recharge
    @GET("wallet")
    Observable<RechargeResponse> getRecharge(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("lang") String lang);

    /**
     * Buys the package selected by id for the user in user_id, which is a String. A null userId
     * drops that key from the body.
     */
    @FormUrlEncoded
    @POST("wallet/subscribe")
    Observable<TokenResponse> subscribeRecharge(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("user_id") String userId
    );

    /**
     * Multipart create of a recharge package. price and points are text parts passed as the caller
     * built them.
     */
    @Multipart
    @POST("wallet/create")
    Observable<TokenResponse> addRecharge(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("name") RequestBody name,
            @Part("price") RequestBody price,
            @Part("points") RequestBody points,
            @Part MultipartBody.Part img
    );

    /**
     * Multipart edit with no image part. It still uses multipart, so every value must be wrapped
     * as a RequestBody.
     */
    @Multipart
    @POST("wallet/update")
    Observable<TokenResponse> editRecharge(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("price") RequestBody price,
            @Part("points") RequestBody points
    );

    /**
     * Image-only edit on wallet/update. Only gym_id, id and the img part are sent.
     */
    @Multipart
    @POST("wallet/update")
    Observable<TokenResponse> editRechargeImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * Deletes a recharge package by id through wallet/delete.
     */
    @FormUrlEncoded
    @POST("wallet/delete")
    Observable<TokenResponse> deleteRecharge(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    /**
     * A listing read as a POST. page and lang travel in the form body instead of the query, and
     * the body holds no user_id key.
     */
    @FormUrlEncoded
    @POST("wallet/history")
    Observable<ServicesHistoryResponse> getRechargeHistoryList(@Header("Authorization") String token,@Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("page") int page, @Field("lang") String lang);

    //notifications
    @GET("notifications")
    Observable<NotificationsResponse> getNotificationsList(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("page") int page, @Query("lang") String lang);

    /**
     * member_ids is one String that the caller assembles. No list encoding happens here, so the
     * server receives exactly that text.
     */
    @FormUrlEncoded
    @POST("push_notification")
    Observable<TokenResponse> sendUserMessage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("member_ids") String users_id,
            @Field("title") String title,
            @Field("message") String message
    );

    //Faqs
    @GET("faqs")
    Observable<GalleryResp> getFaqList(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    //News
    @GET("news")
    Observable<GalleryResp> getNews(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    /**
     * Same path and parameters as getNews, but the body is parsed into NewsResp instead of
     * GalleryResp.
     */
    @GET("news")
    Observable<NewsResp> getNewsSlider(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    /**
     * The item is selected by gallery_id, sent under id. The reply is parsed as
     * GalleryDetailsResponse.
     */
    @GET("news/show")
    Observable<GalleryDetailsResponse> getNewsDetails(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("id") int gallery_id, @Query("lang") String lang);

    //Products
    @GET("products")
    Observable<ProductResp> getProducts(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    //sessions transfer
    @FormUrlEncoded
    @POST("sessions/transfer")
    Observable<TokenResponse> transferSessions(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("sender_id") int senderID, @Field("receiver_id") int receiverId, @Field("sessions") String sessions);

    /**
     * Transfer history for one user_id, which is an int and always sent.
     * getTransferredSessionsGeneral reads the same path without that key.
     */
    @GET("sessions/transfers_history")
    Observable<SessionsTransferResp> getTransferredSessions(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("lang") String lang, @Query("page") int page);

    /**
     * Gym-wide form of getTransferredSessions with no user_id in the query.
     */
    @GET("sessions/transfers_history")
    Observable<SessionsTransferResp> getTransferredSessionsGeneral(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    //Assessment
    @GET("assessment/fields")
    Observable<AssessmentFieldsResponse> getAssessmentField(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang);

    /**
     * All answers travel as the single answers String, together with name and comment. No
     * structure is imposed here.
     */
    @FormUrlEncoded
    @POST("assessment")
    Observable<TokenResponse> addUserAssessment(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("answers") String answers,
            @Field("name") String name,
            @Field("comment") String comment);

    /**
     * Lists assessments for the gym without a user key. getAssessmentsUsers adds user_id to the
     * same path.
     */
    @GET("assessments")
    Observable<AssessmentResponse> getAssessments(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang);

    /**
     * user_id is a String, so a null value makes the request identical to getAssessments.
     */
    @GET("assessments")
    Observable<AssessmentResponse> getAssessmentsUsers(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("lang") String lang);

    /**
     * Sends both name and ar_name for the assessment selected by id. Either one is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("assessments/update")
    Observable<TokenResponse> editAssessment(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("name") String name,
            @Field("ar_name") String arName,
            @Field("id") int id
    );

    /**
     * Creates an assessment from name and ar_name under assessments/create.
     */
    @FormUrlEncoded
    @POST("assessments/create")
    Observable<TokenResponse> addAssessment(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("name") String name,
            @Field("ar_name") String arName);

    /**
     * Posts to assessment/delete, in the singular, while create and update use the plural
     * assessments/ prefix.
     */
    @FormUrlEncoded
    @POST("assessment/delete")
    Observable<TokenResponse> deleteAssessment(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Progress
    @GET("inbodies")
    Observable<ProgressResponse> getProgress(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("lang") String lang);

    /**
     * Multipart progress entry with height, weight and bmi as text parts. Nothing is derived here,
     * so bmi is whatever value the caller sends.
     */
    @Multipart
    @POST("inbodies/create")
    Observable<TokenResponse> addProgress(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody user_id,
            @Part("height") RequestBody height,
            @Part("weight") RequestBody weight,
            @Part("bmi") RequestBody bmi,
            @Part("desc") RequestBody desc,
            @Part MultipartBody.Part img
    );

    //assign user to program
    @FormUrlEncoded
    @POST("programs/assign_user")
    Observable<TokenResponse> assignProgramToUser(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("program_id") String program_id,
            @Field("user_id") String users_id,
            @Field("day") String dates,
            @Field("action") int action
    );

    /**
     * Same path and keys as assignProgramToUser except that the dates go under dates instead of
     * day. action is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("programs/assign_user")
    Observable<TokenResponse> assignProgramToUserRange(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("program_id") String program_id,
            @Field("user_id") String users_id,
            @Field("dates") String dates,
            @Field("action") int action
    );

    //Workout
    @GET("exercises")
    Observable<WorkoutResponse> getWorkout(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("lang") String lang);

    //exercise parents
    @Multipart
    @POST("exercises/create_list")
    Observable<TokenResponse> addExerciseList(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody userId,
            @Part("days") RequestBody days,
            @Part("name") RequestBody name,
            @Part("sets") RequestBody sets,
            @Part("repeat") RequestBody repeat,
            @Part("rest") RequestBody rest,
            @Part("weight") RequestBody weight,
            @Part("desc") RequestBody desc,
            @Part("url") RequestBody url,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part img
    );

    //exercise childs
    @Multipart
    @POST("exercises/create_list")
    Observable<TokenResponse> addExerciseChild(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("exercise_id") RequestBody parent_id,
            @Part("user_id") RequestBody userId,
            @Part("days") RequestBody days,
            @Part("name") RequestBody name,
            @Part("sets") RequestBody sets,
            @Part("repeat") RequestBody repeat,
            @Part("rest") RequestBody rest,
            @Part("weight") RequestBody weight,
            @Part("desc") RequestBody desc,
            @Part("url") RequestBody url,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part img
    );

    /**
     * Full exercise edit on exercises/update, including url and photo_url. editExerciseChild posts
     * to the same path but has no url or photo_url keys.
     */
    @FormUrlEncoded
    @POST("exercises/update")
    Observable<TokenResponse> editExercise(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("name") String name,
            @Field("sets")String sets,
            @Field("repeat")String repeat,
            @Field("rest")String rest,
            @Field("weight")String weight,
            @Field("desc") String desc,
            @Field("url") String url,
            @Field("photo_url") String photo_url
    );

    /**
     * Same as editExercise without url and photo_url, so those two keys never appear in this
     * request.
     */
    @FormUrlEncoded
    @POST("exercises/update")
    Observable<TokenResponse> editExerciseChild(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("name") String name,
            @Field("sets")String sets,
            @Field("repeat")String repeat,
            @Field("rest")String rest,
            @Field("weight")String weight,
            @Field("desc") String desc
    );

    /**
     * Multipart image edit of an exercise. Both the photo_url text and the file part are optional
     * and are skipped when null.
     */
    @Multipart
    @POST("exercises/update")
    Observable<TokenResponse> editExerciseImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part profile_photo
    );

    /**
     * Deletes an exercise by id through exercises/delete.
     */
    @FormUrlEncoded
    @POST("exercises/delete")
    Observable<TokenResponse> deleteExercise(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //messages
    @FormUrlEncoded
    @POST("inbox")
    Observable<ChatResponse> getChatList(@Header("Authorization") String token, @Header("secret_token") String key,  @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("offset") int offset, @Field("limit") int limit, @Field("lang") String lang);

    /**
     * Reads one conversation as a POST. logged_id is an int and is always sent, while user_id is a
     * String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("chat")
    Observable<ChatDetailsResponse> getChatMessage(@Header("Authorization") String token, @Header("secret_token") String key,  @Field("gym_id") int gym_id, @Field("logged_id") int logged_id, @Field("user_id") String user_id, @Field("lang") String lang);

    /**
     * Every text value, lang included, travels as a RequestBody part. A null img is skipped, so a
     * text-only message is sent with no file part.
     */
    @Multipart
    @POST("send_message")
    Observable<ChatSendResponse> sendChatMessage(@Header("Authorization") String token, @Header("secret_token") String key, @Part("gym_id") RequestBody gym_id, @Part("sender_id") RequestBody sender_id, @Part("receiver_id") RequestBody receiver_id, @Part("message") RequestBody message, @Part("lang") RequestBody lang,  @Part MultipartBody.Part img);

    //Contact us
    @FormUrlEncoded
    @POST("contact_us")
    Observable<TokenResponse> setMessage( @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("lang") String lang, @Field("name") String name, @Field("email") String email, @Field("mobile") String mobileNumber, @Field("message") String message);

    //question
    @GET("questions")
    Observable<QuestionnaireResponse> getQuestionnaire(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("lang") String lang);

    /**
     * Sends the answer under value. addQuestionnaireList posts to the same path but sends options
     * instead, and editQuestionnaireImage posts there as multipart.
     */
    @FormUrlEncoded
    @POST("question/answer")
    Observable<TokenResponse> addQuestionnaire(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("question_id") int question_id,
            @Field("value") String answers,
            @Field("desc") String desc);

    /**
     * Multipart answer carrying only an image for question_id. It has no value or options part.
     */
    @Multipart
    @POST("question/answer")
    Observable<TokenResponse> editQuestionnaireImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody user_id,
            @Part("question_id") RequestBody question_id,
            @Part MultipartBody.Part img
    );

    /**
     * Same keys as addQuestionnaire except that the answer travels under options instead of value.
     */
    @FormUrlEncoded
    @POST("question/answer")
    Observable<TokenResponse> addQuestionnaireList(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("question_id") int question_id,
            @Field("options") String answers,
            @Field("desc") String desc);

    //Cities
    @GET("cities")
    Observable<CountriesResponse> getCountries(@Header("secret_token") String key, @Query("lang") String lang);

    //Freeze
    @GET("freezes")
    Observable<FreezesResponse> getFreezesList(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("lang") String lang, @Query("page") int page);

    /**
     * The freeze bounds freezStart and freezEnd are strings sent under start_date and end_date.
     */
    @FormUrlEncoded
    @POST("freeze")
    Observable<TokenResponse> freezeMembership(@Header("Authorization") String token,
                                               @Header("secret_token") String key,
                                               @Field("gym_id") int gym_id,
                                               @Field("user_id") int user_id,
                                               @Field("start_date") String freezStart,
                                               @Field("end_date") String freezEnd);

    /**
     * Posts to unfreeze_id with the record's id and the user_id. Both ints are always sent.
     */
    @FormUrlEncoded
    @POST("unfreeze_id")
    Observable<TokenResponse> unfreezeMembership(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("id") int id);

    //Comments
    @GET("gyms/comments")
    Observable<GymCommentsResponse> getGymComments(@Header("Authorization") String token,
            @Header("secret_token") String key,
            @Query("id") int id,
            @Query("gym_id") int gym_id,
            @Query("lang") String lang,
            @Query("page") int page);

    /**
     * Reads clients_reviews by page. page is an int and is always sent, so the first page has to
     * be requested explicitly.
     */
    @GET("clients_reviews")
    Observable<ClientsReviewsResp> getClientsReviews(@Header("Authorization") String token,
            @Header("secret_token") String key,
            @Query("gym_id") int gym_id,
            @Query("lang") String lang,
            @Query("page") int page);

    /**
     * The gym's terms and conditions, one title/desc entry each, in the language lang.
     */
    @GET("terms")
    Observable<TermsResponse> getTerms(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int id, @Query("lang") String lang);


    /**
     * rate is a float turned into text by String.valueOf, so 4f is sent as "4.0" and 3.5f as
     * "3.5". commentGym posts to the same path and adds a comment field.
     */
    @FormUrlEncoded
    @POST("gyms/rate")
    Observable<TokenResponse> rateGym(@Header("Authorization") String token,
                               @Header("secret_token") String key,
                               @Field("gym_id") int gym_id,
                               @Field("user_id") int user_id,
                               @Field("rate") float rate,
                               @Field("lang") String lang);

    /**
     * Same as rateGym plus a comment. A null comment drops that key, which leaves the same request
     * rateGym would send.
     */
    @FormUrlEncoded
    @POST("gyms/rate")
    Observable<TokenResponse> commentGym(@Header("Authorization") String token,
                               @Header("secret_token") String key,
                               @Field("gym_id") int gym_id,
                               @Field("user_id") int user_id,
                               @Field("comment") String comment,
                               @Field("rate") float rate,
                               @Field("lang") String lang);


    //Invitations
    @GET("invitations")
    Observable<InvitationsResp> getInvitationsList(@Header("Authorization") String token,
                                                   @Header("secret_token") String key,
                                                   @Query("gym_id") int gym_id,
                                                   @Query("user_id") int user_id,
                                                   @Query("lang") String lang,
                                                   @Query("page") int page);

    /**
     * Gym-wide invitations with no user_id key, on the same path as getInvitationsList.
     */
    @GET("invitations")
    Observable<InvitationsResp> getInvitationsListGeneral(@Header("Authorization") String token,
                                                   @Header("secret_token") String key,
                                                   @Query("gym_id") int gym_id,
                                                   @Query("lang") String lang,
                                                   @Query("page") int page);

    /**
     * user_id is a String here, so a null value leaves only gym_id and id in the body.
     */
    @FormUrlEncoded
    @POST("invitations/delete")
    Observable<TokenResponse> cancelInvitation(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") String user_id, @Field("id") int id);

    //Statistics
    @GET("gyms/statistics")
    Observable<StatisticsResponse> getStatistics(@Header("Authorization") String token,
            @Header("secret_token") String key,
            @Query("gym_id") int gym_id
    );

    /**
     * Reads report/statistics into the same StatisticsResponse type as getStatistics. No lang is
     * sent.
     */
    @GET("report/statistics")
    Observable<StatisticsResponse> getStatisticsReports(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Query("gym_id") int gym_id
    );

    //Videos
    @GET("videos")
    Observable<GalleryResp> getVideos(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page);

    //Scan
    @FormUrlEncoded
    @POST("invitations/create")
    Observable<TokenResponse> createInvitations(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("guest_name") String guest_name);

    /**
     * Sends only the scanned code besides gym_id; no user id goes with it.
     */
    @FormUrlEncoded
    @POST("invitations/scan")
    Observable<TokenResponse> scanInvitation(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("code") String code);

    /**
     * Posts gym_id, user_id and lang to scan. scanMemberLogin posts the identical keys to
     * scan_coin.
     */
    @FormUrlEncoded
    @POST("scan")
    Observable<TokenResponse> scanMember(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("lang") String lang);

    //Coin
    @FormUrlEncoded
    @POST("scan_coin")
    Observable<TokenResponse> scanMemberLogin(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("lang") String lang);

    /**
     * Daily visitor list paged by page and limit, both ints that are always sent.
     */
    @GET("scan_history")
    Observable<UsersResponse> getDailyVisitors(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page, @Query("limit") int limit);

    /**
     * userId is a String, so a null value makes this the same request as getDailyVisitors.
     */
    @GET("scan_history")
    Observable<UsersResponse> getDailyVisitorUser(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String userId, @Query("lang") String lang, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same field set as requestService, posted to services/refund. is_session is an int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("services/refund")
    Observable<TokenResponse> refundService(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("user_id") String userId,
            @Field("is_session") int isSession);

    /**
     * Same keys as refundService, posted to services/subscribe.
     */
    @FormUrlEncoded
    @POST("services/subscribe")
    Observable<TokenResponse> requestService(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("user_id") String userId,
            @Field("is_session") int isSession);


    //diet
    @GET("nutrition?is_public=0")
    Observable<NutritionGeneralResponse> getNutritionGeneralPrivate(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("name") String name, @Query("created_by") int created_by, @Query("page") int page);

    /**
     * A public read with no Authorization header. meal_id is a String sent under id.
     */
    @GET("nutrition/show")
    Observable<MealResponse> getNutritionGeneralDetails(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("id") String meal_id,  @Query("lang") String lang);

    /**
     * The query string in the path fixes is_public=1. getNutritionGeneralPrivate fixes
     * is_public=0. created_by is an int and always sent, and a null name leaves out the search
     * term.
     */
    @GET("nutrition?is_public=1")
    Observable<NutritionGeneralResponse> getNutritionGeneral(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("name") String name, @Query("created_by") int created_by, @Query("page") int page);

    /**
     * Here is_public is a multipart part chosen by the caller, unlike the listing calls that fix
     * it in the path.
     */
    @Multipart
    @POST("nutrition/create")
    Observable<TokenResponse> addNutritionGeneral(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("is_public") RequestBody is_public,
            @Part("name") RequestBody name,
            @Part("time") RequestBody time,
            @Part("calories") RequestBody calories,
            @Part("desc") RequestBody desc,
            @Part MultipartBody.Part img
    );

    /**
     * Form edit of a nutrition item. is_public is an int, so this call always resends it.
     */
    @FormUrlEncoded
    @POST("nutrition/update")
    Observable<TokenResponse> editNutritionGeneral(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("is_public") int is_public,
            @Field("id") int id,
            @Field("name") String name,
            @Field("time") String time,
            @Field("calories") String calories,
            @Field("desc") String desc
    );

    /**
     * Image-only edit on nutrition/update, with no is_public part.
     */
    @Multipart
    @POST("nutrition/update")
    Observable<TokenResponse> editNutritionGeneralImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * Deletes a nutrition item by id through nutrition/delete.
     */
    @FormUrlEncoded
    @POST("nutrition/delete")
    Observable<TokenResponse> deleteNutritionGeneral(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Workout
    @GET("workouts?is_public=0")
    Observable<WorkoutGeneralResponse> getWorkoutGeneralPrivate(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("name") String name, @Query("created_by") int created_by, @Query("page") int page);

    /**
     * is_public=1 is fixed in the path here, and getWorkoutGeneralPrivate fixes is_public=0, as in
     * the nutrition pair. The two methods differ only in that constant. created_by is always sent
     * and a null name is left out.
     */
    @GET("workouts?is_public=1")
    Observable<WorkoutGeneralResponse> getWorkoutGeneral(@Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("name") String name, @Query("created_by") int created_by, @Query("page") int page);

    /**
     * Multipart workout create. The reply is WorkoutAddResponse rather than TokenResponse, and url
     * and img are skipped when null.
     */
    @Multipart
    @POST("workouts/create")
    Observable<WorkoutAddResponse> addWorkoutGeneral(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("is_public") RequestBody is_public,
            @Part("name") RequestBody name,
            @Part("sets") RequestBody sets,
            @Part("repeat") RequestBody repeat,
            @Part("rest") RequestBody rest,
            @Part("weight") RequestBody weight,
            @Part("desc") RequestBody desc,
            @Part("url") RequestBody url,
            @Part MultipartBody.Part img
    );

    /**
     * Multipart edit with no file part. Every field must still be a RequestBody, and null ones are
     * skipped.
     */
    @Multipart
    @POST("workouts/update")
    Observable<WorkoutAddResponse> editWorkoutGeneral(
    @Header("Authorization") String token,
    @Header("secret_token") String key,
    @Part("gym_id") RequestBody gym_id,
    @Part("is_public") RequestBody is_public,
    @Part("id") RequestBody id,
    @Part("name") RequestBody name,
    @Part("sets") RequestBody sets,
    @Part("repeat") RequestBody repeat,
    @Part("rest") RequestBody rest,
    @Part("weight") RequestBody weight,
    @Part("desc") RequestBody desc,
    @Part("url") RequestBody url
    );

    /**
     * Image-only edit on workouts/update. The file's form name comes from the caller's
     * MultipartBody.Part.
     */
    @Multipart
    @POST("workouts/update")
    Observable<TokenResponse> editWorkoutGeneralImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part profile_photo);

    /**
     * Deletes a workout by id through workouts/delete.
     */
    @FormUrlEncoded
    @POST("workouts/delete")
    Observable<TokenResponse> deleteWorkoutGeneral(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Program
    @GET("programs")
    Observable<WorkoutGeneralResponse> getPrograms(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("keyword") String keyword, @Query("lang") String lang, @Query("page") int page);

    /**
     * The Java details value is sent under the key desc.
     */
    @FormUrlEncoded
    @POST("programs/create")
    Observable<TokenResponse> addProgram(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("name") String name,
            @Field("desc") String details
    );

    /**
     * Updates name and desc of the program in id. A null String omits its key.
     */
    @FormUrlEncoded
    @POST("programs/update")
    Observable<TokenResponse> editProgram(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("name") String name,
            @Field("desc") String details
    );

    /**
     * Deletes a program by id through programs/delete.
     */
    @FormUrlEncoded
    @POST("programs/delete")
    Observable<TokenResponse> deleteProgram(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //program user
    @GET("programs/user_programs")
    Observable<WorkoutResponse> getProgramUserWorkout(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("lang") String lang);

    /**
     * dateUnix is sent as text under date. The reply is ProgramsResponse, not the WorkoutResponse
     * used by getProgramUserWorkout.
     */
    @GET("programs/user_programs_date")
    Observable<ProgramsResponse> getProgramUserWorkoutRange(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") String user_id, @Query("date") String dateUnix, @Query("lang") String lang);

    /**
     * workout_id is a String query, dropped when null.
     */
    @GET("programs/user_workout")
    Observable<ProgramDetailsResponse> getProgramUserWorkoutDetails(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("workout_id") String workout_id, @Query("lang") String lang);

    /**
     * workouts_id is one String sent under workout_id, so several ids have to be joined by the
     * caller. action is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("programs/assign_workout")
    Observable<TokenResponse> assignWorkoutToProgram(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("program_id") String program_id,
            @Field("workout_id") String workouts_id,
            @Field("action") int action
    );

    /**
     * Reads programs/show by a String id.
     */
    @GET("programs/show")
    Observable<ProgramDetailsResponse> getProgramDetails(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("id") String id, @Query("lang") String lang);

    /**
     * Works on user_programs rather than programs. The user program goes under id as a String.
     */
    @FormUrlEncoded
    @POST("user_programs/assign_workout")
    Observable<TokenResponse> assignWorkoutToUserProgram(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") String id,
            @Field("workout_id") String workouts_id,
            @Field("action") int action
    );

    /**
     * Posts to user_programs/delete_workout with the entry id.
     */
    @FormUrlEncoded
    @POST("user_programs/delete_workout")
    Observable<TokenResponse> deleteWorkoutProgramFromUser(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    /**
     * Reads programs/user_programs/show by a String id. This path sits under programs/, unlike the
     * user_programs/ write calls.
     */
    @GET("programs/user_programs/show")
    Observable<ProgramDetailsResponse> getUserProgramDetails(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("id") String id, @Query("lang") String lang);


    /**
     * Full edit on user_programs/update_workout. setTimes is sent under sets, and any null String
     * key is left out.
     */
    @FormUrlEncoded
    @POST("user_programs/update_workout")
    Observable<TokenResponse> editWorkoutToUserProgram(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("name") String name,
            @Field("sets")String setTimes,
            @Field("repeat")String repeat,
            @Field("rest")String rest,
            @Field("weight")String weight,
            @Field("desc") String desc,
            @Field("url") String url,
            @Field("photo_url") String photo_url
    );

    /**
     * Posts only note to user_programs/update_workout, a key the full edit never sends.
     */
    @FormUrlEncoded
    @POST("user_programs/update_workout")
    Observable<TokenResponse> editWorkoutToUserProgramNote(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("note") String note
    );

    /**
     * Multipart image edit on the same update_workout path. photo_url and the file are each
     * optional.
     */
    @Multipart
    @POST("user_programs/update_workout")
    Observable<TokenResponse> editWorkoutToUserProgramImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("photo_url") RequestBody photo_url,
            @Part MultipartBody.Part profile_photo
    );

    /**
     * Sends only start_time for the entry id. editWorkoutToUserProgramEndTime sends end_time the
     * same way.
     */
    @FormUrlEncoded
    @POST("user_programs/update_workout")
    Observable<TokenResponse> editWorkoutToUserProgramStartTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("start_time") String time
    );

    /**
     * Counterpart of the start-time call, sending end_time instead.
     */
    @FormUrlEncoded
    @POST("user_programs/update_workout")
    Observable<TokenResponse> editWorkoutToUserProgramEndTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("end_time") String time
    );


    /**
     * Posts name and desc (from details) to programs/user_programs/update.
     */
    @FormUrlEncoded
    @POST("programs/user_programs/update")
    Observable<TokenResponse> updateProgramUser(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("name") String name,
            @Field("desc") String details
    );

    /**
     * Posts start_time to programs/user_programs_date/update, a different path from the
     * update_workout start-time call.
     */
    @FormUrlEncoded
    @POST("programs/user_programs_date/update")
    Observable<TokenResponse> updateProgramUserStartTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("start_time") String time
    );

    /**
     * Same as updateProgramUserStartTime but sends end_time.
     */
    @FormUrlEncoded
    @POST("programs/user_programs_date/update")
    Observable<TokenResponse> updateProgramUserEndTime(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") String userId,
            @Field("id") int id,
            @Field("end_time") String time
    );

    /**
     * dates is one String posted to programs/update_dates_list. deleteProgramUserDate uses the
     * same path.
     */
    @FormUrlEncoded
    @POST("programs/update_dates_list")
    Observable<TokenResponse> updateProgramUserDate(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("program_id") String program_id,
            @Field("dates") String dates
    );

    /**
     * Same path as updateProgramUserDate, but the value travels under deleted_dates.
     */
    @FormUrlEncoded
    @POST("programs/update_dates_list")
    Observable<TokenResponse> deleteProgramUserDate(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("program_id") String program_id,
            @Field("deleted_dates") String dates
    );

    //Team Categories
    @FormUrlEncoded
    @POST("sections/create")
    Observable<TokenResponse> addCategory(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("name") String name
    );

    /**
     * Renames the section selected by id.
     */
    @FormUrlEncoded
    @POST("sections/update")
    Observable<TokenResponse> editCategory(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("name") String name
    );

    /**
     * Deletes a section by id through sections/delete.
     */
    @FormUrlEncoded
    @POST("sections/delete")
    Observable<TokenResponse> deleteCategory(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Team
    @GET("team/requests")
    Observable<UsersResponse> getTeamRequests(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page, @Query("keyword") String keyword , @Query("limit") int limit);

    /**
     * status is an int and always sent, and there is no keyword. getTeamRequests sends keyword and
     * no status.
     */
    @GET("team/requests")
    Observable<UsersResponse> getTeamRequestsPending(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("page") int page, @Query("status")  int status, @Query("limit") int limit);

    /**
     * Sends package_id and action with the user and team ids.
     */
    @FormUrlEncoded
    @POST("team/request")
    Observable<TokenResponse> subscribeTeam(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("team_id") int team_id, @Field("action") int action, @Field("package_id") int packId, @Field("lang") String lang);

    /**
     * Same path as subscribeTeam, but it sends id instead of package_id.
     */
    @FormUrlEncoded
    @POST("team/request")
    Observable<TokenResponse> subscribeUpdateTeam(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("team_id") int team_id, @Field("id") int id, @Field("action") int action, @Field("lang") String lang);

    //Trainer
    @GET("packages")
    Observable<SubscriptionResponse> getTrainerSubscription(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("team_id") int team_id, @Query("lang") String lang);

    /**
     * packages without team_id; getTrainerSubscription adds team_id to the same path.
     */
    @GET("packages")
    Observable<SubscriptionResponse> getTrainerSubscriptionAll(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang);

    /**
     * team_ids is one String. The parameter named points is sent as sessions_count, and is_active
     * is an int that is always sent.
     */
    @FormUrlEncoded
    @POST("packages/create")
    Observable<TokenResponse> addTrainerSubscription(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("is_active") int is_active,
            @Field("name") String name,
            @Field("duration") String duration,
            @Field("price") String price,
            @Field("desc") String desc,
            @Field("team_ids") String team_ids,
            @Field("sessions_count") String points
    );

    /**
     * Same keys as addTrainerSubscription plus id, posted to packages/update.
     */
    @FormUrlEncoded
    @POST("packages/update")
    Observable<TokenResponse> editTrainerSubscription(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("is_active") int is_active,
            @Field("name") String name,
            @Field("duration") String duration,
            @Field("price") String price,
            @Field("desc") String desc,
            @Field("team_ids") String team_ids,
            @Field("sessions_count") String points
    );

    /**
     * Deletes a package by id through packages/delete.
     */
    @FormUrlEncoded
    @POST("packages/delete")
    Observable<TokenResponse> deleteTrainerSubscription(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //gym sessions
    @FormUrlEncoded
    @POST("trainer_sessions/requests")
    Observable<UsersResponse> getTeamSessionsAdmin(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("lang") String lang, @Field("page") int page, @Field("status")  String status);

    /**
     * Same path as getTeamSessionsAdmin with trainer_id added. A null status drops the filter.
     */
    @FormUrlEncoded
    @POST("trainer_sessions/requests")
    Observable<UsersResponse> getTeamSessionsTrainers(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("trainer_id") int trainer_id, @Field("lang") String lang, @Field("page") int page, @Field("status")  String status);

    /**
     * status is an int sent for the session request in id.
     */
    @FormUrlEncoded
    @POST("trainer_sessions/requests/update")
    Observable<TokenResponse> updateTrainerSession(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("status") int status
    );

    /**
     * time is a String sent verbatim along with the user_id and trainer_id.
     */
    @FormUrlEncoded
    @POST("trainer_sessions/request")
    Observable<TokenResponse> requestTrainerSession(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("trainer_id") int trainer_id,
            @Field("time") String time
    );

    /**
     * Same path as the admin and trainer listings, filtered by user_id instead.
     */
    @FormUrlEncoded
    @POST("trainer_sessions/requests")
    Observable<UsersResponse> getTeamSessionsUsers(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("lang") String lang, @Field("page") int page, @Field("status")  String status);

    //Team Images
    @FormUrlEncoded
    @POST("user_images/delete")
    Observable<TokenResponse> deleteTrainerGallery(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("user_id") int user_id, @Field("id") int id);

    /**
     * The reply is AddGalleryResponse. The user is sent as a text part together with the photo.
     */
    @Multipart
    @POST("user_images/create")
    Observable<AddGalleryResponse> addTrainerGallery(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part profile_photo
    );

    //Stories
    @GET("stories")
    Observable<StoryResponse> getStories(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("user_id") int user_id, @Query("page") int page);

    /**
     * A null img or desc is skipped, so a story can go with only the ids.
     */
    @Multipart
    @POST("stories/create")
    Observable<TokenResponse> addStory(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("user_id") RequestBody user_id,
            @Part("desc") RequestBody desc,
            @Part MultipartBody.Part img
    );

    /**
     * Marks story_id as seen for user_id.
     */
    @FormUrlEncoded
    @POST("stories/see")
    Observable<TokenResponse> seeStory(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id, @Field("user_id") int user_id, @Field("story_id") int story_id);

    //Videos
    @FormUrlEncoded
    @POST("videos/create")
    Observable<TokenResponse> addVideo(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("url") String url,
            @Field("name") String name,
            @Field("desc") String desc,
            @Field("duration") String duration,
            @Field("image_url") String image_url
    );

    /**
     * Deletes a video by id through videos/delete.
     */
    @FormUrlEncoded
    @POST("videos/delete")
    Observable<TokenResponse> deleteVideos(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    /**
     * The one method with no secret_token header. The path fixes format=json, the url query is
     * appended, and the path is resolved against the base URL of the Retrofit instance that builds
     * this interface.
     */
    @GET("oembed?format=json")
    Observable<YoutubeVideo> getVideoDetails(@Query("url") String url);

    //Gyms
    @Multipart
    @POST("gyms/create")
    Observable<SettingsResponse> addGym(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("email") RequestBody email,
            @Part("en_name") RequestBody en_name,
            @Part("ar_name") RequestBody ar_name,
            @Part("en_about") RequestBody en_about,
            @Part("ar_about") RequestBody ar_about,
            @Part("en_address") RequestBody en_address,
            @Part("ar_address") RequestBody ar_address,
            @Part("en_story") RequestBody en_story,
            @Part("ar_story") RequestBody ar_story,
            @Part("capacity") RequestBody capacity,
            @Part("facebook") RequestBody facebook,
            @Part("twitter") RequestBody twitter,
            @Part("youtube") RequestBody youtube,
            @Part("instagram") RequestBody instagram,
            @Part("whats") RequestBody whats,
            @Part("coin_login") RequestBody coin_login,
            @Part("city_id") RequestBody countryId,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part MultipartBody.Part media);

    /**
     * The longitude goes under the key long here, while addGym and updateGymLocation use lng.
     */
    @Multipart
    @POST("branches/create")
    Observable<TokenResponse> addBranch(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("name") RequestBody fullName,
            @Part("address") RequestBody address,
            @Part("mobile") RequestBody phone,
            @Part("lat") RequestBody lat,
            @Part("long") RequestBody lng,
            @Part MultipartBody.Part img
    );

    /**
     * Text edit of a branch as multipart with no file part. The longitude again goes under long.
     */
    @Multipart
    @POST("branches/update")
    Observable<TokenResponse> editBranch(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody branch_id,
            @Part("name") RequestBody fullName,
            @Part("address") RequestBody address,
            @Part("mobile") RequestBody phone,
            @Part("lat") RequestBody lat,
            @Part("long") RequestBody lng
    );

    /**
     * Image-only edit on branches/update.
     */
    @Multipart
    @POST("branches/update")
    Observable<TokenResponse> editBranchImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody branch_id,
            @Part MultipartBody.Part img
    );

    /**
     * The branch is branch_id, sent under id.
     */
    @FormUrlEncoded
    @POST("branches/delete")
    Observable<TokenResponse> deleteBranch(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int id,@Field("id") int branch_id);

    /**
     * updateGymImage has the same path, annotations and types. The two requests differ only in the
     * img part, including the form name the caller gave it.
     */
    @Multipart
    @POST("gyms/update")
    Observable<TokenResponse> updateGymCover(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody gym_id,
            @Part MultipartBody.Part img
    );

    /**
     * Same request shape as updateGymCover.
     */
    @Multipart
    @POST("gyms/update")
    Observable<TokenResponse> updateGymImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody gym_id,
            @Part MultipartBody.Part img
    );

    /**
     * Text edit on gyms/update. Any null String drops its key, so only the supplied fields are
     * sent.
     */
    @FormUrlEncoded
    @POST("gyms/update")
    Observable<SettingsResponse> updateGym(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("email") String email,
            @Field("en_name") String en_name,
            @Field("ar_name") String ar_name,
            @Field("en_about") String en_about,
            @Field("ar_about") String ar_about,
            @Field("en_address") String en_address,
            @Field("ar_address") String ar_address,
            @Field("en_story") String en_story,
            @Field("ar_story") String ar_story,
            @Field("capacity") String capacity,
            @Field("facebook") String facebook,
            @Field("twitter") String twitter,
            @Field("youtube") String youtube,
            @Field("instagram") String instagram,
            @Field("whats") String whats,
            @Field("lang") String lang,
            @Field("coin_login") String coin_login

    );

    /**
     * Sends only lat and lng as Strings on gyms/update.
     */
    @FormUrlEncoded
    @POST("gyms/update")
    Observable<SettingsResponse> updateGymLocation(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("lang") String lang
    );

    /**
     * Changes the number in the record id, sent under the key phone.
     */
    @FormUrlEncoded
    @POST("mobiles/update")
    Observable<TokenResponse> updateGymMobile(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("phone") String mobile
    );

    /**
     * Creates a number under mobiles/create, sent under phone.
     */
    @FormUrlEncoded
    @POST("mobiles/create")
    Observable<TokenResponse> addGymMobile(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("phone") String mobile
    );

    /**
     * Deletes a number by id through mobiles/delete.
     */
    @FormUrlEncoded
    @POST("mobiles/delete")
    Observable<TokenResponse> deleteGymMobile(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //Gyms Reservations Weekly
    @FormUrlEncoded
    @POST("slots/create")
    Observable<TokenResponse> addGymSlots(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("from") String from,
            @Field("to") String to,
            @Field("time") int time,
            @Field("section_id") int section_id
    );

    /**
     * from and to are Strings, while time and section_id are ints that are always sent.
     */
    @FormUrlEncoded
    @POST("slots/update")
    Observable<TokenResponse> updateGymSlots(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("from") String from,
            @Field("to") String to,
            @Field("time") int time,
            @Field("section_id") int section_id
    );

    /**
     * Besides id, the body also carries section_id.
     */
    @FormUrlEncoded
    @POST("slots/delete")
    Observable<TokenResponse> deleteGymSlots(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id,@Field("section_id") int section_id);

    //add trainer
    @Multipart
    @POST("register")
    Observable<TokenResponse> addTrainer(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("role_id") RequestBody role_id,
            @Part("mobile") RequestBody mobile,
            @Part("position") RequestBody position,
            @Part("gender") RequestBody gender,
            @Part("birth_date") RequestBody birthDate,
            @Part("user_name") RequestBody userName,
            @Part MultipartBody.Part img

    );

    /**
     * Same path, key set and types as getUsers, so equal values send the same request.
     */
    @GET("users")
    Observable<UsersResponse> getTeams(@Header("Authorization") String token, @Header("secret_token") String key, @Query("gym_id") int gym_id, @Query("lang") String lang, @Query("role_id") String role_id, @Query("page") int page, @Query("keyword") String keyword, @Query("limit") int limit);

    /**
     * Multipart profile edit with no file part. bio and position are parts that updateProfile
     * lacks.
     */
    @Multipart
    @POST("user/update")
    Observable<TokenResponse> editTeam(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("id") RequestBody userId,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("mobile") RequestBody phone,
            @Part("position") RequestBody position,
            @Part("gender") RequestBody gender,
            @Part("birth_date") RequestBody birthDate,
            @Part("bio") RequestBody bio,
            @Part("user_name") RequestBody userName
    );

    /**
     * Posts to user/delete with the record id.
     */
    @FormUrlEncoded
    @POST("user/delete")
    Observable<TokenResponse> deleteTeam(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //add admin
    @Multipart
    @POST("register")
    Observable<TokenResponse> addAdmin(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("user_name") RequestBody user_name,
            @Part("password") RequestBody password,
            @Part("role_id") RequestBody role_id,
            @Part("mobile") RequestBody phone,
            @Part("gender") RequestBody gender,
            @Part("birth_date") RequestBody birthDate,
            @Part MultipartBody.Part img

    );

    //add member
    @Multipart
    @POST("register")
    Observable<TokenResponse> addUser(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("user_name") RequestBody user_name,
            @Part("member_id") RequestBody member_id,
            @Part("password") RequestBody password,
            @Part("role_id") RequestBody role_id,
            @Part("mobile") RequestBody phone,
            @Part("gender") RequestBody gender,
            @Part("birth_date") RequestBody birthDate,
            @Part("subscribe_date") RequestBody subscribeDate,
            @Part("expire_date") RequestBody expireDate,
            @Part("member_type") RequestBody memberType,
            @Part MultipartBody.Part img
    );

    //classes
    @Multipart
    @POST("classes/create")
    Observable<TokenResponse> addClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("is_active") RequestBody is_active,
            @Part("team_id") RequestBody team_id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("price") RequestBody price,
            @Part("duration") RequestBody duration,
            @Part("capacity") RequestBody count,
            @Part("date") RequestBody date,
            @Part("time") RequestBody from,
            @Part MultipartBody.Part img
    );

    /**
     * count is sent as capacity and from as time. There is no image part in this edit.
     */
    @Multipart
    @POST("classes/update")
    Observable<TokenResponse> editClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("is_active") RequestBody is_active,
            @Part("team_id") RequestBody team_id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("price") RequestBody price,
            @Part("duration") RequestBody duration,
            @Part("capacity") RequestBody count,
            @Part("date") RequestBody date,
            @Part("time") RequestBody from
    );

    /**
     * Image-only edit on classes/update.
     */
    @Multipart
    @POST("classes/update")
    Observable<TokenResponse> editClassImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part profile_photo
    );

    /**
     * The body includes user_id besides the class id.
     */
    @FormUrlEncoded
    @POST("classes/delete")
    Observable<TokenResponse> deleteClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("id") int id
    );

    /**
     * Same keys, types and path as cancelClass. The request differs only by the action value the
     * caller passes.
     */
    @FormUrlEncoded
    @POST("classes/book")
    Observable<TokenResponse> ApproveBookClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("id") int id,
            @Field("class_id") int class_id,
            @Field("action") int action
    );

    /**
     * Identical request shape to ApproveBookClass.
     */
    @FormUrlEncoded
    @POST("classes/book")
    Observable<TokenResponse> cancelClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("id") int id,
            @Field("class_id") int class_id,
            @Field("action") int action
    );

    /**
     * Same path as the other two but without id, so only class_id and action describe the booking.
     */
    @FormUrlEncoded
    @POST("classes/book")
    Observable<TokenResponse> bookClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("user_id") int user_id,
            @Field("class_id") int class_id,
            @Field("action") int action
    );

    /**
     * member_id is a String, and a null value drops it.
     */
    @FormUrlEncoded
    @POST("classes/attend")
    Observable<TokenResponse> attendClass(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("class_id") int class_id,
            @Field("member_id") String member_id
    );

    //offers
    @Multipart
    @POST("offers/create")
    Observable<TokenResponse> addOffer(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("is_active") RequestBody is_active,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("expire_date") RequestBody duration,
            @Part("url") RequestBody url,
            @Part MultipartBody.Part img
    );

    /**
     * Image-only edit on offers/update.
     */
    @Multipart
    @POST("offers/update")
    Observable<TokenResponse> editOfferImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * duration is sent as expire_date. There is no file part in this edit.
     */
    @Multipart
    @POST("offers/update")
    Observable<TokenResponse> editOffer(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("is_active") RequestBody is_active,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("expire_date") RequestBody duration,
            @Part("url") RequestBody url
    );

    /**
     * Deletes an offer by id through offers/delete.
     */
    @FormUrlEncoded
    @POST("offers/delete")
    Observable<TokenResponse> deletedOffer(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //news
    @Multipart
    @POST("news/create")
    Observable<TokenResponse> addNews(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("is_active") RequestBody is_active,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("url") RequestBody url,
            @Part MultipartBody.Part img
    );

    /**
     * Image-only edit on news/update.
     */
    @Multipart
    @POST("news/update")
    Observable<TokenResponse> editNewsImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * Text edit of a news item as multipart with no file part.
     */
    @Multipart
    @POST("news/update")
    Observable<TokenResponse> editNews(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("is_active") RequestBody is_active,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("url") RequestBody url
    );

    /**
     * Deletes a news item by id through news/delete.
     */
    @FormUrlEncoded
    @POST("news/delete")
    Observable<TokenResponse> deleteNews(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //faqs
    @Multipart
    @POST("faqs/create")
    Observable<TokenResponse> addFaq(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part MultipartBody.Part img
    );

    /**
     * Image-only edit on faqs/update.
     */
    @Multipart
    @POST("faqs/update")
    Observable<TokenResponse> editFaqImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * Edits name and desc only; null parts are skipped.
     */
    @Multipart
    @POST("faqs/update")
    Observable<TokenResponse> editFaq(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc
    );

    /**
     * Deletes an FAQ entry by id through faqs/delete.
     */
    @FormUrlEncoded
    @POST("faqs/delete")
    Observable<TokenResponse> deleteFaq(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //product
    @Multipart
    @POST("products/create")
    Observable<TokenResponse> addProduct(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("price") RequestBody price,
            @Part("price_after") RequestBody price_after,
            @Part("discount") RequestBody discount,
            @Part MultipartBody.Part img
    );

    /**
     * Image-only edit on products/update.
     */
    @Multipart
    @POST("products/update")
    Observable<TokenResponse> editProductImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * price, price_after and discount are sent as given. Nothing here derives one of them from the
     * others.
     */
    @Multipart
    @POST("products/update")
    Observable<TokenResponse> editProduct(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("desc") RequestBody desc,
            @Part("price") RequestBody price,
            @Part("price_after") RequestBody price_after,
            @Part("discount") RequestBody discount
    );

    /**
     * Deletes a product by id through products/delete.
     */
    @FormUrlEncoded
    @POST("products/delete")
    Observable<TokenResponse> deleteProduct(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

    //plans
    @Multipart
    @POST("plans/create")
    Observable<TokenResponse> addSubscription(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("type") RequestBody type,
            @Part("name") RequestBody name,
            @Part("price") RequestBody price,
            @Part("desc") RequestBody desc,
            @Part("duration") RequestBody duration,
            @Part("freeze") RequestBody freeze,
            @Part("invitations") RequestBody invitations,
            @Part("sessions") RequestBody sessions,
            @Part MultipartBody.Part img
    );

    /**
     * Image-only edit on plans/update.
     */
    @Multipart
    @POST("plans/update")
    Observable<TokenResponse> editSubscriptionImage(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Part("gym_id") RequestBody gym_id,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part img
    );

    /**
     * Form edit with no type key, unlike addSubscription, which sends type.
     */
    @FormUrlEncoded
    @POST("plans/update")
    Observable<TokenResponse> editSubscription(
            @Header("Authorization") String token,
            @Header("secret_token") String key,
            @Field("gym_id") int gym_id,
            @Field("id") int id,
            @Field("name") String name,
            @Field("price") String price,
            @Field("desc") String desc,
            @Field("duration") String duration,
            @Field("freeze") String freeze,
            @Field("invitations") String invitations,
            @Field("sessions") String sessions
    );

    /**
     * Deletes a plan by id through plans/delete.
     */
    @FormUrlEncoded
    @POST("plans/delete")
    Observable<TokenResponse> deleteSubscription(@Header("Authorization") String token, @Header("secret_token") String key, @Field("gym_id") int gym_id,@Field("id") int id);

}
