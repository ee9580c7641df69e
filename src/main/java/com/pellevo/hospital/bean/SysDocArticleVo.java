/*
 * Adds a sysDocName to SysDocArticle.
 */
package com.pellevo.hospital.bean;

public class SysDocArticleVo extends SysDocArticle{

    private String sysDocName;

    public String getSysDocName() {
        return sysDocName;
    }

    public void setSysDocName(String sysDocName) {
        this.sysDocName = sysDocName;
    }

    /**
     * Replaces the parent's toString and prints only sysDocName, so none of the article fields
     * show.
     */
    @Override
    public String toString() {
        return "SysDocArticleVo{" +
                "sysDocName='" + sysDocName + '\'' +
                '}';
    }
}
