/*
 * Robolectric tests drive the manifest's launcher activity only through its widgets. Before each
 * test, setUp launches a fresh activity with Start.launch. calculate fills the form and clicks the
 * calculate button. shown joins the four result views with "|" so that one assertEquals checks
 * them all. assertCleared expects an empty name, no checked sex button and empty results.
 */
package com.example.pan.character;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Start.launch();
    }

    @Test
    public void opensAsLauncherWithAnEmptyScreen() {
        assertTrue(activity instanceof SecondActivity);
        assertCleared();
    }

    @Test
    public void calculateShowsNameSexScoreAndVerdict() {
        // 张 is D5 C5 in gbk: the last byte, 197 once masked, gives 97.
        calculate("张", R.id.rb_male);
        assertEquals("姓名：张|性别：男|分数：97|您的人品相当好啊，大好人啊，大好人啊，你的人生没有遗憾了", shown());
    }

    @Test
    public void restartClearsNameSexAndResult() {
        calculate("张", R.id.rb_male);
        activity.findViewById(R.id.bt_restart).performClick();
        assertCleared();
    }

    @Test
    public void eachSexEncodesTheNameInItsOwnCharset() {
        // In UTF-16 张 ends in 0x20; ISO-8859-1 has no 张 and gives '?'.
        calculate("张", R.id.rb_female);
        assertEquals("姓名：张|性别：女|分数：32|经常抢劫是吧你？还是干了什么坏事？", shown());
        calculate("张", R.id.rb_other);
        assertEquals("姓名：张|性别：人妖|分数：63|你啊，不好不坏，多做点好事啊", shown());
    }

    @Test
    public void ninetyFallsBelowTheTopVerdict() {
        calculate("Z", R.id.rb_male);
        assertEquals("姓名：Z|性别：男|分数：90|人品很好欧，你身边的人因为你很幸运啊，哈哈，世人的榜样啊", shown());
        // The scores 90 and 91 equal the character codes of "Z" and "[". So the change between
        // these two verdicts lies between those scores.
        calculate("[", R.id.rb_male);
        assertEquals("姓名：[|性别：男|分数：91|您的人品相当好啊，大好人啊，大好人啊，你的人生没有遗憾了", shown());
    }

    @Test
    public void blankNameToastsAndClearsTheScreen() {
        calculate("张", R.id.rb_male);
        // The screen is filled first, so assertCleared proves that a name of only spaces both
        // toasts and empties the earlier results.
        calculate("  ", R.id.rb_male);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertCleared();
    }

    @Test
    public void noSexToastsAndClearsTheScreen() {
        calculate("张", R.id.rb_male);
        ((RadioGroup) activity.findViewById(R.id.rg_sex)).clearCheck();
        // Passing 0 skips checking a button, so the group stays as clearCheck left it.
        calculate("张", 0);
        assertEquals("性别不能为空", ShadowToast.getTextOfLatestToast());
        assertCleared();
    }

    /**
     * Types the name, checks the sex button unless it is 0 and presses 计算.
     */
    private void calculate(String name, int sexId) {
        text(R.id.ed_name).setText(name);
        if (sexId != 0)
            ((RadioButton) activity.findViewById(sexId)).setChecked(true);
        activity.findViewById(R.id.bt_calculate).performClick();
    }

    private String shown() {
        return text(R.id.tv_name).getText() + "|" + text(R.id.tv_sex).getText() + "|"
                + text(R.id.tv_grade).getText() + "|" + text(R.id.tv_result).getText();
    }

    private void assertCleared() {
        assertEquals("", text(R.id.ed_name).getText().toString());
        // RadioGroup reports -1 when no button is checked.
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.rg_sex)).getCheckedRadioButtonId());
        // Four empty views join to just the three separators.
        assertEquals("|||", shown());
    }

    private TextView text(int id) {
        // The generic findViewById casts to TextView, which also covers the EditText ed_name.
        return activity.findViewById(id);
    }
}
