/*
 * Checks AppActivity's device helpers: battery broadcasts, voice recording to a WAV file,
 * recursive deletion, and opening a page through updateURL_by_pro. It also covers reading an APK
 * comment from the zip or from a trailer, storing that comment at start, switching Umeng logging,
 * and the record-audio permission. Tests that need the activity start the app fresh through
 * Game.start. Results are read from files, preferences, started intents or Robolectric's log.
 */
package com.belrovel.shyl.MixProject;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.webkit.WebView;

import com.hn.market.core.PermissionHelper;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Game.ShadowJniCaller.class, Game.ShadowGameChannel.class})
public class DeviceServicesTest {

    // Writes a one-entry zip with the given archive comment into the cache directory; a null
    // comment writes none. Closing the stream writes the end record, so the comment sits at the
    // end of the file.
    private static File zip(String name, String comment) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
            out.setComment(comment);
        }
        return file;
    }

    @Test
    public void batteryFollowsBatteryChangedBroadcasts() {
        AppActivity activity = Game.start();
        // Level 3 of scale 4 gives 3 * 100 / 4 = 75 percent, and the charging status sets the
        // charge flag.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
        // The broadcast is delivered on the main looper, so the looper must idle before the values
        // are read.
        shadowOf(getMainLooper()).idle();
        assertTrue(AppActivity.get_battery_charge());
        assertEquals(75, AppActivity.get_curr_battery());

        // Discharging clears the flag, and 1 * 100 / 4 gives 25 percent.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 1).putExtra(BatteryManager.EXTRA_SCALE, 4));
        shadowOf(getMainLooper()).idle();
        assertFalse(AppActivity.get_battery_charge());
        assertEquals(25, AppActivity.get_curr_battery());
    }

    @Test
    public void voiceRecordingGivesSoundWavAndNothingWithoutStart() throws Exception {
        AppActivity activity = Game.start();
        // Finishing when no recording was started gives the empty string.
        assertEquals("", AppActivity.finish_audio_record(0));

        AppActivity.start_audio_record();
        File raw = new File(activity.getFilesDir(), "sound.raw");
        // Recording runs off the test thread; this polls every 50 ms, for up to 5 seconds, until
        // sound.raw holds data.
        for (int waited = 0; raw.length() == 0 && waited < 5000; waited += 50) {
            Thread.sleep(50);
        }
        String path = AppActivity.finish_audio_record(0);
        assertEquals(new File(activity.getFilesDir(), "sound.wav").getAbsolutePath(), path);
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        assertTrue(wav.length > 0);
        // The test expects sound.wav to hold the same bytes as sound.raw.
        assertArrayEquals(Files.readAllBytes(raw.toPath()), wav);
    }

    @Test
    public void deleteFileRemovesFileAndFolderTree() throws Exception {
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(root, "one.txt");
        File folder = new File(root, "saves");
        File sub = new File(folder, "sub");
        // Builds a plain file, plus a folder holding a file and a subfolder with another file, so
        // deletion must recurse two levels.
        assertTrue(sub.mkdirs() && file.createNewFile() && new File(folder, "a.dat").createNewFile()
                && new File(sub, "b.dat").createNewFile());

        AppActivity.delete_file(file.getPath());
        AppActivity.delete_file(folder.getPath());
        assertFalse(file.exists());
        assertFalse(folder.exists());
    }

    @Test
    public void updateUrlOpensPageInGameMainActivityButNotApk() {
        AppActivity activity = Game.start();
        // A page URL returns true and starts GameMainActivity, passing the landscape flag and the
        // color as extras.
        assertTrue(AppActivity.updateURL_by_pro("https://example.com/notice.html", true, 0xff336699));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), intent.getComponent().getClassName());

        // Building GameMainActivity from that exact intent checks the extras end to end: the URL
        // is loaded, the orientation is landscape and the background color is set.
        GameMainActivity page = Robolectric.buildActivity(GameMainActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView1);
        assertEquals("https://example.com/notice.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(0xff336699, shadowOf(webView).getBackgroundColor());

        // A URL ending in .apk also returns true, but it starts no activity.
        assertTrue(AppActivity.updateURL_by_pro("https://example.com/new.apk", false, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apkCommentIsReadFromZipOrTrailer() throws Exception {
        // A present comment comes back verbatim; a missing comment, a missing file and a null path
        // each give the empty string.
        assertEquals("{\"channel\":\"x\"}", AppActivity.readApk_zip(zip("with.zip", "{\"channel\":\"x\"}").getPath()));
        assertEquals("", AppActivity.readApk_zip(zip("without.zip", null).getPath()));
        assertEquals("", AppActivity.readApk_zip("/no/such/file.apk"));
        assertEquals("", AppActivity.readApk_zip(null));

        // Trailer layout: some bytes, then the UTF-8 text, then its length in two bytes, low byte
        // first. "渠道x" is 3 + 3 + 1 = 7 bytes, so the file ends 7, 0, and the seven bytes before
        // that are the comment.
        File trailer = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trailer.apk");
        byte[] content = "渠道x".getBytes("utf-8");
        try (FileOutputStream out = new FileOutputStream(trailer)) {
            out.write(new byte[]{9, 9, 9});
            out.write(content);
            out.write(new byte[]{(byte) content.length, 0});
        }
        // readApk is an instance method, unlike the static readApk_zip.
        assertEquals("渠道x", Game.start().readApk(trailer.getPath()));
    }

    @Test
    public void startStoresOnlyBelrovelCommentWithChannel() throws Exception {
        String[] comments = {"{\"belrovel\":\"1\",\"channel\":\"x\"}", "{\"belrovel\":\"0\",\"channel\":\"x\"}",
                "{\"belrovel\":\"1\"}"};
        String[] stored = new String[comments.length];
        for (int i = 0; i < comments.length; i++) {
            Context app = RuntimeEnvironment.getApplication();
            // Clearing the preferences first keeps a comment stored by an earlier pass out of this
            // one.
            app.getSharedPreferences(Cocos2dxHelper.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
            // Points the package info's app directory at each test zip by reflection, so onCreate
            // reads that zip as the app's own APK.
            Object packageInfo = ReflectionHelpers.getField(((android.app.Application) app).getBaseContext(), "mPackageInfo");
            ReflectionHelpers.setField(packageInfo, "mAppDir", zip("package" + i + ".apk", comments[i]).getPath());
            stored[i] = Game.start().getSharedPreferences(Cocos2dxHelper.PREFS_NAME, Context.MODE_PRIVATE)
                    .getString("comment", null);
        }
        // Only the comment with belrovel "1" and a channel key is stored; belrovel "0", or no
        // channel, leaves the key unset.
        assertEquals(Arrays.asList(comments[0], null, null), Arrays.asList(stored));
    }

    @Test
    public void initUmengTurnsLogOnOnlyForDebugChannel() {
        Game.start();
        // The debug-named channel is expected to turn Umeng logging on, and the other channel to
        // turn it off.
        assertTrue(AppActivity.init_umeng("umeng-app", "debug-test"));
        assertTrue(AppActivity.init_umeng("umeng-app", "store"));
        int on = -1;
        int off = -1;
        int i = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Umeng")) {
            on = item.msg.equals("UMConfigure.setLogEnabled true") ? i : on;
            off = item.msg.equals("UMConfigure.setLogEnabled false") ? i : off;
            i++;
        }
        // on and off hold the indices of the last matching lines, so logging must be switched on
        // before it is switched off.
        assertTrue(on >= 0 && off > on);
    }

    @Test
    public void permissionHelperChecksAndRequestsRecordAudio() {
        AppActivity activity = Game.start();
        // Robolectric grants no runtime permissions by default, so the check fails first and the
        // shadow records the request.
        assertFalse(PermissionHelper.checkPermission(activity, Manifest.permission.RECORD_AUDIO));
        PermissionHelper.requestPermission(activity, Manifest.permission.RECORD_AUDIO);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Once the permission is granted on the application shadow, the same check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionHelper.checkPermission(activity, Manifest.permission.RECORD_AUDIO));
    }
}
