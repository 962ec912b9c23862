package com.gardevo.activity.activity_register;

import com.google.gson.Gson;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.List;

/**
 * Register categories, e.g. {"industryType":[{"name":"Retail","code":12}]}.
 */
public class PackRegisterCategoryDown extends PackHttpDown {

    private RegisterCategory registerCategory = new RegisterCategory();

    @Override
    public void fitData(String data) {
        // Gson errors are not caught here and end the request as -999; empty data keeps the empty
        // category.
        RegisterCategory category = new Gson().fromJson(data, RegisterCategory.class);
        if (category != null) {
            registerCategory = category;
        }
    }

    /**
     * Never null; industryType is null until a reply holding it is parsed.
     */
    public RegisterCategory getRegisterCategory() {
        return registerCategory;
    }

    public static class RegisterCategory {
        public List<IndustryType> industryType;
    }
}
