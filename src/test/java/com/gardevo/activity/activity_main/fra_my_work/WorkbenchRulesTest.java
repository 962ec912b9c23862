package com.gardevo.activity.activity_main.fra_my_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.application.TestYsyApplication;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.config.ConfigPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Rules under the workbench tab: the badge of an app, an empty or failed app list. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchRulesTest {

    static StandInStore.Module module(String id) {
        for (StandInStore.Module m : TestYsyApplication.server().getStore().modules) {
            if (m.moduleId.equals(id)) {
                return m;
            }
        }
        throw new AssertionError(id);
    }

    /** The workbench page (the main screen and the home page have views of the same ids). */
    static View page(AppDriver app) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyWork) {
                return f.getView();
            }
        }
        throw new AssertionError("no workbench page");
    }

    /** Pulls the list of this id down, as a finger would. */
    static void pull(AppDriver app, int id) {
        SwipeRefreshLayout layout = page(app).findViewById(id);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        app.settle();
    }

    @Test
    public void badgesCapAtTwoDigitsAndHideAtZero() {
        module("m101").count = 150;
        module("m102").count = 0;
        AppDriver app = WorkbenchTest.workbench();
        List<String> texts = app.texts();
        assertEquals("99+", texts.get(texts.indexOf("Office") + 1));
        // Meeting rooms is the last tile: no badge after it.
        assertEquals("Meeting rooms", texts.get(texts.size() - 1));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAFailedAnswerKeepsItsSpinner() {
        List<StandInStore.Module> modules = TestYsyApplication.server().getStore().modules;
        List<StandInStore.Module> all = new ArrayList<>(modules);
        AppDriver app = WorkbenchTest.workbench();
        String base = ConfigPath.httpParent;
        try {
            modules.clear();
            pull(app, R.id.refresh_view);
            assertEquals(View.VISIBLE, page(app).findViewById(R.id.contentLayout).getVisibility());
            assertTrue(app.texts().toString(), app.texts().contains("No content"));
            assertFalse(app.texts().contains("Meeting rooms"));

            // No answer at all: nothing is said and the spinner keeps turning.
            modules.addAll(all);
            ConfigPath.httpParent = "http://127.0.0.1:9";
            pull(app, R.id.contentLayout);
            SwipeRefreshLayout empty = page(app).findViewById(R.id.contentLayout);
            assertTrue(empty.isRefreshing());
            assertFalse(app.texts().contains("Meeting rooms"));
        } finally {
            ConfigPath.httpParent = base;
            modules.clear();
            modules.addAll(all);
        }
    }
}
