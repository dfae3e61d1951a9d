/*
 * A labelled text field whose keyboard type, length limit and password toggle are all set by one
 * kind value. Construction inflates the layout, finds the label, the edit field and the eye
 * checkbox, and wires the checkbox. It then applies the XML attributes in this order: label,
 * initial text, hint and, last, the kind. The kind switch sets the edit field's input type and
 * replaces its filters. Password mode also shows the eye checkbox, which switches the text between
 * shown and hidden. Callers reach the text through getEditText.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivodor.myrec.R;

public class InputView extends FrameLayout {
    /**
     * These values are what the inputKind attribute must hold. Unknown values fall back to
     * plain text.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PWD = 1;       //输入密码
    public static final int TYPE_MONEY = 2;     //输入金额
    public static final int TYPE_MOBILE = 3;    //输入手机号
    public static final int TYPE_CODE = 4;      //输入6位验证码
    public static final int TYPE_INT = 5;       //输入纯数字
    public static final int TYPE_EMAIL = 6;     //输入电子邮件

    private AppCompatTextView mTvLabel;
    private AppCompatEditText mEtInput;
    private AppCompatCheckBox mCbEye;

    public InputView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The shorter constructors chain to the three-argument one so that init runs once; the
     * four-argument constructor calls init itself.
     */
    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_input, this);
        mTvLabel = findViewById(R.id.input_label);
        mEtInput = findViewById(R.id.input_et);
        mCbEye = findViewById(R.id.input_eye);
        mCbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the text is shown as plain text; when unchecked, it is hidden
                // again. The plain-text case leaves the filters alone, so the 18-character
                // password limit still holds while the text is shown.
                setInputType(isChecked ? TYPE_TEXT : TYPE_PWD);
                // Puts the cursor after the last character once the input type has changed.
                mEtInput.setSelection(mEtInput.getText().length());
            }
        });

        // Without XML attributes the kind is never applied, so the field keeps whatever input type
        // and hint the layout gives it.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        setIcon(ta.getDrawable(R.styleable.InputView_inputIcon));
        setLabel(ta.getString(R.styleable.InputView_inputLabel));
        setText(ta.getString(R.styleable.InputView_inputText));
        setHint(ta.getString(R.styleable.InputView_inputHint));
        // The kind is applied after the initial text is set. A length filter added here limits
        // later typing but does not cut that text.
        setInputType(ta.getInt(R.styleable.InputView_inputKind, TYPE_TEXT));
        ta.recycle();
    }

    private void setInputType(int type) {
        // Every case except plain text replaces the whole filter array, dropping any filter set
        // before, so only one length limit is active at a time.
        switch (type) {
            default:
            case TYPE_TEXT:
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_PWD:
                // The eye checkbox is made visible only in this case; the other cases leave its
                // visibility as it was.
                mCbEye.setVisibility(VISIBLE);
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TYPE_CODE:
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_MOBILE:
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_MONEY:
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // The decimal flag lets the number keyboard accept a point, for amounts such as
                // 12.50.
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case TYPE_INT:
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_EMAIL:
                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    private void setHint(String hint) {
        mEtInput.setHint(hint);
    }

    private void setText(String text) {
        mEtInput.setText(text);
    }

    private void setLabel(String label) {
        mTvLabel.setText(label);
    }

    private void setIcon(Drawable drawable) {

    }

    /**
     * Returns the inner field itself, so callers read the input, add listeners or change its
     * settings on it directly.
     */
    public AppCompatEditText getEditText() {
        return mEtInput;
    }
}
