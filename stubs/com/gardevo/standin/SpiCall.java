// Part of the stand-in for the business HTTP server: one /spi call as a handler sees it.
package com.gardevo.standin;

import java.util.Map;

/** The code, the form fields and the caller (the user of the login token, or null). */
public class SpiCall {
    public final BusinessServer server;
    public final StandInStore store;
    public final String code;
    public final Map<String, String> form;
    public final String token;
    public final StandInStore.User me;

    SpiCall(BusinessServer server, StandInStore store, String code, Map<String, String> form, String token,
            StandInStore.User me) {
        this.server = server;
        this.store = store;
        this.code = code;
        this.form = form;
        this.token = token;
        this.me = me;
    }

    /** The field, or "" when it is absent; the text "null" that some packs send counts as absent. */
    public String str(String name) {
        String v = form.get(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** The field, or def when it is absent or empty. */
    public String str(String name, String def) {
        String v = str(name);
        return v.isEmpty() ? def : v;
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** A required field. */
    public String need(String name) throws Refusal {
        String v = str(name);
        if (v.isEmpty()) {
            throw new Refusal("Missing parameter: " + name);
        }
        return v;
    }

    public int integer(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required numeric id. */
    public int id(String name) throws Refusal {
        String v = need(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("Bad parameter: " + name);
        }
    }

    /** The user with this id; refused when there is none. */
    public StandInStore.User user(String name) throws Refusal {
        StandInStore.User u = store.user(id(name));
        if (u == null) {
            throw new Refusal("No such user");
        }
        return u;
    }

    /** The group with this id; refused when there is none. */
    public StandInStore.Group group(String name) throws Refusal {
        StandInStore.Group g = store.group(id(name));
        if (g == null) {
            throw new Refusal("No such group");
        }
        return g;
    }
}
