/*
 * Declares the Retrofit endpoints behind the user's own account area: profile and password edits,
 * addresses, collections, orders, withdrawals, phone rebinding and message lists. Each method only
 * builds a Call. No request goes out until the caller executes or enqueues it, and the response
 * body is then converted into the declared type. Nearly every method takes the uid and ucode pair,
 * and the caller must pass it on each call because the interface keeps no state. Several endpoints
 * are declared more than once with different response types, so the method chosen decides how the
 * same server response is parsed.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.Answer;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Course;
import com.melretia.yida.bean.FictitiousDetail;
import com.melretia.yida.bean.FristDummyWaitPay;
import com.melretia.yida.bean.FristOrder;
import com.melretia.yida.bean.FristWaitPay;
import com.melretia.yida.bean.InformationMsg;
import com.melretia.yida.bean.LectureData;
import com.melretia.yida.bean.Mark;
import com.melretia.yida.bean.Messages;
import com.melretia.yida.bean.MyAccountList;
import com.melretia.yida.bean.MyCollection;
import com.melretia.yida.bean.MyComment;
import com.melretia.yida.bean.MyDrawAccount;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.MyFollow;
import com.melretia.yida.bean.MyPropose;
import com.melretia.yida.bean.MyRequire;
import com.melretia.yida.bean.OrganzationData;
import com.melretia.yida.bean.OrganzationName;
import com.melretia.yida.bean.Publishing;
import com.melretia.yida.bean.Require;
import com.melretia.yida.bean.RequireReceice;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.bean.TrainWaitPay;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.WaitAnswer;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at run time. Paths without a leading slash are resolved
 * against the base URL of the Retrofit instance that creates it.
 */
public interface MyService {
    
    /**
     * Declared as User rather than a BaseBean wrapper, so the whole response body is converted
     * into User.
     */
    @GET("api/user/info")
    Call<User> checkInformation(@Query("uid") String uid, @Query("ucode") String ucode);

    /**
     * sex is an int and goes into the query as its decimal text. The String arguments are sent as
     * given, and Retrofit leaves out any query parameter whose value is null.
     */
    @GET("api/user/edit")
    Call<BaseBean<String>> alterBaseInformation(@Query("uid") String uid, @Query("ucode") String ucode, @Query("nickname") String nickName, @Query("sign") String sign, @Query("sex") int sex);

    @GET("api/user/editpwd")
    Call<BaseBean<String>> alterPassWord(@Query("uid") String uid, @Query("ucode") String ucode, @Query("oldpwd") String oldPwd, @Query("newpwd") String newPwd);

    /**
     * Multipart POST in which each map entry becomes one part named by its key. The caller must
     * therefore build every form field, the image included, as a RequestBody in the map.
     */
    @Multipart
    @POST("api/user/avator")
    Call<BaseBean<String>> alterAvator(@PartMap Map<String, RequestBody> parms);

    @GET("api/user/addrlist")
    Call<AddressManage> addressList(@Query("uid") String uid, @Query("ucode") String ucode);

    /**
     * Takes the same fields as addNewAddress plus addrid, which picks the stored address to
     * overwrite. isdefault is sent as an int flag.
     */
    @GET("api/user/addredit")
    Call<BaseBean<String>> editorAddress(@Query("uid") String uid, @Query("ucode") String ucode, @Query("addrid") String addrid, @Query("uname") String uname, @Query("mobile") String mobile, @Query("area") String area, @Query("detail") String detail, @Query("isdefault") int isdefault);

    @GET("api/user/addrdel")
    Call<BaseBean<String>> deleteAddress(@Query("uid") String uid, @Query("ucode") String ucode, @Query("addrid") String addrid);

    @GET("api/user/addradd")
    Call<BaseBean<String>> addNewAddress(@Query("uid") String uid, @Query("ucode") String ucode, @Query("uname") String uname, @Query("mobile") String mobile, @Query("area") String area, @Query("detail") String detail, @Query("isdefault") int isdefault);

    @GET("api/user/addrdef")
    Call<BaseBean<String>> setDefalut(@Query("uid") String uid, @Query("ucode") String ucode, @Query("addrid") String addrid);

    /**
     * The five mycollect methods call the same URL with the same parameters and differ only in the
     * element type of ResultList. The type value passed has to match the method used, because the
     * body is parsed into that method's element class whatever type asked for.
     */
    @GET("api/user/mycollect")
    Call<ResultList<MyCollection>> myCollectionPro(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") int type);

    @GET("api/user/mycollect")
    Call<ResultList<Course>> myCollectionCour(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") int type);

    @GET("api/user/mycollect")
    Call<ResultList<Require>> myCollectionRequire(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") int type);

    @GET("api/user/mycollect")
    Call<ResultList<Answer>> myCollectionAnswer(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") int type);

    @GET("api/user/mycollect")
    Call<ResultList<Mark>> myCollectionMark(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") int type);

    @GET("api/user/mydemand")
    Call<ResultList<MyRequire>> myRequire(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/user/mycommentque")
    Call<ResultList<MyComment>> myComment(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/user/myaskque")
    Call<ResultList<MyPropose>> myPropose(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/user/myfollow")
    Call<ResultList<MyFollow>> myFollow(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    /**
     * Calls the same endpoint with the same parameters as NeedBarService.cancelCollect.
     */
    @GET("api/demand/cancelcollect")
    Call<BaseBean<String>> delCourseRequire(@Query("uid") String uid, @Query("ucode") String ucode, @Query("did") String did);

    /**
     * Sends exactly the same request as delcollectPro further down.
     */
    @GET("api/course/cancelcollect")
    Call<BaseBean<String>> delCourseColl(@Query("uid") String uid, @Query("ucode") String ucode, @Query("cid") String cid);

    @GET("api/common/msgs")
    Call<Messages> myMessage(@Query("uid") String uid, @Query("ucode") String ucode);

    /**
     * Overloaded with the no-argument myAccount below, which calls a different endpoint. Java
     * picks the version by argument list, so leaving out the arguments changes the request
     * entirely.
     */
    @GET("api/user/accountlog")
    Call<MyAccountList> myAccount(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/score/myexchange")
    Call<ResultList<MyExchangeList>> myExchageRecord(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/user/authtchinfo")
    Call<LectureData> lectureData(@Query("uid") String uid,@Query("ucode") String ucode);

    /**
     * Takes no parameters, so neither uid nor ucode is sent.
     */
    @GET("api/organize/orgs")
    Call<BaseBean<List<OrganzationName>>> lectureOrganzation();

    @Multipart
    @POST("api/user/authteacher")
    Call<BaseBean<String>> authLecture(@PartMap Map<String, RequestBody> parms);

    /**
     * Declared with a raw BaseBean, so the converter has no element type for the payload and the
     * caller receives it untyped.
     */
    @Multipart
    @POST("api/course/addcomment")
    Call<BaseBean> coursePublish(@PartMap Map<String, RequestBody> parms);

    @GET("api/course/cancelcollect")
    Call<BaseBean<String>> delcollectPro(@Query("uid") String uid, @Query("ucode") String ucode, @Query("cid") String cid);

    @GET("api/expert/cancelcollect")
    Call<BaseBean<String>> deleteAnswer(@Query("uid") String uid, @Query("ucode") String ucode, @Query("qid") String qid);

    /**
     * Calls the same endpoint with the same parameters as RankingListService.cancelCollect.
     */
    @GET("api/shop/cancelcollect")
    Call<BaseBean<String>> deleteMark(@Query("uid") String uid, @Query("ucode") String ucode, @Query("sid") String sid);

    @GET("api/demand/deldemand")
    Call<BaseBean<String>> deleteRequire(@Query("uid") String uid, @Query("ucode") String ucode, @Query("did") String did);

    @Multipart
    @POST("api/demand/editdemand")
    Call<BaseBean<String>> editorRequire(@PartMap Map<String, RequestBody> parms);

    /**
     * Returns the list of strings inside BaseBean and sends no query parameters.
     */
    @GET("api/common/banks")
    Call<BaseBean<List<String>>> myAccount();

    @GET("api/common/feedback")
    Call<BaseBean<String>> feedBack(@Query("uid") String uid, @Query("ucode") String ucode, @Query("phone") String phone, @Query("txt") String text);

    /**
     * Confirms receipt under api/score, a different route from confirmOrder, which uses api/order.
     */
    @GET("api/score/receive")
    Call<BaseBean<String>> confrimReceiveGood(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid);

    @GET("api/demand/enddemand")
    Call<BaseBean<String>> endRequire(@Query("uid") String uid, @Query("ucode") String ucode, @Query("did") String did);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other entries here.
     */
    @Multipart
    @POST("/api/user/authorgnize")
    Call<BaseBean<String>> organzationAuth(@PartMap Map<String, RequestBody> parms);

    @GET("api/user/authorginfo")
    Call<OrganzationData> organzationData(@Query("uid") String uid, @Query("ucode") String ucode);

    /**
     * orderList sends type and page. searchOrderList below uses the same route but sends title
     * instead of type.
     */
    @GET("api/order/lists")
    Call<ResultList<FristOrder>> orderList(@Query("uid") String uid, @Query("ucode") String ucode, @Query("type") int type, @Query("page") int page);

    @GET("api/order/lists")
    Call<ResultList<FristOrder>> searchOrderList(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("title") String title);

    @GET("api/order/delete")
    Call<BaseBean<String>> delOrder(@Query("uid") String uid, @Query("ucode") String ucode, @Query("orderid") String orderid);

    @GET("api/order/receive")
    Call<BaseBean<String>> confirmOrder(@Query("uid") String uid, @Query("ucode") String ucode, @Query("orderid") String orderid);

    @GET("api/order/cancel")
    Call<BaseBean<String>> cancelsOrder(@Query("uid") String uid, @Query("ucode") String ucode, @Query("orderid") String orderid);

    @GET("api/user/setdrawaccount")
    Call<BaseBean<String>> setdrawaccount(@Query("uid") String uid, @Query("ucode") String ucode, @Query("bankname") String bankname, @Query("branchname") String branchname, @Query("rname") String rname, @Query("cardcode") String cardcode);

    @GET("api/user/drawaccount")
    Call<BaseBean<MyDrawAccount>> myDrawaccount(@Query("uid") String uid, @Query("ucode") String ucode);

    /**
     * amount is a double that Retrofit writes with toString, so 50 goes out as 50.0 and 0.1 + 0.2
     * goes out as 0.30000000000000004. recleftMoneyNew takes the amount as a String instead.
     * payway is an int here.
     */
    @GET("api/user/accountdraw")
    Call<BaseBean<String>> recleftMoney(@Query("uid") String uid, @Query("ucode") String ucode, @Query("amount") double amount, @Query("payway") int payway, @Query("bankname") String bankname, @Query("branchname") String branchname, @Query("rname") String rname, @Query("cardcode") String cardcode);

    /**
     * Pages through the applications for one demand, identified by did. The applyid values from
     * these entries are what recordRecieve takes.
     */
    @GET("api/demand/applylist")
    Call<ResultList<RequireReceice>> requirerRecieve(@Query("uid") String uid, @Query("ucode") String ucode, @Query("did") String did, @Query("page") int page);

    @GET("api/demand/adoptuser")
    Call<BaseBean<String>> recordRecieve(@Query("uid") String uid, @Query("ucode") String ucode, @Query("applyid") String applyid);

    @GET("api/order/notice")
    Call<BaseBean<String>> remindSendGood(@Query("uid") String uid, @Query("ucode") String ucode, @Query("orderid") String orderid);

    /**
     * type comes before page in the parameter list, the reverse of the collection queries.
     * Positional callers must keep that order.
     */
    @GET("api/demand/mylists")
    Call<ResultList<Publishing>> messagePublish(@Query("uid") String uid, @Query("ucode") String ucode, @Query("type") int type,@Query("page") int page);

    @Multipart
    @POST("api/demand/publish")
    Call<BaseBean<String>> publishRequire(@PartMap Map<String, RequestBody> parms);

    /**
     * waitQuestion and waitQuestioned parse into the same WaitAnswer element type but call
     * different endpoints.
     */
    @GET("api/expert/waitlist")
    Call<ResultList<WaitAnswer>> waitQuestion(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    @GET("api/expert/answerlist")
    Call<ResultList<WaitAnswer>> waitQuestioned(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page);

    /**
     * type is a String here, while the other list queries in this interface take an int.
     */
    @GET("api/common/msglist")
    Call<ResultList<SignInReminde>> messgeDetail(@Query("uid") String uid, @Query("ucode") String ucode, @Query("page") int page, @Query("type") String type);

    /**
     * indentifyNew and indentifyOld send only the phone number, with no uid or ucode. The matching
     * editphone2 and editphone1 calls carry the session pair together with the vcode.
     */
    @GET("api/user/chgbindnewsend")
    Call<BaseBean<String>> indentifyNew(@Query("phone") String phone);

    @GET("api/user/editphone2")
    Call<BaseBean<String>> indentifyNewTest(@Query("uid") String uid, @Query("ucode") String ucode, @Query("phone") String phone, @Query("vcode") String vcode);

    @GET("api/user/chgbindoldsend")
    Call<BaseBean<String>> indentifyOld(@Query("phone") String phone);

    @GET("api/user/editphone1")
    Call<BaseBean<String>> indentifyOldTest(@Query("uid") String uid, @Query("ucode") String ucode, @Query("phone") String phone, @Query("vcode") String vcode);

    /**
     * The four detail methods share api/order/detail and identical parameters. Each parses data
     * into a different bean, so the caller must pick the one matching the kind of order being
     * opened.
     */
    @GET("api/order/detail")
    Call<BaseBean<FristWaitPay>> GoodsCouserDetail(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid);

    @GET("api/order/detail")
    Call<BaseBean<TrainWaitPay>> TrainCouserDetail(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid);

    @GET("api/order/detail")
    Call<BaseBean<FristDummyWaitPay>> dummyCouserDetail(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid);

    @GET("api/order/detail")
    Call<BaseBean<FictitiousDetail>> fictitiousDetail(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid);

    /**
     * The two repay methods send identical parameters. One reads data as a String and the other as
     * ShoppingCarOrder, so the variant must match the response the given payway produces.
     */
    @GET("api/order/repay")
    Call<BaseBean<String>> selfPayWay(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid, @Query("payway") String payway);

    @GET("api/order/repay")
    Call<BaseBean<ShoppingCarOrder>> otherPayWay(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("orderid") String orderid, @Query("payway") String payway);

    @GET("api/user/accountdrawnew")
    Call<BaseBean<String>> recleftMoneyNew(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("amount") String amount);

    @GET("api/expert/homercmd")
    Call<BaseBean<String>> recommend(@Query("uid") String uid, @Query("ucode") String ucode,  @Query("qid") String qid);

    /**
     * The Java parameter names differ from the query keys: id is sent as uid and myId as curruid.
     * No ucode is sent.
     */
    @GET("api/common/userinfo")
    Call<BaseBean<InformationMsg>> getInformation(@Query("uid") String id, @Query("curruid") String myId);
}
