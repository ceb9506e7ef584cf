/*
 * Lists MessageBean entries and uses each message's numeric type to pick the row's icon, heading
 * and tap destination. getView reuses rows through a tagged ViewHolder, sets the icon and heading
 * fixed for that type, then fills time and content. The click listener switches on the same type
 * to open MatchDetailsActivity, SchoolDetailsActivity or CampDetailsActivity with getSportsId() as
 * "id". Only types 0, 1 and 2 have cases in either switch.
 */
package cn.com.mellevo.summer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.mellevo.summer.R;
import cn.com.mellevo.summer.bean.MessageBean;
import cn.com.mellevo.summer.ui.activity.CampDetailsActivity;
import cn.com.mellevo.summer.ui.activity.MatchDetailsActivity;
import cn.com.mellevo.summer.ui.activity.SchoolDetailsActivity;
import cn.com.mellevo.summer.util.Constants;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    List<MessageBean> beans;
    Context           context;

    public MessageAdapter(List<MessageBean> beans, Context context) {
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
        // Position stands in as the row id, so ids change when the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and tagged with a new holder only when no recycled row is offered;
        // otherwise the holder stored on the row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageBean bean = beans.get(position);
        // There is no default branch. For a type outside 0 to 2, a recycled row keeps the icon and
        // heading of its earlier message while time and content below are replaced.
        switch (bean.getType()) {
            case 0:
                holder.img.setImageResource(R.drawable.message_match);
                holder.title.setText("青少年赛事");
                break;
            case 1:
                holder.img.setImageResource(R.drawable.message_school);
                holder.title.setText("青少年等级");
                break;
            case 2:
                holder.img.setImageResource(R.drawable.message_camp);
                holder.title.setText("全国冬夏令营");
                break;
        }

        // Time and content are set for every type, so they match the current bean even when the
        // switch matched no case.
        holder.time.setText(bean.getCreateTime());
        holder.message.setText(bean.getContent());

        // The listener is replaced on each bind and captures this position's bean. Its switch has
        // to stay in step with the one above so the heading and the screen that opens agree; an
        // unmatched type makes a tap do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.getType()) {
                    case 0:
                        // Every type passes getSportsId() as the "id" extra, so the detail screen
                        // receives the linked entry's id.
                        Constants.goIntent(context, MatchDetailsActivity.class, "id", bean.getSportsId());
                        break;
                    case 1:
                        Constants.goIntent(context, SchoolDetailsActivity.class, "id", bean.getSportsId());
                        break;
                    case 2:
                        Constants.goIntent(context, CampDetailsActivity.class, "id", bean.getSportsId());
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one message row's child views; the constructor binds the annotated fields through
     * ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.item_messageImg)
        ImageView img;
        @BindView(R.id.item_messagetitle)
        TextView  title;
        @BindView(R.id.item_messageTime)
        TextView  time;
        @BindView(R.id.item_message)
        TextView  message;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
