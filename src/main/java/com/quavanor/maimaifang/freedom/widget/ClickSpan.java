package com.quavanor.maimaifang.freedom.widget;

import android.text.style.ClickableSpan;

/**
 * 文字中可点击的一段; 点击由子类的 onClick 处理.
 */
public abstract class ClickSpan extends ClickableSpan {
}
