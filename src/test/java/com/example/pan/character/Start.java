package com.example.pan.character;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric: opens the manifest's launcher activity, types the name
 * given as -Dname, checks the sex given as -Dsex (男, 女 or 人妖; none when absent), presses 计算
 * and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        ((TextView) activity.findViewById(R.id.ed_name)).setText(System.getProperty("name", ""));
        RadioGroup rg_sex = activity.findViewById(R.id.rg_sex);
        for (int i = 0; i < rg_sex.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rg_sex.getChildAt(i);
            if (rb.getText().toString().equals(System.getProperty("sex")))
                rb.setChecked(true);
        }
        activity.findViewById(R.id.bt_calculate).performClick();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        } else {
            for (int id : new int[]{R.id.tv_name, R.id.tv_sex, R.id.tv_grade, R.id.tv_result})
                System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }

    /**
     * Builds the activity that the manifest names as launcher, as the device's launcher would.
     */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.pan.character");
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }
}
