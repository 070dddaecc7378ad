/*
 * Shows a scrollable list of selectable entries under the title 请选择小区, with an alphabet side bar
 * for jumping through it. onCreate inflates the layout and binds the views. initView then fills a
 * list of 100 alike Contact entries and sets it on the ListView through a ContactAdapter.
 * addListener wires the side bar to that same adapter field, so letter jumps only reach the list
 * once initView has set it. The back row finishes the activity.
 */
package com.raldetix.dayingjia.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.ContactAdapter;
import com.raldetix.dayingjia.ui.home.bean.Contact;
import com.raldetix.dayingjia.utils.HanziToPinyin;
import com.raldetix.dayingjia.view.SideBar;

import java.util.ArrayList;

public class AreaActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area_dialog)
    TextView tvAreaDialog;
    @BindView(R.id.sb_sidrbar)
    SideBar sbSidrbar;
    private ArrayList<Contact> datas;
    private ContactAdapter adapter;
    @BindView(R.id.lv_area)
    ListView lvArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view in the content view. initView and addListener both use those bound fields, so they
        // must come after it.
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void addListener() {
        // 设置右侧触摸监听
        sbSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = 0;
                // With no adapter the position stays 0, which is not -1, so the list jumps to the
                // top.
                if (adapter != null) {
                    position = adapter.getPositionForSection(s.charAt(0));
                }
                // A result of -1 means the adapter found no entry for that letter. In that case
                // only the # key moves the list, to row 0; any other missing letter leaves the
                // list where it is.
                if (position != -1) {
                    lvArea.setSelection(position);
                } else if (s.contains("#")) {
                    lvArea.setSelection(0);
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("请选择小区");
        sbSidrbar.setTextView(tvAreaDialog);
        datas = new ArrayList<>();
        // Builds 100 entries that are all alike: id 1, the same name text, and a pinyin that
        // HanziToPinyin derives from that same text.
        for (int i = 0; i < 100; i++) {
            Contact c = new Contact();
            c.setId(1);
            c.setName("张三");
            c.setUrl("");
            c.setPhone("");
            c.setLeader("");
            c.setPinyin(HanziToPinyin.getPinYin("张三"));
            datas.add(c);
        }
        adapter = new ContactAdapter(context);
        adapter.setDatas(datas);
        lvArea.setAdapter(adapter);
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Holder for a contact row: the constructor looks up the catalog, line, title and content
     * views once from the given root, and createView hands that root back.
     */
    public class ViewHolder extends BaseViewHolder {

        public LinearLayout contact_content;
        public TextView contact_catalog;
        public TextView contact_line;
        public TextView contact_title;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.contact_catalog = rootView.findViewById(R.id.contact_catalog);
            this.contact_line = rootView.findViewById(R.id.contact_line);
            this.contact_title = rootView.findViewById(R.id.contact_title);
            this.contact_content = rootView.findViewById(R.id.contact_content);

        }

        @Override
        public View createView() {
            return rootView;
        }
    }
}
