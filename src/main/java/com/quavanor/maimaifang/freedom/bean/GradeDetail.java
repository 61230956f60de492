/*
 * Two package-private fields with no accessors; only same-package code or reflection reaches them.
 */
package com.quavanor.maimaifang.freedom.bean;

/**
 * 等级详情,在职员列表接口中<p>
 * straw:等级的标准---麦穗数<br>
 * gradeRange:等级的表示
 */
public class GradeDetail {

	int straw;
	String gradeRange;
}
