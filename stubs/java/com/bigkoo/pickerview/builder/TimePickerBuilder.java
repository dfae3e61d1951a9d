// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder), which no registry serves: keeps
// the options; build() makes a new TimePickerView from them.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private int contentTextSize = 18;
    private int titleSize = 18;
    private int subCalSize = 17;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** year, month, day, hour, minute, second: which columns to show */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** text size (sp) of the picker columns */
    public TimePickerBuilder setContentTextSize(int textSize) {
        this.contentTextSize = textSize;
        return this;
    }

    /** text size (sp) of the title */
    public TimePickerBuilder setTitleSize(int textSize) {
        this.titleSize = textSize;
        return this;
    }

    /** text size (sp) of the confirm and cancel buttons */
    public TimePickerBuilder setSubCalSize(int textSize) {
        this.subCalSize = textSize;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, contentTextSize, titleSize, subCalSize);
    }
}
