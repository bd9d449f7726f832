/*
 * Robolectric tests that check the app's launcher activity, its themes, its manifest metadata, how
 * one styleable parses attributes, and whether the ads library's resource IDs resolve in this
 * app's resources. Every test reads only from the shared application context, so the tests share
 * no other state and can run in any order.
 */
package com.DalsaRex.YangireSimulator;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsPlayerActivity() {
        var launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so the title, theme and
        // action bar below are checked as they are once it is running.
        var activity = Robolectric.buildActivity(com.unity3d.player.UnityPlayerActivity.class, launch).setup().get();
        assertEquals(launch.getComponent(), activity.getComponentName());
        assertEquals(context.getString(R.string.app_name), activity.getTitle());
        var app = activity.getApplicationInfo();
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_icon_round, app.roundIconRes);
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        assertNull(activity.getActionBar());
    }

    @Test
    public void translucentThemeKeepsFullscreen() {
        // Indices 0 and 1 follow the order of the requested attribute array: translucency first,
        // then fullscreen.
        var a = context.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
    }

    @Test
    public void playServicesVersionInManifest() throws Exception {
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void loadingImageViewAttributes() {
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The enum name "adjust_height" is expected to parse to the integer 2.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }

    @Test
    public void adsIndexResolvesSameResources() throws Exception {
        for (var type : com.unity3d.ads.R.class.getClasses()) {
            for (var f : type.getFields()) {
                // The styleable class is skipped because its fields are attribute arrays and
                // indices rather than resource IDs; for example, a name "pkg:drawable/a.b" becomes
                // "drawable/a_b" and must equal the nested class name plus the field name.
                if (type != com.unity3d.ads.R.styleable.class) assertEquals(type.getSimpleName() + "/" + f.getName(), context.getResources().getResourceName(f.getInt(null)).replace('.', '_').split(":")[1]);
            }
        }
    }
}
