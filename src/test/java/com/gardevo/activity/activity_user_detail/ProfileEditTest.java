package com.gardevo.activity.activity_user_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.AppDriver;
import com.gardevo.R;
import com.gardevo.activity.activity_main.fra_mine.MineTest;
import com.gardevo.activity.set_pack.MoreActivity;
import com.gardevo.standin.StandInStore;
import com.gardevo.util_ysy.config.ConfigAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sex, birthday, address; remark; work status; card style. Then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    /**
     * Resolves resource strings against the running application, so clickText matches the labels
     * as the screens render them.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Looks the user up afresh on each call rather than holding one object, so every assertion
     * reads the store's state after the preceding edit.
     */
    private static StandInStore.User alice(AppDriver app) {
        return app.server().getStore().userByAccount("alice");
    }

    @Test
    public void editSexBirthdayAndAddress() {
        AppDriver app = MineTest.openProfile();
        app.clickText(str(R.string.more_info));
        assertTrue(app.current() instanceof MoreActivity);

        app.clickText(str(R.string.sex));
        app.clickInDialog(R.id.women);
        assertEquals("2", alice(app).sex);

        app.clickText(str(R.string.birthday));
        // DatePickerDialog months count from zero, so updateDate(1990, 4, 20) means 20 May, which
        // the app stores as "1990/05/20".
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 20);
        app.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990/05/20", alice(app).birthDay);

        app.clickText(str(R.string.address));
        // Three taps choose province, city and district in turn. The stored address keeps only the
        // first two joined by a dash, and the flow ends back on MoreActivity.
        app.clickText("Guangdong");
        app.clickText("Shenzhen");
        app.clickText("Nanshan");
        assertTrue(app.current() instanceof MoreActivity);
        assertEquals("Guangdong-Shenzhen", alice(app).address);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                str(R.string.female), "1990/05/20", "Guangdong-Shenzhen")));
    }

    @Test
    public void editMyRemark() {
        AppDriver app = MineTest.openProfile();
        app.click(R.id.remarkName);
        assertTrue(app.current() instanceof RemarkActivity);
        // An empty remark must be refused with the not-empty toast while RemarkActivity stays
        // open; only the later non-empty text is saved and shown on the profile.
        app.type(R.id.edit, "");
        app.click(R.id.right_text);
        assertEquals(str(R.string.inputNotEmpty), ShadowToast.getTextOfLatestToast());
        app.type(R.id.edit, "Out on Fridays");
        app.click(R.id.right_text);
        assertTrue(app.current() instanceof NewMyDetailActivity);
        assertEquals("Out on Fridays", alice(app).remark);
        assertTrue(app.texts().contains("Out on Fridays"));
    }

    /** The profile's work-status row is hidden in this flavour; its tap is WorkStateActivity.start. */
    @Test
    public void setMyWorkStatusWithEndTime() {
        AppDriver app = MineTest.openProfile();
        WorkStateActivity.start(app.current());
        app.settle();
        app.clickText(str(R.string.add_new_member));
        assertTrue(app.current() instanceof AddWorkStateActivity);
        app.type(R.id.nameView, "Training");
        android.view.View end = app.current().findViewById(R.id.switchView);
        end.setPressed(true);
        // Switching the end time on opens a time picker dialog, whose wheels are collected and set
        // next.
        app.tap(end);
        // Turn the hour and minute wheels to 23:59 today, then confirm.
        java.util.List<com.bigkoo.pickerview.lib.WheelView> wheels = new java.util.ArrayList<>();
        // Wheels are gathered depth first in layout order from the dialog's decor view; the test
        // relies on that order putting the two time wheels at indices 2 and 3.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(2).setCurrentItem(23);
        wheels.get(3).setCurrentItem(59);
        app.clickText(str(R.string.sure));
        // The first click confirms the picked time and the second saves the new entry, which
        // returns to the list; selecting "Training" and right_text then applies it to the profile.
        app.click(R.id.okView);
        assertTrue(app.current() instanceof WorkStateActivity);
        app.clickText("Training");
        app.click(R.id.right_text);
        assertTrue(app.current() instanceof NewMyDetailActivity);
        assertEquals("Training", alice(app).workStatus);
        // With an end time set, the store holds flag "1" and a non-empty expiry, and
        // ConfigAppInfo's status text ends with the entry's name.
        assertEquals("1", alice(app).statusExpireFlag);
        assertFalse(alice(app).statusExpire.isEmpty());
        assertTrue(ConfigAppInfo.getInstance().getWorkStateStr().endsWith("Training"));

        // editing the entry, a new face goes onto it and is sent with it
        WorkStateActivity.start(app.current());
        app.settle();
        RecyclerView states = app.current().findViewById(R.id.recyclerView);
        // Taps the first shown edit control among the laid-out rows; rows without one or with it
        // hidden are skipped.
        for (int i = 0; i < states.getChildCount(); i++) {
            View edit = states.getChildAt(i).findViewById(R.id.setView);
            if (edit != null && edit.isShown()) {
                app.tap(edit);
                break;
            }
        }
        assertTrue(app.current() instanceof AddWorkStateActivity);
        app.click(R.id.iconLayout);
        RecyclerView faces = app.current().findViewById(R.id.recyclerView);
        View face = faces.getChildAt(0).findViewById(R.id.imageView);
        // If the first face is already the saved icon, the second one is taken instead, so the
        // final equality proves the icon changed rather than stayed the same.
        if (((WorkState) face.getTag()).getKey().equals(alice(app).workStatusIcon)) {
            face = faces.getChildAt(1).findViewById(R.id.imageView);
        }
        String key = ((WorkState) face.getTag()).getKey();
        app.tap(face);
        app.click(R.id.okView);
        app.click(R.id.right_text);
        assertEquals(key, alice(app).workStatusIcon);
        assertEquals("Training", alice(app).workStatus);
    }

    /**
     * Pre-order walk: a WheelView is added and not searched further, any other ViewGroup has its
     * children visited in index order, and plain views are ignored.
     */
    private static void wheels(android.view.View view, java.util.List<com.bigkoo.pickerview.lib.WheelView> found) {
        if (view instanceof com.bigkoo.pickerview.lib.WheelView) {
            found.add((com.bigkoo.pickerview.lib.WheelView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Scrolls first so the holder exists; findViewHolderForAdapterPosition returns null for an
     * item that is not laid out.
     */
    private static void tapStyle(AppDriver app, androidx.recyclerview.widget.RecyclerView styles, int position) {
        styles.scrollToPosition(position);
        app.settle();
        app.tap(styles.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void chooseMyCardStyle() {
        AppDriver app = MineTest.openProfile();
        app.current().startActivity(new android.content.Intent(app.current(), EditCardActivity.class));
        app.settle();
        androidx.recyclerview.widget.RecyclerView styles = app.current().findViewById(R.id.card_style);
        tapStyle(app, styles, 1);
        assertEquals(1, ConfigAppInfo.getInstance().getCardPos());
        // Position 1 is stored as card position 1; tapping the last style afterwards leaves it at
        // 1, so the last entry does not change the stored choice.
        tapStyle(app, styles, styles.getAdapter().getItemCount() - 1);
        assertEquals(1, ConfigAppInfo.getInstance().getCardPos());
    }

    @Test
    public void anExpiredWorkStatusNoLongerShows() {
        // With flag "1", a future end keeps the status (true) and a past end drops it (false);
        // with flag "0", even a past date yields true.
        assertTrue(NetWorkState.checkWorkStatusExpire("2999-01-01 10:00", "1"));
        assertFalse(NetWorkState.checkWorkStatusExpire("2000-01-01 10:00", "1"));
        assertTrue(NetWorkState.checkWorkStatusExpire("2000-01-01 10:00", "0"));
        WorkState state = WorkState.createDefault().get(0);
        state.setEndTime("2000-01-01 10:00");
        // A default state given a past end time is stored, and ConfigAppInfo then reports no
        // status text at all, returning null.
        ConfigAppInfo.getInstance().setWorkState(new NetWorkState(state));
        assertNull(ConfigAppInfo.getInstance().getWorkStateStr());
    }
}
