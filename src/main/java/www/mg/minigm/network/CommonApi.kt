/*
 * Declares the app's Retrofit endpoints. Each returns an RxJava Observable of BaseResponse whose
 * data field is parsed into the bean type in the signature, and no request is sent until the
 * Observable is subscribed. Nearly every call is a POST taking one prebuilt RequestBody, so the
 * caller chooses its encoding and fields; getRecordInfo is the only GET and uploadPic the only
 * multipart call. Paths starting with a slash resolve from the host root of the Retrofit base URL
 * and replace any path the base URL has.
 */
package www.mg.minigm.network

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import www.mg.minigm.bean.BlankE
import www.mg.minigm.bean.DayliList
import www.mg.minigm.bean.GameListBean
import www.mg.minigm.bean.GameReward
import www.mg.minigm.bean.GameTypeBean
import www.mg.minigm.bean.GetUserWithdrawal
import www.mg.minigm.bean.MyIngTask
import www.mg.minigm.bean.NewGetScroll
import www.mg.minigm.bean.NewUserTaskRewardList
import www.mg.minigm.bean.NoticeBean
import www.mg.minigm.bean.PicInfoBean
import www.mg.minigm.bean.RewardBean
import www.mg.minigm.bean.StarActionBeanItem
import www.mg.minigm.bean.TaskIndex
import www.mg.minigm.bean.TaskInfoBean
import www.mg.minigm.bean.TaskRedDot
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.bean.UserInfoBean
import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.bean.VersionBean
import www.mg.minigm.bean.WithdrawalHistoryBean

interface CommonApi {
    /**
     * userInfo, sign, googleLogin, touxiangEdit and userLogin all return a UserInfo payload, so
     * their replies can be handled the same way.
     */
    @POST("/api/index")
    fun userInfo(@Body route: RequestBody): Observable<BaseResponse<UserInfo>>

    @POST("/api/dayli")
    fun sign(@Body route: RequestBody): Observable<BaseResponse<UserInfo>>

    /**
     * These three paths have no leading slash, so Retrofit appends them to the base URL's own path
     * instead of its host root. Their data, like that of user_guide, game2_tixian_welfare and
     * behavior, is typed Any, so no bean is bound to it.
     */
    @POST("heartbeat1")
    fun heartbeat1(@Body route: RequestBody): Observable<BaseResponse<Any>>
    @POST("heartbeat2")
    fun heartbeat2(@Body route: RequestBody): Observable<BaseResponse<Any>>
    @POST("heartbeat3")
    fun heartbeat3(@Body route: RequestBody): Observable<BaseResponse<Any>>

    @POST("/api/login")
    fun googleLogin(@Body route: RequestBody): Observable<BaseResponse<UserInfo>>

    @POST("/api/touxiang_edit")
    fun touxiangEdit(@Body route: RequestBody): Observable<BaseResponse<UserInfo>>
    @POST("/api/tourist_login")
    fun userLogin(@Body route: RequestBody): Observable<BaseResponse<UserInfo>>

    @POST("/api/tx_list")
    fun tx_list(@Body route: RequestBody): Observable<BaseResponse<WithdrawalHistoryBean>>
    @POST("/api/get_user_withdrawal")
    fun get_user_withdrawal(@Body route: RequestBody): Observable<BaseResponse<GetUserWithdrawal>>
    @POST("/api/game_reward")
    fun game_reward(@Body route: RequestBody): Observable<BaseResponse<GameReward>>
    /**
     * Several calls from here on declare data as a List, so such a reply's data is either null or
     * a list, never one bean.
     */
    @POST("/api/game_list")
    fun gameList(@Body route: RequestBody): Observable<BaseResponse<List<GameListBean>>>
    @POST("/api/game_type")
    fun gameType(@Body route: RequestBody): Observable<BaseResponse<List<GameTypeBean>>>

    @POST("/api/dayli_index")
    fun dayliList(@Body route: RequestBody): Observable<BaseResponse<DayliList>>

    @POST("/api/my_task_index")
    fun myTaskIndexList(@Body route: RequestBody): Observable<BaseResponse<List<MyIngTask>>>
    /**
     * Shares MyIngTask with myTaskIndexList.
     */
    @POST("/api/ing_task_index")
    fun ingTaskIndexList(@Body route: RequestBody): Observable<BaseResponse<List<MyIngTask>>>
    /**
     * This path and welfare_index_v1 sit under /game_two rather than /api.
     */
    @POST("/game_two/task_index")
    fun taskIndex(@Body route: RequestBody): Observable<BaseResponse<List<TaskIndex>>>
    /**
     * The id goes out as the id query parameter, URL-encoded by Retrofit, on a path outside the
     * /api prefix.
     */
    @GET("/server/app/enterpriseRecord/getById")
    fun getRecordInfo(@Query("id") id: String): Observable<BaseResponse<BlankE>>
    @POST("/api/setting_info")
    fun setting_info(@Body route: RequestBody): Observable<BaseResponse<UserInfoBean>>
    @POST("/api/version")
    fun version(@Body route: RequestBody): Observable<BaseResponse<VersionBean>>
    @POST("/api/task_red_dot")
    fun task_red_dot(@Body route: RequestBody): Observable<BaseResponse<TaskRedDot>>
    @POST("/api/task_info")
    fun taskInfo(@Body route: RequestBody): Observable<BaseResponse<TaskInfoBean>>
    /**
     * Returns the same GameReward bean as game_reward.
     */
    @POST("/api/task_play")
    fun task_play(@Body route: RequestBody): Observable<BaseResponse<GameReward>>


    @POST("/game_two/welfare_index_v1")
    fun actionList(@Body route: RequestBody): Observable<BaseResponse<List<StarActionBeanItem>>>
    @POST("/api/get_gg_msg")
    fun get_gg_msg(@Body route: RequestBody): Observable<BaseResponse<List<NoticeBean>>>
    @POST("/api/get_scroll_v1")
    fun get_scroll_v1(@Body route: RequestBody): Observable<BaseResponse<List<NewGetScroll>>>
    @POST("/api/minigame_reward")
    fun minigame_reward(@Body route: RequestBody): Observable<BaseResponse<RewardBean>>
    @POST("/api/minigame_user_task_reward")
    fun new_user_task_reward(@Body route: RequestBody): Observable<BaseResponse<List<NewUserTaskRewardList>>>
    /**
     * Returns the same NewGetScroll list as get_scroll_v1.
     */
    @POST("/api/new_get_scroll")
    fun new_get_scroll(@Body route: RequestBody): Observable<BaseResponse<List<NewGetScroll>>>
    @POST("/api/user_video_check")
    fun user_video_check(@Body route: RequestBody): Observable<BaseResponse<UserVideoCheck>>
    @POST("/api/user_guide")
    fun user_guide(@Body route: RequestBody): Observable<BaseResponse<Any>>
    @POST("/api/game2_tixian_welfare")
    fun game2_tixian_welfare(@Body route: RequestBody): Observable<BaseResponse<Any>>
    @POST("/api/article")
    fun article(@Body route: RequestBody): Observable<BaseResponse<NoticeBean>>
    @POST("/api/behavior")
    fun behavior(@Body route: RequestBody): Observable<BaseResponse<Any>>


    @Multipart
    @POST("/api/upload")
    fun uploadPic(
        @Part list: List<MultipartBody.Part>
    ): Observable<BaseResponse<PicInfoBean>>


}
