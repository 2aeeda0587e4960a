/*
 * Shows the courseware catalogue as an ExpandableListView with every group expanded, sliding in
 * and out with loaded animations. The adapter receives the catalogue data and the current stair
 * and secondary indexes from PointreadView, and child and group clicks go back to PointreadView,
 * whose return value decides whether the click is consumed. slideIn refreshes the highlighted
 * entry and scrolls to it each time the panel opens. The close text and notice button both slide
 * the panel out and then set it GONE.
 */
package com.zalrino.digital.ebook.logic;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadMODCatalogueInfor;
import com.zalrino.digital.ebook.ui.PointreadCatalogueListAdapter;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;
import com.zalrino.digital.ebook.ui.PointreadView;

import java.util.List;

public class PointreadCatalogueList {
	

	private PointreadCatalogueListAdapter dianDuAdp;
	
	private TextView tv_close;

	
	private ExpandableListView expandableListView;

	private Animation slide_in = null;
	private Animation slide_out = null;
	
	private Button btn_notic;

	private Activity context;
	private PointreadView pointreadView;
	private View   rootView;
	
	private List<PointreadMODCatalogueInfor> catalogueInfors;
	private List<MinusPageInfo> minusPageInfos;


	public PointreadCatalogueList(PointreadView pointreadView, View rootView, List<PointreadMODCatalogueInfor> catalogueInfors, List<MinusPageInfo> minusPageInfos) {
		this.pointreadView = pointreadView;
		// Throws ClassCastException if pointreadView is not a PointreadMainActivity.
		this.context = (PointreadMainActivity) pointreadView;
		this.rootView = rootView;
		
		this.catalogueInfors = catalogueInfors;
		this.minusPageInfos = minusPageInfos;
		
		// Returning true consumes every touch on the panel, so taps on its empty area do not reach
		// the views beneath it.
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return true;
			}
		});

        initWidget();
    }
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it without
	 * animation.
	 */
	public void setVisiable(int visiable){
		rootView.setVisibility(visiable);
	}
	


	public void slideIn(){
		
		if (pointreadView==null) {
			return;
		}
		
		// Nothing is shown when the list or its adapter is missing; initWidget sets both.
		if (expandableListView==null||expandableListView.getAdapter()==null) {
			return;
		}
		rootView.setVisibility(View.VISIBLE);
		rootView.startAnimation(slide_in);
		// setAnimationListener replaces any earlier listener, so repeated opens do not stack
		// callbacks; visibility is kept VISIBLE at start and end.
		slide_in.setAnimationListener(new Animation.AnimationListener() {  
            public void onAnimationStart(Animation animation) {  
        		rootView.setVisibility(View.VISIBLE);
            }  
      
            public void onAnimationRepeat(Animation animation) {  
            }  
      
            public void onAnimationEnd(Animation animation) {  
        		rootView.setVisibility(View.VISIBLE);
            }  
        });  
		if(dianDuAdp!=null){
			setSectionHighLight();

			// The adapter takes the current indexes and then redraws, so the highlight follows the
			// page now being read.
			dianDuAdp.setIndexs(pointreadView.getStairIndex(), pointreadView.getSecondaryIndex());

			dianDuAdp.notifyDataSetChanged();
		}
	}
	
	/**
	 * Packs group and child into a packed position, converts it to a flat row and scrolls there;
	 * with group 0 holding 3 children, group 1 child 0 is flat row 5 (rows 0 to 3 for group 0, row
	 * 4 for the group 1 header). If the conversion throws, index stays 0 and the list scrolls to
	 * the top.
	 */
	private synchronized void setSectionHighLight(){
		
		if (expandableListView==null||pointreadView==null) {
			return;
		}
		int  index=0;
		try{
		index = expandableListView.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(pointreadView.getStairIndex(),pointreadView.getSecondaryIndex()));
		}catch(Exception e){
			e.printStackTrace();
		}
		expandableListView.smoothScrollToPosition(index);
	}

	/**
	 * 初始化课件目录信息
	 */
	private void initWidget(){
		
		expandableListView = (ExpandableListView) rootView.findViewById(R.id.ltview);
		
		dianDuAdp = new PointreadCatalogueListAdapter(this.context, minusPageInfos);

		// Indexes are set before the adapter is attached, so the first drawing already highlights
		// the current entry.
		dianDuAdp.setIndexs(pointreadView.getStairIndex(), pointreadView.getSecondaryIndex());
		
		expandableListView.setAdapter(dianDuAdp);
		if(catalogueInfors!=null&&dianDuAdp!=null){
			dianDuAdp.setDate(catalogueInfors);
		}
		// Expanding every group puts all children in the flat list, which the flat-row lookup in
		// setSectionHighLight depends on.
		for (int i = 0; i < dianDuAdp.getGroupCount(); i++) {
			expandableListView.expandGroup(i);
		}
		
		setSectionHighLight();
		
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
				return pointreadView.clickCatalogueChild(groupPosition, childPosition);
			}
		});
		
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
				return pointreadView.clickCatalogueGroup(groupPosition);
			}
		});
		slide_in =  AnimationUtils.loadAnimation(context, R.anim.pointread_recommon_menu_in);
		slide_out =  AnimationUtils.loadAnimation(context, R.anim.pointread_recommon_menu_out);
		tv_close = (TextView) rootView.findViewById(R.id.tv_close);
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The panel stays visible during slide_out and is set GONE only when the animation
				// ends.
				rootView.startAnimation(slide_out);
				slide_out.setAnimationListener(new Animation.AnimationListener() {  
                    public void onAnimationStart(Animation animation) {  
                    }  
              
                    public void onAnimationRepeat(Animation animation) {  
                    }  
              
                    public void onAnimationEnd(Animation animation) {  
                        rootView.setVisibility(View.GONE);  
                    }  
                }); 
			}
		});
		btn_notic = (Button) rootView.findViewById(R.id.btn_notic);
		btn_notic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reuses the close handler, so both controls slide the panel out the same way.
				tv_close.performClick();
			}
		});
	}

}
