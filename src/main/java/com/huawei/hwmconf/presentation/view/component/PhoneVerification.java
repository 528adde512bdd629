/*
 * A phone verification form holding a country code selector, a phone number field, a next button
 * and a consent line with service agreement and privacy links. init inflates the layout, then
 * wires click, focus and text watchers. Clicks and focus changes are forwarded to the Listener
 * given through setListener, and are dropped while it is null. The country code's text sets the
 * phone field's length limit, and each phone edit re-decides whether the next button is enabled.
 * Clicks go through the UiHook AspectJ aspect before reaching onClick_aroundBody0.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneVerification extends FrameLayout implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Receiver of user actions; it may be null until setListener is called.
     */
    private Listener mListener;

    LinearLayout mSelectCountryCode;
    TextView mCountryCode;
    MultifunctionEditText mPhoneNumberText;
    ImageView mPhoneNumberUnderline;
    TextView mNextBtn;

    /**
     * Initialized after the FrameLayout super constructor and before init runs; it gives this view
     * an empty title.
     */
    private ComponentHelper componentHelper = new ActualHelper(this);

    static {
        ajc$preClinit();
    }

    // Join point describing onClick for the UiHook click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PhoneVerification.java", PhoneVerification.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmconf.presentation.view.component.PhoneVerification", "android.view.View", "view", "",
                "void"), 269);
    }

    class ActualHelper extends ComponentHelper {
        public ActualHelper(View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return "";
        }
    }

    private TextView mServiceAndPrivacyTxt;

    public PhoneVerification(Context context) {
        super(context);
        init(context);
    }

    public PhoneVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneVerification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhoneVerification(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is false, so the inflated root is added here as the single child of this
        // FrameLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_verify_phone_layout, this, false));
        // 选择区号
        mSelectCountryCode = findViewById(R.id.conf_select_country_code);
        if (null != mSelectCountryCode) {
            mSelectCountryCode.setOnClickListener(this);
        }
        // 国家区号
        mCountryCode = findViewById(R.id.conf_country_code);
        if (null != mCountryCode) {
            mCountryCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //nothing to do
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //nothing to do
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // setFilters replaces every filter on the field, so each country code change
                    // swaps in one length cap: 14 characters for other codes, 11 for the Chinese
                    // code.
                    if (!StringUtil.isChineseCountryCode(editable.toString())) {
                        mPhoneNumberText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                    } else {
                        mPhoneNumberText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
                        String editContent = mPhoneNumberText.getText().toString();
                        // A LengthFilter only limits new input and does not trim text already
                        // present. So a number longer than 11 is cleared entirely, not cut down.
                        // For example, 13 digits typed under another code become an empty field
                        // after switching to the Chinese code.
                        if (editContent.length() > 11) {
                            mPhoneNumberText.setText("");
                        }
                    }
                }
            });
        }
        // 下一步按钮
        mNextBtn = findViewById(R.id.conf_btn_one);
        if (null != mNextBtn) {
            mNextBtn.setOnClickListener(this);
            mNextBtn.setText(com.huawei.cloudlink.permission.R.string.hwmconf_agree_verify);
        }
        // 电话号码，和下面的下划线
        mPhoneNumberText = findViewById(R.id.conf_phone_number);
        // Focus changes are only forwarded, and are silently ignored while no listener is set.
        mPhoneNumberText.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (null != mListener) {
                mListener.onPhoneNumberTextFocusChangeListener(mPhoneNumberText, hasFocus);
            }
        });

        mPhoneNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //nothing to do
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //nothing to do
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String countryCode = mCountryCode.getText().toString();
                String phoneNumber = editable.toString();
                // For the Chinese code, the number must pass both the Chinese number check and
                // PhoneNumUtil's format check. A usage event is logged on every edit that
                // qualifies, not only once.
                if (StringUtil.isChinesePhoneNumber(countryCode, phoneNumber)
                    && PhoneNumUtil.checkFormat(phoneNumber)) {
                    // 输入手机号正确
                    Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "phone_number_input", null);
                    mNextBtn.setEnabled(true);
                } else {
                    mNextBtn.setEnabled(false);
                }

                // For any other code this check overrides the first result and only needs a length
                // of at least 6. For example, "12345" disables the button and "123456" enables it.
                if (!StringUtil.isChineseCountryCode(mCountryCode.getText().toString())) {
                    if (phoneNumber.length() >= 6) {
                        Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "phone_number_input", null);
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                }
            }
        });
        mPhoneNumberUnderline = findViewById(R.id.conf_include_phone_number_underline);
        // 协议和隐私
        initPrivacyAndServiceMessage();
    }

    // 服务协议和隐私声明
    private void initPrivacyAndServiceMessage() {
        mServiceAndPrivacyTxt = findViewById(R.id.conf_service_and_privacy_txt);

        String agreement = Utils.getResContext().getString(R.string.hwmconf_agreement);
        String privacy = Utils.getResContext().getString(R.string.hwmconf_privacy);
        String agreementAndPrivacyStr = Utils.getResContext().getString(R.string.hwmconf_agree_verify_label);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(agreementAndPrivacyStr);
        //设置服务协议和隐私展示颜色
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue));
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue));

        // End indexes are exclusive, as setSpan expects: start plus length.
        int agreementLastCharIndex = agreementAndPrivacyStr.indexOf(agreement) + agreement.length();
        int privacyLastCharIndex = agreementAndPrivacyStr.indexOf(privacy) + privacy.length();
        //为服务协议添加样式
        spannable.setSpan(agreementColor, agreementAndPrivacyStr.indexOf(agreement), agreementLastCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为隐私声明添加样式
        spannable.setSpan(privacyColor, agreementAndPrivacyStr.indexOf(privacy), privacyLastCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为服务协议添加跳转链接
        spannable.setSpan(new PhoneVerification$3(this), agreementAndPrivacyStr.indexOf(agreement), agreementLastCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为隐私声明添加跳转链接
        spannable.setSpan(new PhoneVerification$4(this), agreementAndPrivacyStr.indexOf(privacy), privacyLastCharIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mServiceAndPrivacyTxt.setText(spannable);
        //消除点击时控件出现的背景色
        mServiceAndPrivacyTxt.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mServiceAndPrivacyTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Swaps the underline's color drawable: one color resource while focused and another
     * otherwise. Nothing happens if the layout has no underline view.
     */
    public void setPhoneNumberUnderlineBackground(boolean isTextViewFocus) {
        if (null != mPhoneNumberUnderline) {
            if (isTextViewFocus) {
                mPhoneNumberUnderline.setImageDrawable(Utils.getApp().getDrawable(R.color.hwmconf_color_0d94ff));
            } else {
                mPhoneNumberUnderline.setImageDrawable(Utils.getApp().getDrawable(R.color.hwmconf_color_e9e9e9));
            }
        }
    }

    /**
     * Lets callers override the state that the phone watcher set; the next edit recomputes it
     * again.
     */
    public void setNextBtnEnable(boolean enabled) {
        if (null != mNextBtn) {
            mNextBtn.setEnabled(enabled);
        }
    }

    /**
     * Returns "" instead of null when the view is missing.
     */
    public String getCountryCode() {
        if (null != mCountryCode) {
            return mCountryCode.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Null or empty input leaves the current code in place. A new code fires the country code
     * watcher, which resets the length cap and may clear a longer phone number.
     */
    public void setCountryCode(String countryCode) {
        if (!TextUtils.isEmpty(countryCode) && null != mCountryCode) {
            mCountryCode.setText(countryCode);
        }
    }

    public String getPhoneNumber() {
        if (null != mPhoneNumberText) {
            return mPhoneNumberText.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Null or empty input is ignored, so this cannot clear the field. Any text set here runs the
     * phone watcher and re-decides the next button.
     */
    public void setPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && null != mPhoneNumberText) {
            mPhoneNumberText.setText(phoneNumber);
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    // Click handling, run through the UiHook click aspect
    static final void onClick_aroundBody0(PhoneVerification verification, View view, JoinPoint joinPoint) {
        int viewID = view.getId();
        // With no listener attached, every click is dropped.
        if (verification.mListener == null) {
            return;
        }
        // Only the country code selector and the next button are handled; clicks from other views
        // do nothing.
        if (viewID == R.id.conf_select_country_code) {
            verification.mListener.onClickSelectCountryCode();
        } else if (viewID == R.id.conf_btn_one) {
            verification.mListener.onClickNextBtn();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Describes this click as a join point with this view as target and the clicked view
            // as the argument. The closure carries the same values and is handed to the UiHook
            // around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = {this, view, joinPoint};
            hook.aroundJoinClickPoint(new PhoneVerification$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Passes any throwable from the aspect through unchanged, including checked ones.
            throw rethrow$(undeclared$);
        }
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Generic erasure turns the checked cast into an unchecked throw. The RuntimeException return
     * type only satisfies throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks for the host: the next button, the country code selector and the phone field's
     * focus changes, which carry the field itself.
     */
    public interface Listener {
        void onClickNextBtn();

        void onClickSelectCountryCode();

        void onPhoneNumberTextFocusChangeListener(EditText editText, boolean hasFocus);
    }
}
