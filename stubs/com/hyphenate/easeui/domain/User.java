/*
 * Stand-in for the EaseUI chat UI library (com.hyphenate.easeui): a chat user's profile as cached by
 * MyUserUtils (nick name and photo path).
 */
package com.hyphenate.easeui.domain;

import java.io.Serializable;

public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickName;
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
