/*
 * Backs a contact list that shows a character header and a line above the first row of each group
 * of contacts sharing a first character. Each row shows name, phone and sales manager. A header
 * appears where a row's first character differs from the previous row's, so rows sharing a
 * character must be adjacent for each group to get one header. getPositionForSection finds the
 * first row of a given character for jumping to it.
 */
package com.raldetix.dayingjia.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.ui.home.bean.Contact;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Contact> datas;

    /**
     * Only swaps the list; the caller must notify the adapter for the view to change.
     */
    public void setDatas(ArrayList<Contact> datas) {
        this.datas = datas;
    }

    public ContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no list set the adapter reports zero rows, so the view is empty rather than
        // failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row once and keeps its holder in the tag so recycled rows skip the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row 0 has no previous row, so it always shows a header with its own first character.
        if (position - 1 < 0) {
            if (("" + datas.get(position).getFirstChar()).equals("#")) {
                holder.contact_catalog.setVisibility(View.VISIBLE);
                holder.contact_catalog.setText("#");
                holder.contact_line.setVisibility(View.VISIBLE);
            } else {
                holder.contact_catalog.setVisibility(View.VISIBLE);
                holder.contact_catalog.setText("" + datas.get(position).getFirstChar());
                holder.contact_line.setVisibility(View.VISIBLE);
            }
        } else {
            // Past the first row, a "#" row that follows another "#" row gets no header; the
            // first "#" row after another group gets its header below.
            if (("" + datas.get(position).getFirstChar()).equals("#") && datas.get(position - 1).getFirstChar() == '#') {
                holder.contact_catalog.setVisibility(View.GONE);
                holder.contact_line.setVisibility(View.GONE);
            } else {
                // Headers are compared by character: previous 'A' and current 'B' shows "B",
                // previous 'B' and current 'B' hides it; hiding has to be set explicitly since a
                // recycled row may still show a header.
                if (datas.get(position - 1).getFirstChar() != datas.get(position).getFirstChar()) {
                    holder.contact_catalog.setVisibility(View.VISIBLE);
                    holder.contact_catalog.setText("" + datas.get(position).getFirstChar());
                    holder.contact_line.setVisibility(View.VISIBLE);
                } else {
                    holder.contact_catalog.setVisibility(View.GONE);
                    holder.contact_line.setVisibility(View.GONE);
                }
            }
        }
        // Fields are separated by two spaces, as in "Name  电话:123  销售经理:Lead".
        holder.contact_title.setText(datas.get(position).getName() + "  " + "电话:" + datas.get(position).getPhone()
                + "  " + "销售经理:" + datas.get(position).getLeader());
        return convertView;
    }

    /**
     * Compares the section number with each row's first character as a char code, so section 67
     * matches 'C'; returns the first matching row or -1 when none match.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the header, divider, text and content views of one row.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView contact_catalog;
        public TextView contact_line;
        public TextView contact_title;
        public LinearLayout contact_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.contact_catalog = rootView.findViewById(R.id.contact_catalog);
            this.contact_line = rootView.findViewById(R.id.contact_line);
            this.contact_title = rootView.findViewById(R.id.contact_title);
            this.contact_content = rootView.findViewById(R.id.contact_content);
        }
    }
}
