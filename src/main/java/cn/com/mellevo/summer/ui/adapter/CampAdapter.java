/*
 * Binds a list of CampBean to item_camp rows for a ListView. The adapter reads the list it was
 * given, so the owning screen changes that same list and calls notifyDataSetChanged to refresh.
 * Rows are recycled through a ViewHolder kept in the view's tag; each bind sets image, title,
 * activity time and region and replaces the row's click listener, so a tap opens
 * CampDetailsActivity with that bean's id.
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
import cn.com.mellevo.summer.bean.CampBean;
import cn.com.mellevo.summer.ui.activity.CampDetailsActivity;
import cn.com.mellevo.summer.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * Shows one camp per CampBean; a tap opens its details.
 */
public class CampAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView always see the caller's current contents.
     */
    List<CampBean> beans;
    Context context;

    public CampAdapter(List<CampBean> beans, Context context) {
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
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout width and height attributes are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_camp, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the listener captures this row's bean; because the listener is replaced on
        // every bind, a recycled row never opens the bean it showed before.
        final CampBean bean = beans.get(position);
        ImageSelectUtil.showImg(holder.img, bean.getProfileImg());
        holder.title.setText(bean.getTitle());
        holder.time.setText(bean.getActivityTime());
        holder.address.setText(bean.getAddressName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, CampDetailsActivity.class, "id", bean.getId());
            }
        });
        return convertView;
    }

    /**
     * Looked up once per inflated row, so later binds of a recycled row skip findViewById.
     */
    class ViewHolder {
        ImageView img;
        TextView title;
        TextView time;
        TextView address;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.itemcamp_img);
            title = view.findViewById(R.id.itemcamp_title);
            time = view.findViewById(R.id.itemcamp_time);
            address = view.findViewById(R.id.itemcamp_address);
        }
    }
}
