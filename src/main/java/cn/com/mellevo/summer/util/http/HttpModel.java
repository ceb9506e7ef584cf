/*
 * Builds the parameter maps for each server endpoint and hands them to one TaskUtil, which sends
 * the request and reports back through the RequestCallbackListener given at construction. Every
 * method takes the same path: put its arguments into a fresh HashMap, join BASE_URL with an
 * endpoint constant from Constants, and call doRequest, or doImgRequest for a list of files. Many
 * methods also add the current user's id, read from the statically imported user, so that shared
 * state must hold a user before those calls run. Each requestCode goes to TaskUtil unchanged.
 */
package cn.com.mellevo.summer.util.http;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.util.http.TaskUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static cn.com.mellevo.summer.util.Constants.*;

/**
 * 学生共用方法
 */
public class HttpModel {

    /**
     * Created once in the constructor and reused by every request, so all calls on one instance
     * report to the same listener.
     */
    private TaskUtil mUtils;

    public HttpModel(RequestCallbackListener listener) {
        // The listener is given only to TaskUtil; this class keeps no other reference to it and
        // handles no responses itself.
        mUtils = new TaskUtil(listener);
    }

    /**
     * 上传一张图片
     */
    public void imgFile(String img, int requestCode) {
        //请求参数（普通类型参数）
        Map<String, Object> params = new HashMap<>();
        // The imgsType value and the part name "files" used below are the same in both upload
        // overloads.
        params.put("imgsType", "files");
        //请求参数（图片）
        Map<String, File> fileMap = null;
        // A null path leaves fileMap null, so the request still goes to IMGFILE with only the
        // imgsType parameter and no file part.
        if (img != null) {
            fileMap = new HashMap<>();
            // File only wraps the path; whether the file exists is not checked here and is left to
            // TaskUtil when it reads it.
            fileMap.put("files", new File(img));
        }
        mUtils.doRequest(BASE_URL + IMGFILE, params, fileMap, requestCode);
    }

    /**
     * 上传多张图片
     */
    public void imgFile(List<File> imgs, int requestCode) {
        //请求参数（普通类型参数）
        Map<String, Object> params = new HashMap<>();
        params.put("imgsType", "files");
        //请求参数（图片）
        Map<String, List<File>> fileMap = null;
        // The list goes in as given under a single "files" key, so every file shares one part
        // name; an empty list still yields a non-null map.
        if (imgs != null) {
            fileMap = new HashMap<>();
            fileMap.put("files", imgs);
        }
        // Multiple files go through doImgRequest, whose map holds lists of files, unlike
        // doRequest's one File per key.
        mUtils.doImgRequest(BASE_URL + IMGFILE, params, fileMap, requestCode);
    }


    /**
     * 完善个人信息
     */
    public void userInformation(String nickName,String headerUrl, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickName",nickName);
        params.put("headerUrl",headerUrl);
        // user is shared state from Constants; if it is null, getId throws a NullPointerException
        // before any request is made. The same holds for every method here that adds userId.
        params.put("userId", user.getId());
        // Plain requests pass null for the file map, so they carry only the parameters.
        mUtils.doRequest(BASE_URL + USERINFORMATION, params, null, requestCode);
    }

    /**
     * 意见反馈
     */
    public void record(String content,String phoneNum, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("content",content);
        params.put("phoneNum",phoneNum);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + RECORD, params, null, requestCode);
    }

    /**
     * 密码登录
     */
    public void passLoading(String accountNum, String password, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountNum", accountNum);
        params.put("password", password);
        // Login does not read user, so it can run before any user is set.
        mUtils.doRequest(BASE_URL + PASSLOADING, params, null, requestCode);
    }

    /**
     * 密码注册
     */
    public void passRegister(String accountNum, String password, String passwordConfirm, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountNum", accountNum);
        params.put("password", password);
        // Only accountNum and password are sent to PASSREGISTER.
        mUtils.doRequest(BASE_URL + PASSREGISTER, params, null, requestCode);
    }

    /**
     * 修改密码
     */
    public void updatePass(String userId, String oldPwd, String newPwd,String confirmPwd, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // Here the caller supplies userId directly instead of it being read from user.
        params.put("userId", userId);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        mUtils.doRequest(BASE_URL + UPDATEPASS, params, null, requestCode);
    }

    /**
     * 账号注销
     */
    public void cancellation(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // The user's id is sent under the key "id" rather than "userId", unlike the other calls.
        params.put("id", user.getId());
        mUtils.doRequest(BASE_URL + CANCELLATION, params, null, requestCode);
    }

    /**
     * 夏令营动态列表
     */
    public void getHomeList(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // An empty map, not null, is passed when there are no parameters; getAddress and
        // getProject do the same.
        mUtils.doRequest(BASE_URL + HOMELIST, params, null, requestCode);
    }

    /**
     * 夏令营动态详情
     */
    public void getHomeDetails(String id,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The detail request sends both the article id and the current user's id.
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + HOMEDETAILS, params, null, requestCode);
    }

    /**
     * 发表评论
     */
    public void addComment(String articleId,String content,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("content", content);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + COMMENTHOME, params, null, requestCode);
    }

    /**
     * 评论列表
     */
    public void getCommentList(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + COMMENTLIST, params, null, requestCode);
    }

    /**
     * 夏令营列表
     */
    public void getCampList(String addressId,String projectTypeId,String title,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // HashMap accepts null values, so a null filter such as a missing addressId becomes a
        // null-valued entry rather than an absent key; how TaskUtil sends it depends on its code.
        params.put("addressId", addressId);
        params.put("projectTypeId", projectTypeId);
        params.put("title", title);
        mUtils.doRequest(BASE_URL + CAMPLIST, params, null, requestCode);
    }

    /**
     * 地址列表
     */
    public void getAddress(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        mUtils.doRequest(BASE_URL + ADDRESSLIST, params, null, requestCode);
    }

    /**
     * 项目分类列表
     */
    public void getProject(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        mUtils.doRequest(BASE_URL + PROJECTLIST, params, null, requestCode);
    }

    /**
     * 夏令营详情
     */
    public void getCampDetails(String id,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        mUtils.doRequest(BASE_URL + CAMPDETAILS, params, null, requestCode);
    }

    /**
     * 提交夏令营报名
     */
    public void applyCamp(String realName,String phoneNum,String idCard,String summerId,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("phoneNum", phoneNum);
        params.put("idCard", idCard);
        params.put("summerId", summerId);
        // Sign-up requests send the person's name, phone and id card number, the target id and the
        // current user's id; school sign-up also adds gradeNum.
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + CAMPAPPLY, params, null, requestCode);
    }

    /**
     * 学校列表
     */
    public void getSchoolList(String addressId,String projectTypeId,String title,int requestCode) {
        // Uses the same three filter keys as getCampList but targets SCHOOLLIST.
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("projectTypeId", projectTypeId);
        params.put("title", title);
        mUtils.doRequest(BASE_URL + SCHOOLLIST, params, null, requestCode);
    }

    /**
     * 学校详情
     */
    public void getSchoolDetails(String id,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        mUtils.doRequest(BASE_URL + SCHOOLDETAILS, params, null, requestCode);
    }

    /**
     * 提交学校报名
     */
    public void applySchool(String realName,String phoneNum,String idCard,String schoolId,String gradeNum,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("phoneNum", phoneNum);
        params.put("idCard", idCard);
        params.put("schoolId", schoolId);
        params.put("gradeNum", gradeNum);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + SCHOOLAPPLY, params, null, requestCode);
    }

    /**
     * 赛事列表
     */
    public void getMatchList(String title,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // title is the only filter sent for matches.
        params.put("title",title);
        mUtils.doRequest(BASE_URL + MATCHLIST, params, null, requestCode);
    }

    /**
     * 赛事详情
     */
    public void getMatchDetails(String id,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        mUtils.doRequest(BASE_URL + MATCHDETAILS, params, null, requestCode);
    }

    /**
     * 提交赛事报名
     */
    public void applyMatch(String realName,String phoneNum,String idCard,String competId,int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("phoneNum", phoneNum);
        params.put("idCard", idCard);
        // The match is identified by the key competId, where camp and school sign-ups use summerId
        // and schoolId.
        params.put("competId", competId);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + MATCHLAPPLY, params, null, requestCode);
    }

    /**
     * 获取系统消息
     */
    public void getMessage(int requestCode){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + MESSAGE, params, null, requestCode);
    }

    /**
     * 获取报名进度列表
     */
    public void getApplyList(String sportsType,int requestCode){
        Map<String, Object> params = new HashMap<>();
        // sportsType is sent as given together with the current user's id.
        params.put("sportsType", sportsType);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + APPLYLIST, params, null, requestCode);
    }

    /**
     * 获取用户是否绑定家长和实名认证
     */
    public void getUserStatus(int requestCode){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + USERSTATUS, params, null, requestCode);
    }

    /**
     * 实名认证
     */
    public void realAuth(String realName,String idCard,int requestCode){
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCard);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + REALAUTH, params, null, requestCode);
    }

    /**
     * 绑定家长
     */
    public void bindParent(String realName,String idCard,String phoneNum,String category,int requestCode){
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCard);
        // The parameter order in the map does not matter; HashMap keeps no insertion order.
        params.put("category", category);
        params.put("phoneNum", phoneNum);
        params.put("userId", user.getId());
        mUtils.doRequest(BASE_URL + BINDPARENT, params, null, requestCode);
    }
}
