/*
 * Binds a list of HomeDetailsBean to item_comment rows, showing avatar, nickname, text and time.
 * The adapter reads the caller's list directly, so the owner changes it and calls
 * notifyDataSetChanged. Rows are recycled through a ViewHolder in the view's tag; unlike the other
 * list adapters, rows have no click action.
 */
package cn.com.mellevo.summer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.HomeDetailsBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * Shows the comments under a news item, one per HomeDetailsBean.
 */
public class HomeDetailsAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount reads its size on every layout.
     */
    List<HomeDetailsBean> beans;
    Context context;

    public HomeDetailsAdapter(List<HomeDetailsBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout width and height attributes are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeDetailsBean bean = beans.get(position);
        // Reset to the launcher icon before showImg, so a recycled row starts from the default
        // image rather than the previous commenter's avatar.
        holder.head.setImageResource(R.mipmap.ic_launcher);
        ImageSelectUtil.showImg(holder.head, bean.getHeaderUrl());
        holder.name.setText(bean.getNickName());
        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getCreateTime());
        return convertView;
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    class ViewHolder {
        ImageView head;
        TextView name;
        TextView content;
        TextView time;

        public ViewHolder(View view) {
            head = view.findViewById(R.id.itemcomment_head);
            name = view.findViewById(R.id.itemcomment_name);
            content = view.findViewById(R.id.itemcomment_content);
            time = view.findViewById(R.id.itemcomment_time);
        }
    }
}
