/*
 * Drives the page-thumbnail strip: a Gallery filled by an adapter built from the pages and
 * minus-page infos, whose item clicks and selections are handed to the PointreadView. Two buttons
 * hide the strip, and setViewHiden shows or hides it with a 300 ms alpha fade of the root view.
 * Only the newest fade, tracked in fadeAnimator, may set the view to GONE and update the
 * visibility flag when it ends. The given PointreadView must be a PointreadMainActivity, because
 * the constructor casts it to one.
 */
package com.zalrino.digital.ebook.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadPage;
import com.zalrino.digital.ebook.ui.PointreadCatalogueImgAdapter;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;
import com.zalrino.digital.ebook.ui.PointreadView;

import java.util.ArrayList;
import java.util.List;

public class PointreadCatalogueImg
{

	/**
	 * Assigned from the argument when the latest fade ends, so it matches the view.
	 */
	private boolean thumbnailVisiably = false;

	/**
	 * Holds the most recently started fade; end callbacks compare against it so that a cancelled
	 * or superseded fade changes neither visibility nor the flag.
	 */
	private ObjectAnimator fadeAnimator;

	private Activity context;
	private View   rootView;
	private PointreadView pointreadView;
	
	private String resourceUrl;
	String secretKey;

    ArrayList<PointreadPage> pages;
    List<MinusPageInfo> minusPageInfos;

	private Gallery gallery;
	
	private PointreadCatalogueImgAdapter adapter;
	
	private Button view_list;
	private Button view_list1;
	
	
	//初始化缩略图
	public PointreadCatalogueImg(PointreadView pointreadView, View rootView, String resourceUrl, String secretkey, ArrayList<PointreadPage> pages,List<MinusPageInfo> minusPageInfos) {
		this.pointreadView = pointreadView;
		// Throws ClassCastException if pointreadView is not a PointreadMainActivity.
		this.context = (PointreadMainActivity) pointreadView;
		this.rootView = rootView;
		
		this.resourceUrl = resourceUrl;
		this.secretKey = secretkey;
		this.pages = pages;
		this.minusPageInfos = minusPageInfos;
		initWidget();
    }
	
	public boolean isThumbnailVisiably(){
		return thumbnailVisiably;
	}

    /**
     * 初始化界面
     */
	private void initWidget(){
		
		view_list = (Button) rootView.findViewById(R.id.view_list);
		view_list1 = (Button) rootView.findViewById(R.id.view_list1);
		
		view_list.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				setViewHiden(false);
			}
			
		});

		view_list1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Reuses view_list's click handler, so both buttons hide the strip the same way.
				view_list.performClick();
			}
			
		});
		gallery = (Gallery) rootView.findViewById(R.id.gallery);
		adapter = new PointreadCatalogueImgAdapter(this.context, resourceUrl, secretKey ,pages,minusPageInfos);
		if (gallery!=null) {
			gallery.setAdapter(adapter);
			// With this off, selection callbacks fire once a fling settles rather than for every
			// thumbnail it passes.
			gallery.setCallbackDuringFling(false);//解决滑动的时候回调问题
			gallery.getOnItemSelectedListener();
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int pos, long id) {
					pointreadView.catalogueImgOnItemClick(pos);
				}
			});
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
							   int position, long id) {
					pointreadView.catalogueImgOnItemSelected(position);
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}
	}

	public void setViewHiden(final boolean visiably){
		// The field is cleared before cancel, because Animator.cancel also fires onAnimationEnd,
		// and that callback must see the old animator is no longer current and return early.
		ObjectAnimator previous = fadeAnimator;
		fadeAnimator = null;
		if (previous != null) {
			previous.cancel();
		}
		float x;
	    if(visiably){
	    	x = 1.0f;
	    	// Scrolls to the page being read before the strip appears, so it opens on that
	    	// thumbnail.
	    	gallery.setSelection(pointreadView.pageWidght().getCurrentPosition());//滚动到当前页
	    	rootView.setVisibility(View.VISIBLE);
	    }else{
	    	x = 0.0f;
	    }
	    
	    // With a single value the fade runs from the current alpha, so a fade interrupted at alpha
	    // 0.4 continues from 0.4 instead of jumping.
	    ObjectAnimator oa = ObjectAnimator.ofFloat(rootView, "alpha", x);
        fadeAnimator = oa;
        oa.setDuration(300).start();
        
        oa.addListener(new Animator.AnimatorListener(){

			@Override
			public void onAnimationCancel(Animator animator) {
				
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Example: show, then hide within 300 ms; the show animator is cancelled, its end
				// returns here, and only the hide's end sets GONE and leaves the flag false.
				if (animator != fadeAnimator) {
					return;
				}
				if(!visiably){
					rootView.setVisibility(View.GONE);
				}
				// The flag changes only when the current fade completes, so isThumbnailVisiably
				// still reports the old state during a fade.
				thumbnailVisiably = visiably;
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
				
			}

			@Override
			public void onAnimationStart(Animator animator) {
			}
        	
        });
	}
	
}
