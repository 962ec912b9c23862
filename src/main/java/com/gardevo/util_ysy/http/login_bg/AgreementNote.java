/*
 * Holds the two agreement titles and links and turns them into a display list.
 */
package com.gardevo.util_ysy.http.login_bg;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AgreementNote {
    public String name;
    public String agreeProtocol;
    public String agreeProtocolUrl;
    public String privateProtocol;
    public String privateProtocolUrl;

    /**
     * Builds a new list of up to two items, agreement first, skipping any whose URL is null or "".
     * For example, setting only privateProtocolUrl gives one item.
     */
    public List<AgreementNoteItem> getAgreementNotes() {
        List<AgreementNoteItem> lists = new ArrayList<>();
        if (!TextUtils.isEmpty(agreeProtocolUrl)) {
            lists.add(new AgreementNoteItem(agreeProtocol, agreeProtocolUrl));
        }
        if (!TextUtils.isEmpty(privateProtocolUrl)) {
            lists.add(new AgreementNoteItem(privateProtocol, privateProtocolUrl));
        }
        return lists;
    }
}
