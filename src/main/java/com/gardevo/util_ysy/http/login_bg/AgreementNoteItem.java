/*
 * Pairs a display name with a link for one agreement entry.
 */
package com.gardevo.util_ysy.http.login_bg;

public class AgreementNoteItem {
    public String name;
    public String link;

    public AgreementNoteItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
