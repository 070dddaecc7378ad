/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms a share can go to, with the
 * names the share dialog lists.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪微博"),
    QQ("QQ"),
    WEIXIN("微信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** the platform's name as the share dialog shows it */
    public String getShowWord() {
        return showWord;
    }
}
