/*
 * A one-to-one chat screen. onCreate reads the peer's id, titles the screen with it, and loads
 * that conversation from EMClient into a list. The adapter knows only a count and reads the
 * messages field each time a row is drawn. That is why send replaces the field with a fresh copy
 * of the conversation and passes the new size. Each row is aligned by whether its message was
 * addressed to the peer.
 */
package com.raldetix.dayingjia.ui.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MyUserUtils;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Chat with one user (extra "userId"): the conversation so far and a box to send a text.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_chat)
    ListView lvChat;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.btn_chat_send)
    Button btnChatSend;
    /**
     * The peer, from the "userId" extra; it serves as the title, the conversation key and the
     * message recipient.
     */
    private String userId;
    /**
     * Replaced after each send rather than appended to; the anonymous adapter reads this field at
     * draw time, so rows always come from the current list.
     */
    private List<EMMessage> messages;
    private MyBaseAdapter<ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Read before initView and initData, because both depend on it.
        userId = getIntent().getStringExtra("userId");
        initView();
        initData();
    }

    private void initView() {
        // The raw id fills the title first, and then MyUserUtils.setUserNick is given the same
        // view.
        tvTitle.setText(userId);
        MyUserUtils.setUserNick(context, userId, tvTitle);
    }

    private void initData() {
        messages = EMClient.getInstance().getMessages(userId);
        // Given the starting size. The count does not follow the list by itself, which is why send
        // calls notifyDataSetChanged(int).
        adapter = new MyBaseAdapter<ViewHolder>(messages.size()) {
            @Override
            public void onHolder(ViewHolder holder, int position) {
                EMMessage message = messages.get(position);
                // 自己发出的消息靠右，对方的靠左
                holder.rootView.setGravity(message.getTo().equals(userId) ? Gravity.RIGHT : Gravity.LEFT);
                holder.tv_chat_content.setText(message.getText());
            }

            @Override
            public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_chat));
            }
        };
        lvChat.setAdapter(adapter);
        // Skipped for an empty conversation, where size - 1 would be -1.
        if (messages.size() > 0) {
            lvChat.setSelection(messages.size() - 1);
        }
    }

    private void send() {
        String text = getTV(etChat);
        // getTV trims, so input of only spaces counts as empty and nothing is sent.
        if (text.equals("")) {
            showtoast("请输入内容");
            return;
        }
        EMClient.getInstance().sendTextMessage(userId, text);
        etChat.setText("");
        // Reloaded from EMClient instead of adding the text locally, so the rows show EMClient's
        // copy of the conversation.
        messages = EMClient.getInstance().getMessages(userId);
        adapter.notifyDataSetChanged(messages.size());
        // Scrolls to the newest row after the send.
        lvChat.setSelection(messages.size() - 1);
    }

    @OnClick({R.id.ll_back, R.id.btn_chat_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_chat_send:
                send();
                break;
        }
    }

    public class ViewHolder extends BaseViewHolder {

        public LinearLayout rootView;
        public TextView tv_chat_content;

        public ViewHolder(View rootView) {
            // The cast requires item_chat's root to be a LinearLayout, because onHolder sets its
            // gravity.
            this.rootView = (LinearLayout) rootView;
            this.tv_chat_content = rootView.findViewById(R.id.tv_chat_content);
        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
