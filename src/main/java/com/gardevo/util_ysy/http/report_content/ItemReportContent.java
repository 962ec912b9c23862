/*
 * Holds one report reason option; PackReoprtContentDown fills code, name and valid.
 */
package com.gardevo.util_ysy.http.report_content;

public class ItemReportContent {

    public boolean valid;
    public boolean v_default;

    public String code;
    public String name;

    public String ordderNum;

}
