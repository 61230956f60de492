/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.quavanor.maimaifang.freedom.bean;

public class DoorsBean {
}
