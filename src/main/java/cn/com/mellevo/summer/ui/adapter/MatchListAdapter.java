/*
 * Shows MatchBean entries in a list widget, one item_matchlist row per bean. getView reuses
 * recycled rows through a ViewHolder stored as the row's tag and fills every child view from the
 * bean at that position. It also attaches a click listener that opens MatchDetailsActivity with
 * the bean's id under the key "id". The adapter keeps the caller's list itself rather than a copy,
 * so it reads whatever that list holds at call time.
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
import cn.com.mellevo.summer.bean.MatchBean;
import cn.com.mellevo.summer.ui.activity.MatchDetailsActivity;
import cn.com.mellevo.summer.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class MatchListAdapter extends BaseAdapter {
    List<MatchBean> beans;
    Context context;

    public MatchListAdapter(List<MatchBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count follows the current size of the shared list.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when entries are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is offered, so a row is inflated and its holder
        // is kept as the tag; later calls then skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_matchlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every child is set on each call, including the recycled case, so nothing from the bean
        // the row showed earlier stays visible.
        final MatchBean bean = beans.get(position);
        ImageSelectUtil.showImg(holder.img, bean.getProfileImg());
        holder.title.setText(bean.getTitle());
        // The sign-up window joins start and end with " - ", so a start of 06-01 and an end of
        // 06-10 read as the label followed by "06-01 - 06-10".
        holder.signup.setText("报名时间：" + bean.getStartTime() + " - " + bean.getEndTime());
        // isStatus() picks both the button text and its background. True gives the sign-up-now
        // label on match_yes, and false gives the closed label on gblack.
        holder.post.setText(bean.isStatus() ? "立即报名" : "报名结束");
        holder.post.setBackgroundResource(bean.isStatus() ? R.color.match_yes : R.color.gblack);
        holder.address.setText(bean.getCompetAddress());
        holder.money.setText(bean.getEntryFee());
        holder.startTime.setText(bean.getCompetTime());

        // A new listener replaces the old one on each bind. Because it captures the final bean, a
        // tap opens the entry shown now, not the one the row held before it was recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, MatchDetailsActivity.class, "id", bean.getId());
            }
        });
        return convertView;
    }

    /**
     * Holds one row's child views; the constructor fills the annotated fields from the given row
     * through ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.item_matchImg)
        ImageView img;
        @BindView(R.id.item_matchTitle)
        TextView  title;
        @BindView(R.id.item_matchSignup)
        TextView  signup;
        @BindView(R.id.item_matchPost)
        TextView  post;
        @BindView(R.id.item_matchAddress)
        TextView  address;
        @BindView(R.id.item_matchMoney)
        TextView  money;
        @BindView(R.id.item_matchStartTime)
        TextView  startTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
