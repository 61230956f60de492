/*
 * Holds an alias and a tag as two nullable strings, with plain accessors and a toString that
 * prints both.
 */
package com.quavanor.maimaifang.freedom.bean;

public class PushBean {
    private String alias;
    private String tag;

    public String getAlias() {
        return alias;
    }

    public String getTag() {
        return tag;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "PushBean [alias=" + alias + ", tag=" + tag + "]";
    }

}
