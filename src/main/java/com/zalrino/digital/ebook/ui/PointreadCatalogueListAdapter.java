/*
 * Feeds a two-level expandable table of contents: each group is a catalogue entry, and its
 * children come from getV_MarketBookCatalogs. setDate installs the entry list, and setIndexs
 * records which group and child are current. The view methods paint that position in the _00C100
 * color and reset every other row to the default colors. Page labels go through getDisplayPageNum
 * with minusPageInfos, and a group shows its own page label only when it has no children.
 */
package com.zalrino.digital.ebook.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadMODCatalogueInfor;
import com.zalrino.digital.ebook.logic.MinusPageInfo;
import com.zalrino.digital.ebook.logic.PointreadHelperKt;

import java.util.List;

/**
 * 点读机目录适配器
 */
public class PointreadCatalogueListAdapter extends BaseExpandableListAdapter {
	/** 上下文 **/
	private Context mContext;
	/** 目录结构对象List **/
	private List<PointreadMODCatalogueInfor> list;
	/** 缩减的页面信息 */
	List<MinusPageInfo> minusPageInfos;
	/**
	 * Current group and child positions for highlighting; -1 matches no position, so nothing is
	 * highlighted until setIndexs is called.
	 */
	private int stairIndex=-1;
	private int secondaryIndex=-1;

	/**
	 * 构造函数（初始化）
	 * @param context
	 */
	public PointreadCatalogueListAdapter(Context context, List<MinusPageInfo> minusPageInfos) {
		this.mContext = context;
		this.minusPageInfos=minusPageInfos;
	}

	/**
	 * Only stores the positions and requests no redraw, so the new highlight appears when the
	 * affected rows are next bound.
	 */
	public void setIndexs(int stairIndex,int secondaryIndex) {
		this.stairIndex = stairIndex;
		this.secondaryIndex = secondaryIndex;
	}

    /**
     * 设置数据源
     * @param list
     */
    public void setDate(List<PointreadMODCatalogueInfor> list) {
    	// A null or empty list is ignored and the previous data stays shown; only a non-empty list
    	// replaces it and triggers a refresh.
    	if (list == null)return;
    	if (list.size() > 0) {
    		this.list = list;
			notifyDataSetChanged();
    	}
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
    	return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
    	// With no data, a null entry or a null child list, the group reports zero children; an
    	// entry with 3 sub-catalogs returns 3.
    	if (list == null || list.size() <= 0) {
    		return 0;
    	}
		PointreadMODCatalogueInfor mInfo = list.get(groupPosition);
		if (mInfo == null) {
			return 0;
		} else if (mInfo.getV_MarketBookCatalogs() == null) {
			return 0;
		} else {
			return mInfo.getV_MarketBookCatalogs().size();
		}
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	GroupHolder viewHolder;
			if (convertView == null) {
				viewHolder = new GroupHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.pointread_diandu_father, null);
				viewHolder.tv_FartherContent = (TextView) convertView.findViewById(R.id.tv_content);
				viewHolder.tv_FartherNum = (TextView) convertView.findViewById(R.id.tv_num);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (GroupHolder) convertView.getTag();
			}
    	PointreadMODCatalogueInfor mInfo = list.get(groupPosition);
    	if (mInfo != null) {
    		viewHolder.tv_FartherContent.setText(""+mInfo.getMarketBookCatalogName());
    		// The page number is hidden and colors are reset first, because a recycled view may
    		// still carry the visibility and colors of another group.
    		viewHolder.tv_FartherNum.setVisibility(View.GONE);
			viewHolder.tv_FartherContent.setTextColor(ContextCompat.getColor(mContext, R.color.pointread_5e5c5c));
			viewHolder.tv_FartherNum.setTextColor(ContextCompat.getColor(mContext, R.color.pointread_8b8b8b));
			if (mInfo.getV_MarketBookCatalogs() == null || mInfo.getV_MarketBookCatalogs().size() == 0) {
				viewHolder.tv_FartherNum.setVisibility(View.VISIBLE);
				// A group without children stands for a page itself, so it shows its start page as
				// 第N页 and is highlighted when stairIndex equals its position; a group with
				// children is never highlighted here.
				String pageNum=PointreadHelperKt.getDisplayPageNum(mInfo.getStartPage(),minusPageInfos);
				viewHolder.tv_FartherNum.setText("第"+pageNum+"页");
    		if(this.stairIndex == groupPosition){
				viewHolder.tv_FartherContent.setTextColor(ContextCompat.getColor(mContext, R.color._00C100));
				viewHolder.tv_FartherNum.setTextColor(ContextCompat.getColor(mContext, R.color._00C100));
			}
			}
    	}
        return convertView;
    }
    /** 手风琴列表孩子节点具体实现显示    **/
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder viewHolder;
  			if (convertView == null) {
  				viewHolder = new Holder();
  				convertView = LayoutInflater.from(mContext).inflate(R.layout.pointread_diandu_child, null);
				viewHolder.tv_ChildContent = (TextView) convertView.findViewById(R.id.tv_content);
				viewHolder.tv_ChildNum = (TextView) convertView.findViewById(R.id.tv_num);
				viewHolder.viewLine = (ImageView) convertView.findViewById(R.id.img_line);
				convertView.setTag(viewHolder);
			} else {
  				viewHolder = (Holder) convertView.getTag();
  			}
    	PointreadMODCatalogueInfor mInfo = list.get(groupPosition);
    	if (mInfo != null && mInfo.getV_MarketBookCatalogs() != null) {
    		List< PointreadMODCatalogueInfor> inforList = mInfo.getV_MarketBookCatalogs();
    		PointreadMODCatalogueInfor item = inforList.get(childPosition);
    		// A null child leaves the recycled view's texts as they were, while the divider and
    		// colors below are still set.
    		if (item != null) {
				viewHolder.tv_ChildContent.setText(""+item.getMarketBookCatalogName());
				String pageNum= PointreadHelperKt.getDisplayPageNum(item.getStartPage(),minusPageInfos);
				viewHolder.tv_ChildNum.setText("第"+pageNum+"页");
			}
			// The divider is hidden on the last child only; with 3 children, only childPosition 2
			// drops it.
			if (childPosition == inforList.size() - 1) {
				viewHolder.viewLine.setVisibility(View.GONE);
			}else {
				viewHolder.viewLine.setVisibility(View.VISIBLE);
			}
			// Colors are reset before the highlight check so a recycled row that was green does
			// not stay green; only the child at (stairIndex, secondaryIndex), for example (1, 0),
			// turns _00C100.
			viewHolder.tv_ChildContent.setTextColor(ContextCompat.getColor(mContext, R.color.pointread_5e5c5c));
			viewHolder.tv_ChildNum.setTextColor(ContextCompat.getColor(mContext, R.color.pointread_8b8b8b));
			if (this.stairIndex == groupPosition && this.secondaryIndex == childPosition) {
				viewHolder.tv_ChildContent.setTextColor(ContextCompat.getColor(mContext, R.color._00C100));
				viewHolder.tv_ChildNum.setTextColor(ContextCompat.getColor(mContext, R.color._00C100));
			}

		}
        return convertView;
    }

    private class Holder{
    	TextView tv_ChildContent,tv_ChildNum;
    	ImageView viewLine;
    }
    
    private class GroupHolder{
    	TextView tv_FartherContent,tv_FartherNum;
    }
}
