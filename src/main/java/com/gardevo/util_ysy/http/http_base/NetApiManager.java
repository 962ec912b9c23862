/*
 * Wraps single server endpoints as static methods that build a relative URL with name/value
 * parameters, pick a response type and run the call through getResponseAccordingNet. Each method
 * blocks the calling thread until the request finishes or fails. The returned object has code 0 on
 * success; otherwise it holds the server's own code or -10, -1 or -999 set by NetServiceBase.
 * Callers should check isSuccess before reading getData. Only getCcUnreadNum parses the raw data
 * itself and returns a plain number.
 */
package com.gardevo.util_ysy.http.http_base;

import com.gardevo.activity.activity_notification.todo.model.FlowCategory;
import com.gardevo.activity.activity_notification.todo.model.TodoTask;
import com.gardevo.activity.set_pack.model.MyConfig;
import com.gardevo.util_ysy.config.NotDisturbConfig;
import com.gardevo.util_ysy.http.search_Friend_info.SimpleFriendDown;
import com.gardevo.util_ysy.http.search_my_info.SimpleGroupDown;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class NetApiManager extends NetServiceBase {


    /***
     * 服务器-工作流 - 获取应用列表
     * @return
     */
    public static SimplePackHttpDown<FlowCategory> getCategoryList(){
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=getFlowCategorys");
        SimplePackHttpDown<FlowCategory> down=new SimplePackHttpDown<>(FlowCategory.class);

        return getResponseAccordingNet(packHttpUp,down);
    }

    /***
     * 服务器-工作流 - 分页查询待办，为null的参数不提交
     * @param taskType 任务类型
     * @param searchType 检索方式
     * @param keywords  关键字（标题）
     * @param keyDateStart 查询开始时间
     * @param keyDateEnd 查询结束时间
     * @param keyCategory 指定应用
     * @param keyFlow  指定工作流
     * @param keyReadStatus 是否已读
     * @param keyFlowStatus 流程状态
     * @param page  查询页数
     * @param pageSize 每页数量
     * @return
     */
    public static SimplePackHttpDown<TodoTask> getTodoList(String taskType, String searchType, String keywords,
                                                           String keyDateStart, String keyDateEnd,String keyCategory,
                                                           String keyFlow,String keyReadStatus,String keyFlowStatus,
                                                           String page, String pageSize){
        // Only non-null arguments become parameters, so a null argument leaves that key out
        // entirely instead of sending an empty value. For example, passing page "1" and everything
        // else null sends just page, plus the base app code and token.
        List<NameValuePair> params=new ArrayList<>();
        if(taskType!=null)params.add(new BasicNameValuePair("taskType", taskType));
        if(searchType!=null)params.add(new BasicNameValuePair("searchType", searchType));
        if(keywords!=null)params.add(new BasicNameValuePair("keywords", keywords));
        if(keyDateStart!=null)params.add(new BasicNameValuePair("keyDateStart", keyDateStart));
        if(keyDateEnd!=null)params.add(new BasicNameValuePair("keyDateEnd", keyDateEnd));
        if(keyCategory!=null)params.add(new BasicNameValuePair("keyCategory", keyCategory));
        if(keyFlow!=null)params.add(new BasicNameValuePair("keyFlow", keyFlow));
        if(keyReadStatus!=null)params.add(new BasicNameValuePair("keyReadStatus", keyReadStatus));
        if(keyFlowStatus!=null)params.add(new BasicNameValuePair("keyFlowStatus", keyFlowStatus));
        if(page!=null)params.add(new BasicNameValuePair("page", page));
        if(pageSize!=null)params.add(new BasicNameValuePair("pageSize", pageSize));

        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=getTaskDatas",params);
        SimplePackHttpDown<TodoTask> down=new SimplePackHttpDown<>(TodoTask.class);

        return getResponseAccordingNet(packHttpUp,down);
    }


    /***
     * 服务器-工作流 - 删除工作流待办
     * @param taskType 任务类型
     * @param todoId 待办ID
     * @return
     */
    public static SimplePackHttpDown<String> deleteFlow(String taskType, String todoId){
        // Both values are added even when null; NetServiceBase then drops any pair whose name or
        // value is null before sending.
        List<NameValuePair> params=new ArrayList<>();
        params.add(new BasicNameValuePair("taskType", taskType));
        params.add(new BasicNameValuePair("todoId",todoId));
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=deleteFlow",params);
        SimplePackHttpDown<String> down=new SimplePackHttpDown<>(String.class);
        return getResponseAccordingNet(packHttpUp,down);
    }

    /***
     * 服务器-屏蔽配置 - 修改我的屏蔽配置
     * @param shieldingType 屏蔽类型
     * @param startTime（起始时间）
     * @param endTime（结束时间）
     * @return
     */
    public static SimplePackHttpDown<String> modifyMyConfig(String shieldingType, long startTime, long endTime){
        List<NameValuePair> params=new ArrayList<>();
        params.add(new BasicNameValuePair("ShieldingTpye", shieldingType));
        // The times are sent as decimal strings of the given longs, e.g. 0 becomes "0".
        params.add(new BasicNameValuePair("startTime",String.valueOf(startTime)));
        params.add(new BasicNameValuePair("endTime",String.valueOf(endTime)));
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=S20190611018",params);
        SimplePackHttpDown<String> down=new SimplePackHttpDown<>(String.class);
        return getResponseAccordingNet(packHttpUp,down);
    }


    /***
     * 服务器-屏蔽配置 - 查我的屏蔽配置
     * @return
     */
    public static SimplePackHttpDown<MyConfig> getMyConfig(){
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=S20190611017");
        SimplePackHttpDown<MyConfig> down=new SimplePackHttpDown<>(MyConfig.class);
        return getResponseAccordingNet(packHttpUp,down);
    }


    /***
     * 服务器-获取免打扰配置
     * @return
     */
    public static SimplePackHttpDown<NotDisturbConfig> getNotDisturbConfig(){
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=S20240614001");
        SimplePackHttpDown<NotDisturbConfig> down=new SimplePackHttpDown<>(NotDisturbConfig.class);
        return getResponseAccordingNet(packHttpUp,down);
    }


    /***
     * 服务器-通过用户id查询用户信息
     * @param ids
     * @return
     */
    public static SimplePackHttpDown<SimpleFriendDown> getUsersInfo(List<String> ids){
        List<NameValuePair> params=new ArrayList<>();
        // Joins with commas, so ["3","7"] becomes "3,7". An empty list sends an empty string, and
        // a null list throws NullPointerException before any request is made.
        params.add(new BasicNameValuePair("ids", String.join(",",ids)));
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=S20240511004", params);
        SimplePackHttpDown<SimpleFriendDown> down=new SimplePackHttpDown<>(SimpleFriendDown.class);
        return getResponseAccordingNet(packHttpUp,down);
    }

    /***
     * 服务器-通过群id查询群聊信息
     * @param ids
     * @return
     */
    public static SimplePackHttpDown<SimpleGroupDown> getGroupsInfo(List<String> ids){
        List<NameValuePair> params=new ArrayList<>();
        // Uses the same comma join, with the same empty and null behavior, as getUsersInfo.
        params.add(new BasicNameValuePair("ids", String.join(",",ids)));
        PackHttpUp packHttpUp=new SimplePackHttpUp("/spi?code=S20240511005", params);
        SimplePackHttpDown<SimpleGroupDown> down=new SimplePackHttpDown<>(SimpleGroupDown.class);
        return getResponseAccordingNet(packHttpUp,down);
    }


    /**
     * 消息盒子 抄送消息 未读数量
     * @return
     */
    public static int getCcUnreadNum() {
        // Starts at 0 and both parse failures are swallowed, so a failed request or unreadable
        // data yields 0.
        int count = 0;
        List<NameValuePair> params1=new ArrayList<NameValuePair>();
        params1.add(new BasicNameValuePair("type","105"));
        SimplePackHttpDown<String> responseDown=getResponseAccordingNet(new SimplePackHttpUp("/spi?code=SK5T1K93_VIZ2YYHY",params1),new SimplePackHttpDown<>(String.class));
        // On any failure fitData never ran, so data is null and parsing falls into the catch
        // blocks.
        String resData = responseDown.getData();
        try {
            // First tries the data as an array. With several elements, count ends as the num of
            // the last one, e.g. [{"num":2},{"num":5}] gives 5. getInt throws when num is missing,
            // which leads to the object branch.
            JSONArray array = new JSONArray(resData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                count = item.getInt("num");
            }
        } catch (Exception e) {
            e.printStackTrace();
            //不是数组进行单个取
            try {
                // A plain object such as {"num":4} gives 4; optInt returns 0 when num is absent or
                // not numeric.
                JSONObject  jsonObject = new JSONObject(resData);
                count = jsonObject.optInt("num");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return count;
    }

}
