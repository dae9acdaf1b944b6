/*
 * Static wrappers around the shared BaseManagerPro instance for the task, message and
 * staff-management endpoints. Each method puts its arguments into a fastjson JSONObject under the
 * server's field names and appends a path to the MASTER_JACK base address. It then hands context,
 * URL, body and the caller's Function<BaseResponse> to post through a Param builder. Methods that
 * take nothing beyond context and callback send no body. uploadFiles is the only method that calls
 * uploadFile instead of post, and it sets neither context nor URL.
 */
package com.torvavio.wisdomnf.mem.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.manager.BaseManagerPro;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.Function;

import java.util.List;

/**
 * Every method here is static and uses the instance returned by getInstance; the class keeps no
 * state of its own.
 */
public class TaskApi extends BaseManagerPro {

    //任务数量统计
    public static void getTaskCount(Context context, Function<BaseResponse> result) {

        // No JSON body is set, so only context, URL and callback reach post.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/count")
                .setHttpResult(result).build());
    }

    //查看任务列表
    public static void getTaskList(Context context, int pageNo, int pageSize, int speed, Function<BaseResponse> result) {
        // pageNo and pageSize are passed through unchanged; this method does not adjust or
        // validate them.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("pageNo", pageNo);
        jsonBody.put("pageSize", pageSize);
        //speed 0:全部 1:紧急 2：重新
        jsonBody.put("speed", speed);
        // The speed value goes to the server as given, so values outside 0 to 2 are not rejected
        // here.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/pending")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }

    //第一次查看任务详情
    public static void getTaskDetail(Context context, int id, Function<BaseResponse> result) {
        // The id argument is sent under the key task_report_net_id.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/detail")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查看详情弹窗
    public static void getTaskDetail2(Context context, int id, Function<BaseResponse> result) {
        // Same body as getTaskDetail, sent to a different path, so both calls take the same id.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/taskDatadetail")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //取下一个任务 task_report_net_id,task_item_id
    public static void getMyTasks(Context context,int id,int task_item_id, Function<BaseResponse> result) {
        // The body carries the report id under task_report_net_id plus task_item_id; getMyTasks2
        // sends an identical body.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", id);
        jsonBody.put("task_item_id", task_item_id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/myTasks")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //取下一个任务 任务详情详情
    public static void getMyTasks2(Context context, int id, int task_item_id, Function<BaseResponse> result) {
        // Same body as getMyTasks, sent to the item-content path.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", id);
        jsonBody.put("task_item_id", task_item_id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/dataItemContent")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //上传文件任务
    public static void uploadFiles(List<String> paths,Function<BaseResponse> result) {

        // The list is copied into a String array, and an empty list gives a zero-length array. No
        // context or URL is set in this builder.
        getInstance().uploadFile(new Param.ParamBuilder()
                .setHttpResult(result)
                .setFiles(paths.toArray(new String[0])).build());
    }
    //上传任务
    public static void finishTask(Context context,int task_report_net_id,int  taskReportEmyid,String fremarks,String fpics,String address,Function<BaseResponse> result){
        // The three string fields are put as given, with no trimming or null checks. The two ids
        // are primitives and are always present.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", task_report_net_id);
        jsonBody.put("taskReportEmyid",taskReportEmyid);
        jsonBody.put("fremarks",fremarks);
        jsonBody.put("fpics",fpics);
        jsonBody.put("address",address);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/finishTask")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查询未读消息数量
    public static void getUnReadCount(Context context,Function<BaseResponse> result){
        // software is fixed at 1 and cannot be changed by the caller.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("software", 1);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "message/queryUnReadCount")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //消息列表
    public static void queryMsgList(Context context,int pageNo,int pageSize,Function<BaseResponse> result){
        // Paged like getTaskList, but without the speed filter.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("pageNo", pageNo);
        jsonBody.put("pageSize", pageSize);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/queryMsgList")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //所有消息已读
    public static void allTaskHasRead(Context context, Function<BaseResponse> result) {

        // No body is sent; the request carries only context, URL and callback.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/allHasRead")
                .setHttpResult(result).build());
    }
    //派单
    public static void distribution(Context context,int id,String taskReportEmyids,String account,String emyName,Function<BaseResponse> result) {
        // taskReportEmyids is sent as one string, and this method does no splitting or joining.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_net_id", id);
        jsonBody.put("taskReportEmyids", taskReportEmyids);
        jsonBody.put("account", account);
        jsonBody.put("emyName", emyName);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/distribution")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //导航栏
    public static void navigationBar(Context context, Function<BaseResponse> result) {

        // No body is sent.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/navigationBar")
                .setHttpResult(result).build());
    }
    //查询商家网管
    public static void queryEmys(Context context,String netId, Function<BaseResponse> result) {
        // netId is sent under the key id, together with a fixed findType of 2.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("id", netId);
        jsonBody.put("findType", 2);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/queryEmys")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查询商家网管回单
    public static void queryFinishTask(Context context, int id, Function<BaseResponse> result) {
        // The id is sent as taskReportEmyid, not as task_report_net_id as in the detail calls.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("taskReportEmyid",id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/queryFinishTask")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    /**
     * 网速
         * @param  pageNo:当前页
         * @param  pageSize:每页大小
         * @param  taskid:任务类型
         * @param  netid:网络编号
         * @param  task_speed:紧急
         * @param  orderby:排序方式
     */
    public static void getNetSpeed(Context context, int  pageNo, int pageSize, int taskid, String netid, Integer task_speed, int orderby, Function<BaseResponse> result) {
        // task_speed is a boxed Integer and may be null. The other numeric fields are primitives
        // and always carry a value.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("pageNo", pageNo);
        jsonBody.put("pageSize",pageSize);
        jsonBody.put("taskid", taskid);
        jsonBody.put("netid",netid);
        jsonBody.put("task_speed",task_speed);
        jsonBody.put("orderby",orderby);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/netSpeed")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查询填写任务数量
    /**
         * @param startTime:开始时间
         * @param endTime: 结束时间
         * @param type: 查询类型
     */
    public static void getTaskData(Context context, int pageNo,int pageSize, String startTime, String endTime, Integer type, Function<BaseResponse> result) {
        // type is boxed and may be null. startTime and endTime are sent as strings without any
        // format check.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("pageNo", pageNo);
        jsonBody.put("pageSize", pageSize);
        jsonBody.put("startTime", startTime);
        jsonBody.put("endTime",endTime);
        jsonBody.put("type",type);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/taskData")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查看任务详情列表
    public static void getListStore(Context context, Integer id, Function<BaseResponse> result) {
        // Uses the key task_report_id, unlike the task_report_net_id key used by the detail calls.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("task_report_id", id);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/listStore")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //下个员工编码
    public static void getNextStaffByWorkNo(Context context,String account, Function<BaseResponse> result) {
        // The account argument is sent under staffName, together with a fixed findType of 3.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("staffName",account);
        jsonBody.put("findType",3);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "task/getNextStaffByWorkNo")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //查询
    public static void getPage(Context context, Function<BaseResponse> result) {
        // No body is sent, so no paging values accompany this request.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/page")
                .setHttpResult(result).build());
    }
    //删除
    public static void remove(Context context, String id, String workNo, String roleSign, Function<BaseResponse> result) {
        // All three identifiers are strings and are passed through as given.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("id", id);
        jsonBody.put("workNo",workNo);
        jsonBody.put("roleSign",roleSign);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/remove")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    //添加
    public static void add(Context context, String name, String nickname, String cardId, String roleId, String countryNum, String phone, String pwd, int state, String email, Function<BaseResponse> result) {
        // Nine fields go into the body. state is the only primitive, so it is always present,
        // while the string fields are put as given.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("name", name);
        jsonBody.put("nickname",nickname);
        jsonBody.put("cardId",cardId);
        jsonBody.put("roleId", roleId);
        jsonBody.put("countryNum",countryNum);
        jsonBody.put("phone",phone);
        jsonBody.put("pwd", pwd);
        jsonBody.put("state",state);
        jsonBody.put("email",email);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/add")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());

    }
//    修改
    public static void update(Context context, String id, String name, String nickname, String cardId, String roleId, String countryNum, String phone, String pwd, int state, String email, Function<BaseResponse> result) {
        // Same fields as add, with id first; the two field lists need to stay in step.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("id", id);
        jsonBody.put("name", name);
        jsonBody.put("nickname",nickname);
        jsonBody.put("cardId",cardId);
        jsonBody.put("roleId", roleId);
        jsonBody.put("countryNum",countryNum);
        jsonBody.put("phone",phone);
        jsonBody.put("pwd", pwd);
        jsonBody.put("state",state);
        jsonBody.put("email",email);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/update")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    /**
     * Sends only the name field.
     */
    public static void findByName(Context context, String name, Function<BaseResponse> result) {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("name",name);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/findByName")
                .setJsonObject(jsonBody)
                .setHttpResult(result).build());
    }
    /**
     * No body is sent.
     */
    public static void findRoleAll(Context context, Function<BaseResponse> result) {

        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "emyMan/findRoleAll")
                .setHttpResult(result).build());
    }


}
