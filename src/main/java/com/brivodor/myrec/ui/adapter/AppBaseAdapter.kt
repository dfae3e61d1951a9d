/*
 * Fixes the holder type to BaseViewHolder, so subclasses give only item type and layout.
 */
package com.brivodor.myrec.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class AppBaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId)
