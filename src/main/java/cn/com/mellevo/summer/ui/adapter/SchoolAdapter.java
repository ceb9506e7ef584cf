/*
 * Lists SchoolBean entries, with each row showing the project type, exam time, address, exam
 * school, examiner name, a logo, and up to four grade labels taken from a comma-separated string.
 * getView reuses rows through a tagged ViewHolder, whose constructor binds the views and then
 * gathers the four tip labels into a list. Each bind first hides every tip and then reveals one
 * per grade. Tapping a row opens SchoolDetailsActivity with the bean's id under "id".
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
import cn.com.mellevo.summer.bean.SchoolBean;
import cn.com.mellevo.summer.ui.activity.SchoolDetailsActivity;
import cn.com.mellevo.summer.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdapter extends BaseAdapter {
    List<SchoolBean> beans;
    Context          context;

    public SchoolAdapter(List<SchoolBean> beans, Context context) {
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
        // Position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and holder creation happen only when no recycled row is passed in; the holder
        // is then kept as the row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hiding every tip first removes labels left visible by the bean this recycled row showed
        // before. Without it, a row with fewer grades would still show the extra old ones.
        for (TextView tip : holder.tips) {
            tip.setVisibility(View.GONE);
        }
        final SchoolBean bean = beans.get(position);
        holder.title.setText(bean.getProjectTypeName());
        holder.time.setText("考试时间：" + bean.getExamTime());
        holder.address.setText(bean.getAddressName());
        // String.split drops trailing empty parts, so "A,B," gives two labels like "A,B". An empty
        // string gives one empty element, so the first tip becomes visible with no text.
        String str[] = bean.getBelongGrade().split(",");
        // Only as many grades as there are tip views can be shown
        for (int i = 0; i < str.length && i < holder.tips.size(); i++) {
            // Index i pairs str[i] with the i-th tip in tip1-to-tip4 order, so "a,b,c,d,e" shows a
            // to d and leaves e out.
            holder.tips.get(i).setText(str[i]);
            holder.tips.get(i).setVisibility(View.VISIBLE);
        }
        holder.schoolname.setText(bean.getExamSchool());
        ImageSelectUtil.showImg(holder.img, bean.getLogoImg());
        holder.username.setText("考评员:" + bean.getInvigilateName());

        // The listener is replaced on each bind and captures this position's bean, so a tap on a
        // recycled row opens the entry it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, SchoolDetailsActivity.class, "id", bean.getId());
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.itemschool_title)
        TextView   title;
        @BindView(R.id.itemschool_time)
        TextView   time;
        @BindView(R.id.itemschool_address)
        TextView   address;
        @BindView(R.id.itemschool_tip1)
        TextView   tip1;
        @BindView(R.id.itemschool_tip2)
        TextView   tip2;
        @BindView(R.id.itemschool_tip3)
        TextView   tip3;
        @BindView(R.id.itemschool_tip4)
        TextView   tip4;
        @BindView(R.id.itemschool_img)
        ImageView  img;
        @BindView(R.id.itemschool_schoolname)
        TextView   schoolname;
        @BindView(R.id.itemschool_username)
        TextView   username;
        /**
         * The tips list starts empty and is filled only in the constructor. Its order decides
         * which label shows which grade.
         */
        List<TextView> tips = new ArrayList<>();

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // These adds must come after ButterKnife.bind; before it the tip fields are still
            // null, and the list would hold nulls.
            tips.add(tip1);
            tips.add(tip2);
            tips.add(tip3);
            tips.add(tip4);
        }
    }
}
