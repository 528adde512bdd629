/*
 * Builds an editable form letter in ed3 by alternating fixed text pieces with slot values, each
 * slot covered by a black clickable span. Tapping a slot opens a text dialog, and its confirmed
 * content replaces that slot and rebuilds the whole text. Three signature fields, ed4, ed7 and
 * ed10, share one hand-write dialog whose result goes to setTextviewDraw for the field tapped.
 * initView stamps today's date into ed5, ed8 and ed11 and fills the three parallel lists. Only
 * then does it call getClickSpan, which indexes all three lists by slot position.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_StringWrite_Dialog;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;

import common.android.https.response.NetworkOkHttpResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TableFileActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    String TAG = "kule";

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.middle_view)
    View middleView;
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.middleview1)
    View middleview1;
    @BindView(R.id.ed4_1)
    TextView ed41;
    @BindView(R.id.ed4)
    TextView ed4;
    @BindView(R.id.ed5)
    TextView ed5;
    @BindView(R.id.rly1)
    RelativeLayout rly1;
    @BindView(R.id.rly2_tt1)
    TextView rly2Tt1;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.middleview2)
    View middleview2;
    @BindView(R.id.ed7_0)
    TextView ed70;
    @BindView(R.id.ed7)
    TextView ed7;
    @BindView(R.id.ed8)
    TextView ed8;
    @BindView(R.id.rly2)
    RelativeLayout rly2;
    @BindView(R.id.rly3_tt1)
    TextView rly3Tt1;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.middleview3)
    View middleview3;
    @BindView(R.id.ed10_0)
    TextView ed100;
    @BindView(R.id.ed10)
    TextView ed10;
    @BindView(R.id.ed11)
    TextView ed11;
    @BindView(R.id.rly3)
    RelativeLayout rly3;
    @BindView(R.id.rootly)
    RelativeLayout rootly;
    @BindView(R.id.tab_ly1)
    RelativeLayout tabLy1;


    Table_HandWrite_Dialog handWrite_dialog;
    Table_StringWrite_Dialog stringWrite_dialog;

    /**
     * Reused by every rebuild: getClickSpan clears its text and spans, appends the letter afresh,
     * then hands it to ed3.
     */
    SpannableStringBuilder style = new SpannableStringBuilder();
    /**
     * Slot values, indexed 0 to 5 as the trailing numbers show. allConts holds them in this order,
     * with fujian1 twice, and edits change them there.
     */
    String danwei = "(建设单位)";//0
    String jigou = "(项目监理机构)";//1
    String gongcheng = "ＸＸ";//2
    String zuoye = "XXX";//3
    String fujian1 = "ＸＸ";//4
    String fujian2 = "ＸＸ";//5

    /**
     * Fixed text around the slots; part i is written just before slot i, and part8 closes the
     * letter after the last slot.
     */
    String part1 = "致: ";//0
    String part2 = "\n     ";//1
    String part3 = "\n     我项目承担的";//2
    String part4 = "工程，已对";//3
    String part5 = "作业采取防护措施控制，并排除全部危险因素，具备施工条件，请予以审批。\n     附件: ";//4
    String part6 = "专项安全施工方案\n             ";//5
    String part7 = "受限空间作业应急预案\n             ";//6
    String part8 = "受限空间危险作业审批表";//7

    String tab1Content = part1 + danwei + part2 + jigou + part3 + gongcheng + part4 + zuoye + part5 + fujian1 + part6 + fujian1 + part7 + fujian2 + part8;

    /**
     * Each prefix is all the text before its slot, so its length is that slot's start offset; for
     * danwei that is the 3 characters of part1. getClickSpan recomputes these from the lists.
     */
    String danwei_posiStart = part1;
    String jigou_posiStart = part1 + danwei + part2;
    String gongcheng_posiStart = part1 + danwei + part2 + jigou + part3;
    String zuoye_posiStart = part1 + danwei + part2 + jigou + part3 + gongcheng + part4;
    String fujian1_posiStart = part1 + danwei + part2 + jigou + part3 + gongcheng + part4 + zuoye + part5;
    String fujian2_posiStart = part1 + danwei + part2 + jigou + part3 + gongcheng + part4 + zuoye + part5 + fujian1 + part6 + fujian1 + part7;

    /**
     * Parallel lists: allConts has 7 slot values, allParts has 8 pieces (one extra for the closing
     * text), and allConts_position has 7 prefixes.
     */
    List<String> allConts = new ArrayList<>();
    List<String> allParts = new ArrayList<>();
    List<String> allConts_position = new ArrayList<>();
    int tabposition = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table1;
    }

    @Override
    protected void initView() {
        // The pattern gives year, two-digit month and two-digit day followed by the Chinese unit
        // marks, formatted in the default locale.
        String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        ed5.setText(date);
        ed8.setText(date);
        ed11.setText(date);

        // The programmatic click on the title reaches onClick, which acts only on ed4, ed7 and
        // ed10, so it changes nothing there.
        navigationBar.mTitleTextView.setOnClickListener(this);
        navigationBar.setTitle("填写文件");
        navigationBar.mTitleTextView.performClick();
        ed4.setOnClickListener(this);
        ed7.setOnClickListener(this);
        ed10.setOnClickListener(this);
        // fujian1 is added twice because it fills two slots in the letter, indexes 4 and 5; each
        // list entry can then be edited on its own.
        allConts.add(danwei);
        allConts.add(jigou);
        allConts.add(gongcheng);
        allConts.add(zuoye);
        allConts.add(fujian1);
        allConts.add(fujian1);
        allConts.add(fujian2);
        allParts.add(part1);
        allParts.add(part2);
        allParts.add(part3);
        allParts.add(part4);
        allParts.add(part5);
        allParts.add(part6);
        allParts.add(part7);
        allParts.add(part8);
        // These entries only give the list its 7 positions; getClickSpan overwrites each one with
        // List.set, which throws if the index does not exist yet.
        allConts_position.add(danwei_posiStart);
        allConts_position.add(jigou_posiStart);
        allConts_position.add(gongcheng_posiStart);
        allConts_position.add(zuoye_posiStart);
        allConts_position.add(fujian1_posiStart);
        allConts_position.add(fujian1_posiStart);
        allConts_position.add(fujian2_posiStart);

        getClickSpan();
    }

    @Override
    protected void initData() {


    }


    @Override
    public void onDataSuccess(int flag, Object responseObj, String message) {

    }

    @Override
    public void onDataFailure(int flag, int errCode, String errMsg, boolean isPost) {

    }

    /**
     * Rebuilds ed3's text from the lists. For slot i it records the text so far plus part i as
     * that slot's prefix, appends part i and value i, and lays a click span and a black colour
     * span over exactly the value. For example, slot 0 starts after 致: at offset 3, and (建设单位) has
     * 6 characters, so both spans cover [3, 9). Every edit runs this again, so later offsets stay
     * right when a value's length changes.
     */
    public void getClickSpan() {
        tab1Content = "";
        style.clear();
        style.clearSpans();
        for (int i = 0; i < allConts.size(); i++) {
            allConts_position.set(i, tab1Content + allParts.get(i));
            tab1Content = tab1Content + allParts.get(i) + allConts.get(i);
            // On the last slot (i = 6) the closing part at index 7 is appended as well, so all 8
            // parts appear while the loop runs only 7 times.
            style.append(allParts.get(i) + (i != allConts.size() - 1 ? allConts.get(i) : allConts.get(i) + allParts.get(i + 1)));
            // Copied into an effectively final local so the anonymous span can capture this slot's
            // index.
            int j = i;
            ClickableSpan listener = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The index is stored on ed3's tag because the dialog listener is created only
                    // once. Reading the tag lets it act on the slot tapped most recently rather
                    // than the first one.
                    widget.setTag(j);
                    LogUtils.e("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$j=" + (Integer) widget.getTag());
                    // The first tap creates the dialog without calling update; later taps refresh
                    // it with the slot's current value before it is shown.
                    if (stringWrite_dialog == null) {
                        stringWrite_dialog = new Table_StringWrite_Dialog(TableFileActivity.this, R.style.full_screen_dialog, new Table_StringWrite_Dialog.OnLevelClickListener() {
                            @Override
                            public void onRight(String content) {
                                allConts.set((Integer) widget.getTag(), content);
                                getClickSpan();
                                stringWrite_dialog.dismiss();
                            }
                        });
                    } else {
                        stringWrite_dialog.update(allConts.get((Integer) widget.getTag()));
                    }
                    stringWrite_dialog.show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //这里将下划线设为false可以去掉字体下面的下划线。
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF000000"));
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so the span
            // does not grow into the fixed text.
            style.setSpan(listener, allConts_position.get(i).length(), allConts_position.get(i).length() + allConts.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(span, allConts_position.get(i).length(), allConts_position.get(i).length() + allConts.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        ed3.setMovementMethod(LinkMovementMethod.getInstance());

        ed3.setText(style);
    }

    /**
     * Holds the signature field tapped last; the hand-write listener is built only once, so it
     * reads this field instead of capturing v.
     */
    TextView handSignTxtView;

    @Override
    public void onClick(View v) {
        if (v == ed4 || v == ed7 || v == ed10) {
            handSignTxtView = (TextView) v;
            if (handWrite_dialog == null) {
                handWrite_dialog = new Table_HandWrite_Dialog(TableFileActivity.this, R.style.full_screen_dialog, new Table_HandWrite_Dialog.OnLevelClickListener() {
                    @Override
                    public void onRight(Object dg) {
                        setTextviewDraw("right",300,150,handSignTxtView, dg);
                        handWrite_dialog.rootly.performClick();
                    }
                });
            }
            handWrite_dialog.show();
        }
    }


}
