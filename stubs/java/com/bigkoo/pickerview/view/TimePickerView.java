// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which no registry serves: a bottom
// dialog with a number column for each field the type shows (starting at now); confirm reports the picked Date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type,
                          int contentTextSize, int titleSize, int subCalSize) {
        // The picker is shown in a Dialog pinned to the bottom of the window here, while the
        // library by default adds its picker view to the activity's decor view unless it is set up
        // as a dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton(context, "取消", subCalSize);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barButton(context, "确定", subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            // Platform NumberPicker columns take the place of the library's own WheelView wheels,
            // so the columns look and scroll differently from the library.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // In this stub the content text size reaches the number columns only on API 29 and
            // later, because NumberPicker.setTextSize exists only from that level; on older
            // devices it sizes just the unit labels, whereas the library sizes its wheels on any
            // version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            pickers[i] = picker;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            boolean shown = type != null && i < type.length && type[i];
            picker.setVisibility(shown ? View.VISIBLE : View.GONE);
            label.setVisibility(shown ? View.VISIBLE : View.GONE);
            columns.addView(picker);
            columns.addView(label);
        }
        pickers[0].setMinValue(1900);
        pickers[0].setMaxValue(2100);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        pickers[2].setMinValue(1);
        pickers[3].setMinValue(0);
        pickers[3].setMaxValue(23);
        pickers[4].setMinValue(0);
        pickers[4].setMaxValue(59);
        pickers[5].setMinValue(0);
        pickers[5].setMaxValue(59);
        pickers[0].setValue(date.get(Calendar.YEAR));
        pickers[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        pickers[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        pickers[4].setValue(date.get(Calendar.MINUTE));
        pickers[5].setValue(date.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        pickers[0].setOnValueChangedListener(monthChange);
        pickers[1].setOnValueChangedListener(monthChange);
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = (Calendar) date.clone();
                picked.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < 6; i++) {
                    picked.set(FIELDS[i], i == 1 ? pickers[i].getValue() - 1 : pickers[i].getValue());
                }
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), null);
                }
                dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barButton(Context context, String text, int textSize) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setTextColor(Color.parseColor("#057DFF"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }
}
