package com.gardevo.activity.activity_notification.todo.model;

import java.util.List;

/**
 * Filter options of the to-do lists: preset date ranges, flow states, categories and the flows in
 * each category. Parsed with Gson, so each list is null when its key is absent.
 */
public class FlowCategory {
    private List<DefaultDateArrBean> defaultDateArr;
    private List<FlowStatusArrBean> flowStatusArr;
    private List<CategoryArrBean> categoryArr;
    private List<FlowArrBean> flowArr;

    public List<DefaultDateArrBean> getDefaultDateArr() {
        return defaultDateArr;
    }

    public List<FlowStatusArrBean> getFlowStatusArr() {
        return flowStatusArr;
    }

    public List<CategoryArrBean> getCategoryArr() {
        return categoryArr;
    }

    public List<FlowArrBean> getFlowArr() {
        return flowArr;
    }

    /**
     * A preset date range. The dates are yyyy-MM-dd text; the popup's own "All" and "Custom" rows
     * carry only text.
     */
    public static class DefaultDateArrBean {
        private String text;
        private String startDate;
        private String endDate;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * A flow state; code is sent back as keyFlowStatus.
     */
    public static class FlowStatusArrBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * A category; an empty code stands for every category.
     */
    public static class CategoryArrBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A flow inside the category whose code is categoryId; an empty code stands for the whole
     * category.
     */
    public static class FlowArrBean {
        private String code;
        private String name;
        private String categoryId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }
}
