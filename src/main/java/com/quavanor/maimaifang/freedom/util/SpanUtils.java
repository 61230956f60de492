package com.quavanor.maimaifang.freedom.util;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {

	public static SpannableString createStyledText(String highlight,
			String rest, int color, int highlightSize) {
		// Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE; later spans on the highlight range override the
		// 14dp base size set on the whole string.
		int length1 = highlight.length();
		String str = highlight + rest;
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,
				str.length(), 33);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				length1, 33);
		spannableString.setSpan(new StyleSpan(1), 0, length1, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), 0,
				length1, 33);
		return spannableString;
	}
	
	/**
	 * Same as createStyledText, but the base size for the whole string is the caller's size
	 * instead of 14.
	 */
	public static SpannableString createStyledTextWithSize(String highlight,
			String rest, int color, int highlightSize, int size) {
		int length1 = highlight.length();
		String str = highlight + rest;
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0,
				str.length(), 33);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				length1, 33);
		spannableString.setSpan(new StyleSpan(1), 0, length1, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), 0,
				length1, 33);
		return spannableString;
	}
	/*
	 * suffix 是不需要引起样式变化的部分
	 */
	public static SpannableString createThreePartText(String prefix,
			String highlight, String suffix, int color,
			int highlightSize) {
		String str = prefix + highlight + suffix;
		String str2 = prefix + highlight;
		// Only [start, end) is styled; "总" + "12" + "套" styles just "12".
		int start = prefix.length();
		int end = str2.length();
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), start,end, 33);
		spannableString.setSpan(new StyleSpan(1), start, end, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end, 33);
		return spannableString;
	}
	/*
	 * second 保持默认样式,first 和 second 之后的部分(最后一个字符除外)加样式
	 */
	public static SpannableString createFourPartText(String first,
			String second, String third, String fourth, int color,
			int highlightSize) {
		String str = first + second + third + fourth;
		String str2 = first + second;
		// The first part and the span from the third part's start to one character before the end
		// are bold, colored and resized; the final character keeps 14dp. This is empty when both
		// third and fourth are empty.
		int start = first.length();
		int end = str2.length();
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,
				str.length(), 33);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				start, 33);
		spannableString.setSpan(new StyleSpan(1), 0, start, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), 0, start, 33);
		
		int last = Math.max(end, str.length()-1);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), end,
				last, 33);
		spannableString.setSpan(new StyleSpan(1), end, last, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), end, last, 33);
		
		return spannableString;
	}

	public static SpannableString createPrefixStyledText(String highlight,
			String text, int color, int highlightSize) {
		// Styles the highlight's length starting at index 2, so text must carry a two-character
		// prefix before highlight and be at least highlight.length()+2 long, or setSpan throws.
		int length1 = highlight.length() + 2;
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 2,
				length1, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), 2, length1,
				33);
		return spannableString;
	}

	public static SpannableString createPrefixThreePartText(
			String prefix, String highlight, String suffix,
			int color, int highlightSize) {
		String str = prefix + highlight + suffix;
		String str2 = prefix + highlight;
		// Like createThreePartText but without bold; only size and color apply to the highlight.
		int i = prefix.length();
		int j = str2.length();
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), i, j, 33);
		spannableString.setSpan(new ForegroundColorSpan(color), i, j, 33);
		return spannableString;
	}

}
