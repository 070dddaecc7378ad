package com.raldetix.dayingjia.ui.home.bean;

/**
 * One entry of the A-Z community list. The list groups entries by getFirstChar, which comes from
 * the pinyin of the name.
 */
public class Contact {

    private int id;
    private String name;
    private String url;
    private String phone;
    private String leader;
    private String pinyin;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The upper-case first letter of the pinyin, as the side bar shows it ('Z' for "zhangsan"),
     * or '#' when the pinyin does not start with a letter A-Z.
     */
    public char getFirstChar() {
        if (pinyin == null || pinyin.length() == 0) {
            return '#';
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        return '#';
    }
}
