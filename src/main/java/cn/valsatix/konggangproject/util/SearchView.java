/*
 * A compound search box built from the search_layout resource: an EditText, an optional search
 * button and a surrounding block. Each constructor stores the context, then initAttrs reads the
 * styled attributes into fields, and only then initView applies those fields to the inflated
 * views, so that order must be kept. A search reaches the ICallBack through a button click, the
 * Enter key or gosearch, always with the trimmed text. A TextWatcher limits input to 18 characters
 * by restoring the previous text.
 */
package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.listener.ICallBack;

import com.android.lib.util.ToastUtil;

public class SearchView extends LinearLayout implements View.OnKeyListener{

    private EditText et_search;
    private Context context;
    /**
     * Held in pixels. The default is 10dp converted with the display metrics, so initView passes
     * it with COMPLEX_UNIT_PX.
     */
    private Float  textSizeSearch;
    private int textColorSearch;
    /**
     * Matched by substring in initView, so a value such as "middle_text" still counts as middle
     * alignment.
     */
    private String textGritivy = "left";
    private int textCorlorHint;
    private boolean showSearchImg;
    private ImageView et_search_but;
    private ICallBack mCallBack;//搜索回调接口
    private int searchBlockHeight;//搜索框高度
    private int searchBlockColor;//搜索框背景色
    private LinearLayout search_block;
    private String textHintSearch;
    private OnDataRefresh mOnDataRefresh;

    public SearchView(Context context) {
        super(context);
        this.context = context;
        initAttrs(context,null);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context,attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context,attrs);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so every getter below falls back to its
        // supplied default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        /**设置字体大小*/
        textSizeSearch = typedArray.getDimension(R.styleable.Search_View_textSize_Search, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()));
        /**根据传来的值设置文字对齐方式*/
        textGritivy = TextUtils.isEmpty(typedArray.getString(R.styleable.Search_View_text_gravity)) ? "left" : typedArray.getString(R.styleable.Search_View_text_gravity);
        /**设置hint字体颜色*/
        textCorlorHint = context.getResources().getColor(R.color.black30);
        /**设置搜索按钮是否显示*/
        showSearchImg = typedArray.getBoolean(R.styleable.Search_View_show_Search, true);
        /**设置搜索文字填充颜色*/
        textColorSearch = typedArray.getColor(R.styleable.Search_View_textColor_Search, context.getResources().getColor(R.color.gray9));
        /**设置搜索内容hint*/
        textHintSearch = typedArray.getString(R.styleable.Search_View_hint);
        /**设置搜索框 高度*/
        searchBlockHeight = dp2px(context,typedArray.getInteger(R.styleable.Search_View_search_block_height,35));
        /**设置搜索框 背景色*/
        searchBlockColor = typedArray.getColor(R.styleable.Search_View_search_block_color,context.getResources().getColor(R.color.transparent));

        // Must come after the last read from typedArray, because the array is handed back to the
        // system here.
        typedArray.recycle();
    }

    public interface OnDataRefresh {
        void getDataRefresh();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 35dp at density 1.5
     * gives 52.5 + 0.5 = 53px.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        et_search = findViewById(R.id.et_search);
        /**根据传来的值设置文字对齐方式*/
        int to = textGritivy.contains("left") ? Gravity.LEFT :
                textGritivy.contains("middle") ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
        // "left" is tested first, so a value containing both "left" and "middle" aligns left. Any
        // value with neither aligns right. The result is combined with CENTER_VERTICAL.
        et_search.setGravity(Gravity.CENTER_VERTICAL | to);
        /**设置正常字体大小*/
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeSearch);
        /**设置字体颜色*/
        et_search.setTextColor(textColorSearch);
        /**设置hint*/
        et_search.setHint(textHintSearch);

        // Runs once after the first layout pass and then removes itself, so the padding below is
        // applied only once. For "middle" alignment the gravity is
        // CENTER_VERTICAL|CENTER_HORIZONTAL, which equals Gravity.CENTER, so the left padding
        // becomes 45dp. Left and right alignment get 10dp.
        et_search.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                et_search.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                /**设置padding值*/
                et_search.setPadding((et_search.getGravity() == Gravity.CENTER ? dp2px(context, 45) : dp2px(context, 10)), dp2px(context, 5), dp2px(context, 7), dp2px(context, 5));
            }
        });

        et_search_but = findViewById(R.id.et_search_but);
        /**判断是否显示搜索按钮*/
        et_search_but.setVisibility( showSearchImg ? VISIBLE : GONE);

        search_block = findViewById(R.id.search_block);
        /**设置搜索框背景色*/
        search_block.setBackgroundColor(searchBlockColor);
        /**设置搜索框高度*/
        LayoutParams layoutParams = (LayoutParams) search_block.getLayoutParams();
        // The cast expects search_block's parent in search_layout to be a LinearLayout. Any other
        // parent would throw ClassCastException here.
        layoutParams.height = searchBlockHeight;
        // Setting the params back is what makes the new height take effect in the next layout.
        search_block.setLayoutParams(layoutParams);

        et_search.setOnKeyListener(this);
        et_search.addTextChangedListener(getTextWatcher(et_search));

        /**搜索监听*/
        et_search_but.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                /**回调搜索接口*/
                if (mCallBack != null) {
                    // The callback is optional, and the search text is sent trimmed of leading and
                    // trailing spaces.
                    mCallBack.searchAction(et_search.getText().toString().trim());
                }
                et_search.clearFocus();
            }
        });
    }

    /**
     * Returns a watcher that snapshots the text before each edit and restores that snapshot if the
     * edit makes it longer than 18 characters. For example, pasting 5 characters into a
     * 15-character query gives 20, so a toast is shown and the 15-character text comes back.
     */
    public TextWatcher getTextWatcher(final EditText editview){
        return new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtil.showToast(context, "搜索最多输入18个字");
                    // setText re-enters this watcher with the earlier text. That text already
                    // passed the check when it was entered, so the recursion stops after one step.
                    editview.setText(before);
                }
                // Moves the cursor to the end after every change, including edits made in the
                // middle of the text.
                editview.setSelection(editview.getText().toString().length());
            }
        } ;

    }

    /**设置外部搜索*/
    public void gosearch(String str){
        // The text goes through the 18-character watcher first, so a longer string is refused and
        // the old text stays. performClick then runs the button's listener whether or not the
        // button is visible.
        et_search.setText(str);
        et_search_but.performClick();
    }

    public EditText getEt_search() {
        return et_search;
    }

    public void setEt_search(EditText et_search) {
        // Only the reference changes. The key listener and the watcher stay on the view that
        // initView found.
        this.et_search = et_search;
    }

    public void setHint(String str) {
        et_search.setHint(str);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Only ACTION_DOWN is acted on, so one Enter press triggers one search rather than
                // two, counting key down and key up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    /**回调搜索接口*/
                    if(mCallBack!= null){
                         mCallBack.searchAction(et_search.getText().toString().trim());
                    }
                }
                break;
        }
        // Returning false lets the EditText continue its normal handling of every key, Enter
        // included.
        return false;
    }

    /**获取搜索框内容*/
    public String getSearchContent(){
        // et_search can be null only after setEt_search(null). In that case an empty string is
        // returned.
        return et_search == null ? "" : et_search.getText().toString().trim();
    }

    /**接口回调用于点击搜索按钮*/
    public void setOnClickSearch(ICallBack call){
       this.mCallBack = call;
    }
    /**回调接口用来监听本地数据是否刷新*/
    public void setDataRefresh(OnDataRefresh oor){
        this.mOnDataRefresh = oor;
    }

}
