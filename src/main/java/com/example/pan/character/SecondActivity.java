/*
 * An Android screen that turns an entered name and a chosen sex into a score from 0 to 99 and a
 * matching verdict. Pressing calculate checks that the name is not blank and a sex is checked,
 * then encodes the name with a character set picked by the sex. Each byte of the encoding yields a
 * score, and only the last byte's score and verdict stay on screen. The restart button and both
 * failed checks call reset(), which clears the input and every output view.
 */
package com.example.pan.character;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class SecondActivity extends Activity {

    /**
     * Holds the activity so the anonymous click listener can pass it to Toast.makeText.
     */
    Context context;
    private EditText ed_name;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_grade;
    private TextView tv_result;
    private Button bt_restart;
    private RadioGroup rg_sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        context = this;

        ed_name = findViewById(R.id.ed_name);
        rg_sex = findViewById(R.id.rg_sex);
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_result = findViewById(R.id.tv_result);
        tv_grade = findViewById(R.id.tv_grade);
        bt_restart = findViewById(R.id.bt_restart);
        // The view fields above must be bound before either listener runs, since both read them
        // through reset().
        bt_restart.setOnClickListener(new Restart());

        findViewById(R.id.bt_calculate).setOnClickListener(new View.OnClickListener() {
            // Lives on the listener, but the switch sets it on every click, so a value from an
            // earlier click never carries over.
            int sex = 0;

            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty.
                if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
                    Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    reset();
                } else {
                    // The default case also covers no selection, for example right after reset()
                    // calls clearCheck().
                    switch (rg_sex.getCheckedRadioButtonId()) {
                        case R.id.rb_male:
                            tv_sex.setText("性别：男");
                            sex = 1;
                            break;
                        case R.id.rb_female:
                            tv_sex.setText("性别：女");
                            sex = 2;
                            break;
                        case R.id.rb_other:
                            tv_sex.setText("性别：人妖");
                            sex = 3;
                            break;
                        default:
                            sex = 0;
                            break;
                    }
                    // The catch covers the checked exception from getBytes with a named charset;
                    // if it fires, the stack trace is printed and the sex label may already be
                    // set.
                    try {
                        if(sex == 0){
                            Toast.makeText(context, "性别不能为空", Toast.LENGTH_SHORT).show();
                            reset();
                        }else {
                            // The sex picks the charset, so the same name scores differently. With
                            // "unicode" Java writes UTF-16 with a byte-order mark, so "A" gives FE
                            // FF 00 41. Characters that iso-8859-1 cannot encode become '?'.
                            byte[] nameBinary = null;
                            if (sex == 1)
                                nameBinary = ed_name.getText().toString().trim().getBytes("gbk");
                            else if (sex == 2)
                                nameBinary = ed_name.getText().toString().trim().getBytes("unicode");
                            else if (sex == 3)
                                nameBinary = ed_name.getText().toString().trim().getBytes("iso-8859-1");
                            tv_name.setText("姓名："+ ed_name.getText().toString().trim());
                            // Each pass overwrites both labels, so only the last byte counts. For
                            // "A" in gbk the one byte is 65, giving grade 65.
                            for (byte b :nameBinary) {
                                // The mask turns a signed byte into 0..255 before the modulo, so
                                // grade is always 0..99. For example, byte -56 becomes 200, which
                                // gives 0. Without the mask, negative bytes would give negative
                                // values that no branch matches.
                                int grade = (b&0xff)%100;
                                tv_grade.setText("分数："+ grade);
                                // Thresholds fall in steps of five from the top, and the first
                                // match wins. Grade 65 fails "> 65" but passes "> 60". The last
                                // branch catches 0 through 5.
                                if(grade > 90)
                                    tv_result.setText("您的人品相当好啊，大好人啊，大好人啊，你的人生没有遗憾了");
                                else if(grade > 85)
                                    tv_result.setText("人品很好欧，你身边的人因为你很幸运啊，哈哈，世人的榜样啊");
                                else if(grade > 80)
                                    tv_result.setText("人品不错欧，热爱世界的你，热爱生活的你");
                                else if(grade > 75)
                                    tv_result.setText("人品可以欧，经常做好事");
                                else if(grade > 70)
                                    tv_result.setText("你的人品一般般啦，不是很突出，继续努力啊");
                                else if(grade > 65)
                                    tv_result.setText("人品一般，要做一个好人");
                                else if(grade > 60)
                                    tv_result.setText("你啊，不好不坏，多做点好事啊");
                                else if(grade > 55)
                                    tv_result.setText("唉，你的人品不合格啊，要努力啦");
                                else if(grade > 50)
                                    tv_result.setText("咦，你经常欺负小孩对吧，人品不太好啊你");
                                else if(grade > 45)
                                    tv_result.setText("你啊，肯定经常做一些见不得人的事");
                                else if(grade > 40)
                                    tv_result.setText("唉，你经常偷东西吗？还是经常骚扰异性呀？");
                                else if(grade > 35)
                                    tv_result.setText("你的人品不太好啊，怎么办呢？");
                                else if(grade > 30)
                                    tv_result.setText("经常抢劫是吧你？还是干了什么坏事？");
                                else if(grade > 25)
                                    tv_result.setText("天啊，你准备去干坏事吗");
                                else if(grade > 20)
                                    tv_result.setText("你很危险了，朋友，要做个好人啊");
                                else if(grade > 15)
                                    tv_result.setText("你经常做坏事吗？走私鸦片还是贩卖冰毒啊？");
                                else if(grade > 10)
                                    tv_result.setText("你是做了什么坏事呢？不得了啊你");
                                else if(grade > 5)
                                    tv_result.setText("杀人了？还是放火了？");
                                else if (grade >=0 )
                                    tv_result.setText("无恶不作啊你，好好反省自己吧");
                            }
                        }
                    } catch (Exception e) {
                        // Failures are only logged, and no message is shown to the user.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears the name, the sex choice and all four result labels, so the screen looks as it did
     * when first opened.
     */
    private void reset() {
        ed_name.setText(null);
        rg_sex.clearCheck();
        tv_name.setText(null);
        tv_grade.setText(null);
        tv_sex.setText(null);
        tv_result.setText(null);
    }

    /**
     * Inner class, so it can call the activity's private reset() directly.
     */
    class Restart implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            reset();
        }
    }

}
