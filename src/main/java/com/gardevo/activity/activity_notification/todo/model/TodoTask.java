/*
 * Holds a page of to-do entries as plain data: an integer count and a list of DataArrBean items,
 * each a flat set of mostly string fields with a getter and setter apiece. No method computes,
 * validates or converts anything. Every setter stores its argument as given and every getter
 * returns it, so a new object has null references and a zero count until it is filled in. The
 * count and the list are independent fields, and nothing here keeps one in step with the other.
 */
package com.gardevo.activity.activity_notification.todo.model;

import java.util.List;

public class TodoTask  {
    /**
     * Set only through setDataCount and not derived from dataArr, so a value of 3 can sit beside a
     * list of any size, or beside a null list.
     */
    private int dataCount;
    private List<DataArrBean> dataArr;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes items through it
     * changes this object's contents.
     */
    public List<DataArrBean> getDataArr() {
        return dataArr;
    }

    /**
     * Keeps the caller's list reference as is; null is accepted, and getDataArr then returns null.
     */
    public void setDataArr(List<DataArrBean> dataArr) {
        this.dataArr = dataArr;
    }

    public static class DataArrBean {

        private String nodeName;
        private String defineId;
        private String pcUrl;
        private String receiverName;
        /**
         * Read state is kept as a String, so any text is accepted and nothing here says which
         * values mean read.
         */
        private String isRead;
        private String creatorName;
        /**
         * Declared as Object, unlike the other time fields, so getCompleteTime gives no
         * compile-time type and callers need an instanceof check or a cast before using the value.
         */
        private Object completeTime;
        private String appUrl;
        private String extensionDate;
        private String previousNodeName;
        private String categoryName;
        /**
         * Times such as sendTime and createTime are plain strings; nothing here parses them, so
         * comparing two of them compares text, not points in time.
         */
        private String sendTime;
        private String senderName;
        /**
         * Also typed as Object, so it needs the same runtime type check as completeTime.
         */
        private Object dealTime;
        private String createTime;
        private String requestId;
        private String defineName;
        private String defineTitle;
        /**
         * The spelling catagoryId carries into getCatagoryId and setCatagoryId, so renaming the
         * field means renaming both accessors and every caller.
         */
        private String catagoryId;
        private String todoId;
        private String bpmLabel;
        private String taskId;

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getDefineId() {
            return defineId;
        }

        public void setDefineId(String defineId) {
            this.defineId = defineId;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public Object getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(Object completeTime) {
            this.completeTime = completeTime;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getExtensionDate() {
            return extensionDate;
        }

        public void setExtensionDate(String extensionDate) {
            this.extensionDate = extensionDate;
        }

        public String getPreviousNodeName() {
            return previousNodeName;
        }

        public void setPreviousNodeName(String previousNodeName) {
            this.previousNodeName = previousNodeName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public Object getDealTime() {
            return dealTime;
        }

        public void setDealTime(Object dealTime) {
            this.dealTime = dealTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getDefineName() {
            return defineName;
        }

        public void setDefineName(String defineName) {
            this.defineName = defineName;
        }

        public String getDefineTitle() {
            return defineTitle;
        }

        public void setDefineTitle(String defineTitle) {
            this.defineTitle = defineTitle;
        }

        public String getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(String catagoryId) {
            this.catagoryId = catagoryId;
        }

        public String getTodoId() {
            return todoId;
        }

        public void setTodoId(String todoId) {
            this.todoId = todoId;
        }

        public String getBpmLabel() {
            return bpmLabel;
        }

        public void setBpmLabel(String bpmLabel) {
            this.bpmLabel = bpmLabel;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
