/*
 * Builds SpannableStrings that enlarge, colour and sometimes bold one part of a joined text. Each
 * method concatenates its parts, works out the highlight range from the part lengths and attaches
 * spans over that range. Sizes are in dip because the second AbsoluteSizeSpan argument is true.
 * Where a base size covers the whole text, the narrower size span added afterwards decides the
 * size inside the highlight.
 */
package com.quavanor.maimaifang.freedom.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {

	public static SpannableString createStyledText(String highlight,
			String rest, int color, int highlightSize) {
		// Later spans on the highlight range override the 14dp base size set on the whole string.
		int highlightEnd = highlight.length();
		String text = highlight + rest;
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,
				text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at a span's end takes its style,
		// while text inserted at its start does not.
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), 0,
				highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}
	
	/**
	 * Works like createStyledText, except that the rest of the text uses the given size instead of
	 * 14 dip.
	 */
	public static SpannableString createStyledTextWithSize(String highlight,
			String rest, int color, int highlightSize, int size) {
		int highlightEnd = highlight.length();
		String text = highlight + rest;
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0,
				text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), 0,
				highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}
	/*
	 * suffix 是不需要引起样式变化的部分
	 */
	public static SpannableString createThreePartText(String prefix,
			String highlight, String suffix, int color,
			int highlightSize) {
		String text = prefix + highlight + suffix;
		String prefixAndHighlight = prefix + highlight;
		// Only the highlight gets size, bold and colour; the prefix and suffix keep the TextView's
		// own style. For example, "共", "12", "套" styles the range [1, 3), which is "12".
		int start = prefix.length();
		int end = prefixAndHighlight.length();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}
	/*
	 * second 保持默认样式,first 和 second 之后的部分(最后一个字符除外)加样式
	 */
	public static SpannableString createFourPartText(String first,
			String second, String third, String fourth, int color,
			int highlightSize) {
		String text = first + second + third + fourth;
		String firstAndSecond = first + second;
		// first gets the highlight style over [0, start), while second, over [start, end), gets
		// only the 14 dip base.
		int start = first.length();
		int end = firstAndSecond.length();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0,
				text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 0,
				start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		// The second styled range runs from end to one character before the last. For example,
		// parts "a", "b", "cd", "e" give text "abcde", end 2 and last 4, which styles "cd" and
		// leaves "e" at 14 dip. Math.max stops last from dropping below end when third and fourth
		// are both empty.
		int last = Math.max(end, text.length()-1);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), end,
				last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), end, last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), end, last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		return spannableString;
	}

	public static SpannableString createPrefixStyledText(String highlight,
			String text, int color, int highlightSize) {
		// Assumes the highlight starts at index 2 of text, after a two-character lead, and applies
		// no bold. For example, text "距离1.5km" with highlight "1.5" is sized and coloured over [2,
		// 5).
		int highlightEnd = highlight.length() + 2;
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), 2,
				highlightEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), 2, highlightEnd,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}

	public static SpannableString createPrefixThreePartText(
			String prefix, String highlight, String suffix,
			int color, int highlightSize) {
		String text = prefix + highlight + suffix;
		String prefixAndHighlight = prefix + highlight;
		// Works like createThreePartText but without bold, so only size and colour are set on
		// [start, end).
		int start = prefix.length();
		int end = prefixAndHighlight.length();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new AbsoluteSizeSpan(highlightSize, true), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}

}
