// Part of the stand-in for the business HTTP server: the workbench (modules, banners, the user's
// own modules, hot words, module search, the old work page, badge counts).
package com.gardevo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorkApi {
    private final BusinessServer server;

    WorkApi(BusinessServer server) {
        this.server = server;
    }

    void register() {
        server.on("S20220507001", this::workstation);
        server.on("S20220507010", this::banners);
        server.on("S20220507007", this::myModules);
        server.on("S20220507009", this::saveMyModules);
        server.on("S20220507006", this::hotWords);
        server.on("S20220415011", this::searchModules);
        server.on("S20200522002", this::workPage);
        server.on("S20200525001", this::workRights);
        server.on("S20190611015", this::addMyModule);
    }

    /** The modules of the user's current organisation by system: [{systemCode, systemName, _op: [module]}]. */
    private Object workstation(SpiCall c) {
        Map<String, JsonObject> systems = new LinkedHashMap<>();
        for (StandInStore.Module m : c.store.modules) {
            if (!m.org.equals(c.me.rootOrg)) {
                continue;
            }
            JsonObject sys = systems.computeIfAbsent(m.systemCode, k -> Js.obj("systemCode", m.systemCode,
                    "systemName", m.systemName, "_op", new JsonArray()));
            sys.getAsJsonArray("_op").add(module(c.store, m));
        }
        return new ArrayList<>(systems.values());
    }

    private static JsonObject module(StandInStore s, StandInStore.Module m) {
        return Js.obj("moduleId", m.moduleId, "moduleName", m.moduleName, "moduleNote", m.moduleNote,
                "moduleUrl", s.url(m.moduleUrl), "moduleIcon", icon(s, m), "systemCode", m.systemCode,
                "systemName", m.systemName, "ORDER_NUM", m.orderNum, "isShow", m.isShow,
                "countUrl", s.url("/count/" + m.moduleId));
    }

    /** JSON text of [{id, name, path, smallFilePath, size, width, height, ctime, ext}]. */
    private static String icon(StandInStore s, StandInStore.Module m) {
        StandInStore.StoredFile f = s.file(m.icon);
        return f == null ? "" : Js.arr(Js.put(f.toJson(), "size", f.bytes.length)).toString();
    }

    private Object banners(SpiCall c) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (String path : c.store.bannerPics) {
            n++;
            StandInStore.Module target = c.store.modules.isEmpty() ? null
                    : c.store.modules.get((n - 1) % c.store.modules.size());
            list.add(Js.obj("imgId", String.valueOf(n), "imgCode", "banner" + n, "imageUrl", c.store.url(path),
                    "imgTitle", target == null ? "" : target.moduleName, "imgNote", target == null ? "" : target.moduleNote,
                    "linkType", target == null ? "1" : "2", "linkUrl", target == null ? "" : c.store.url(target.moduleUrl),
                    "orderNum", n, "rootOrg", c.store.orgId, "isDel", "0", "creator", "", "updater", "",
                    "createTime", "", "updateTime", 0L));
        }
        return list;
    }

    /** The user's own modules in their current organisation: what they saved, else the seed's "mine". */
    private Object myModules(SpiCall c) {
        return mine(c.store, c.me);
    }

    private static JsonArray mine(StandInStore s, StandInStore.User u) {
        List<String> ids = u.myModules.get(u.rootOrg);
        if (ids == null) {
            ids = new ArrayList<>();
            JsonElement wb = s.seedSection("workbench");
            if (wb != null) {
                for (JsonElement sys : wb.getAsJsonObject().getAsJsonArray("systems")) {
                    for (JsonElement m : sys.getAsJsonObject().getAsJsonArray("modules")) {
                        JsonObject o = m.getAsJsonObject();
                        if (o.has("mine") && o.get("mine").getAsBoolean()) {
                            ids.add(Js.str(o, "moduleId", ""));
                        }
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        int n = 0;
        for (String id : ids) {
            for (StandInStore.Module m : s.modules) {
                if (m.moduleId.equals(id) && m.org.equals(u.rootOrg)) {
                    n++;
                    list.add(Js.obj("moduleId", m.moduleId, "moduleName", m.moduleName, "moduleUrl", s.url(m.moduleUrl),
                            "orderNum", String.valueOf(n), "systemCode", m.systemCode, "systemName", m.systemName,
                            "moduleNote", m.moduleNote, "moduleIcon", icon(s, m)));
                }
            }
        }
        return list;
    }

    /** mineModule: JSON text [{moduleId, ...}] in the order the user wants. */
    private Object saveMyModules(SpiCall c) throws Refusal {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(c.str("mineModule", "[]")).getAsJsonArray()) {
                String id = Js.str(e.getAsJsonObject(), "moduleId", "");
                boolean known = false;
                for (StandInStore.Module m : c.store.modules) {
                    known |= m.moduleId.equals(id) && m.org.equals(c.me.rootOrg);
                }
                if (!known) {
                    throw new Refusal("No such module: " + id);
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        } catch (RuntimeException e) {
            throw new Refusal("Bad parameter: mineModule");
        }
        c.me.myModules.put(c.me.rootOrg, ids);
        return mine(c.store, c.me);
    }

    /** reqUserId, moduleId, orderNum (from 1): one module put among the user's own. */
    private Object addMyModule(SpiCall c) throws Refusal {
        String id = c.need("moduleId");
        boolean known = false;
        for (StandInStore.Module m : c.store.modules) {
            known |= m.moduleId.equals(id) && m.org.equals(c.me.rootOrg);
        }
        if (!known) {
            throw new Refusal("No such module: " + id);
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : mine(c.store, c.me)) {
            ids.add(Js.str(e.getAsJsonObject(), "moduleId", ""));
        }
        ids.remove(id);
        ids.add(Math.max(0, Math.min(ids.size(), c.integer("orderNum", ids.size() + 1) - 1)), id);
        c.me.myModules.put(c.me.rootOrg, ids);
        return mine(c.store, c.me);
    }

    /** The module names of the user's current organisation as hot words, in their order. */
    private Object hotWords(SpiCall c) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (StandInStore.Module m : c.store.modules) {
            if (n == 5) {
                break;
            }
            if (!m.org.equals(c.me.rootOrg)) {
                continue;
            }
            n++;
            list.add(Js.obj("hotkey", m.moduleName, "link", c.store.url(m.moduleUrl), "searchCode", m.moduleId,
                    "orderNum", n));
        }
        return list;
    }

    /** moduleName (part): the matching modules of the user's current organisation. */
    private Object searchModules(SpiCall c) {
        String key = c.str("moduleName").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (StandInStore.Module m : c.store.modules) {
            if (!key.isEmpty() && m.org.equals(c.me.rootOrg) && (m.moduleName.toLowerCase().contains(key) || m.moduleNote.toLowerCase().contains(key))) {
                list.add(module(c.store, m));
            }
        }
        return list;
    }

    /**
     * The old work page: {topPic: [banner paths], userInfoConfig: {configVal}, marr: [{systemName,
     * _op: [{moduleUrl, moduleName, moduleIcon (a path the app puts after workPicParent)}]}]}.
     */
    private Object workPage(SpiCall c) {
        JsonArray top = new JsonArray();
        for (String p : c.store.bannerPics) {
            top.add(c.store.url(p));
        }
        Map<String, JsonObject> systems = new LinkedHashMap<>();
        for (StandInStore.Module m : c.store.modules) {
            JsonObject sys = systems.computeIfAbsent(m.systemCode, k -> Js.obj("systemCode", m.systemCode,
                    "systemName", m.systemName, "_op", new JsonArray()));
            sys.getAsJsonArray("_op").add(Js.obj("moduleId", m.moduleId, "moduleName", m.moduleName,
                    "moduleUrl", c.store.url(m.moduleUrl), "moduleIcon", m.icon));
        }
        return Js.obj("topPic", top, "userInfoConfig", Js.obj("configVal", true), "marr", new ArrayList<>(systems.values()));
    }

    /** What the user may use on the workbench: every module. */
    private Object workRights(SpiCall c) {
        JsonArray ids = new JsonArray();
        for (StandInStore.Module m : c.store.modules) {
            ids.add(m.moduleId);
        }
        return Js.obj("moduleIds", ids);
    }

    /** The badge that a module's countUrl answers (a raw {"code":0,"data":n}). */
    static JsonObject count(StandInStore s, String moduleId) {
        for (StandInStore.Module m : s.modules) {
            if (m.moduleId.equals(moduleId)) {
                return BusinessServer.envelope(0, "", Js.json(m.count));
            }
        }
        return BusinessServer.envelope(404, "No such module", Js.json(0));
    }
}
