/*
 * A LinearLayoutManager with the default vertical orientation, built from a Context, that adds no
 * behaviour of its own.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager used by the lists.
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context) {
        super(context);
    }
}
