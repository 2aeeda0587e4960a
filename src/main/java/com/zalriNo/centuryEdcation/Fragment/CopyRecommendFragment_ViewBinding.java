/*
 * Connects a CopyRecommendFragment to the views of its layout and later disconnects them. The
 * constructor looks up each view by resource id and assigns it to the matching field of target. It
 * also attaches debouncing click listeners to five views, all forwarding to target.onViewClicked,
 * and keeps those views in this object's own fields. unbind() may be called once; afterwards
 * target's view fields are null, the listeners are removed and this object no longer references
 * target.
 */
package com.zalriNo.centuryEdcation.Fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalriNo.centuryEdcation.R;
import com.zalriNo.centuryEdcation.Widgets.CornerImageView;
import com.zalriNo.centuryEdcation.Widgets.MyViewPager;
import com.zalriNo.centuryEdcation.Widgets.Override_GridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CopyRecommendFragment_ViewBinding<T extends CopyRecommendFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind(); a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind() can remove
   * it even where target has no field for that view.
   */
  private View view2131296337;

  private View view2131296330;

  private View view2131296360;

  private View view2131296333;

  private View view2131296334;

  public CopyRecommendFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted description names the member in that error.
    target.scrollViewLayout = finder.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
    // Looked up and cast in two steps because this view is both stored in target.classLayou and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.classLayou, "field 'classLayou' and method 'onViewClicked'");
    target.classLayou = finder.castView(view, R.id.classLayou, "field 'classLayou'", PercentLinearLayout.class);
    view2131296337 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classLayou2, "field 'classLayou2' and method 'onViewClicked'");
    target.classLayou2 = finder.castView(view, R.id.classLayou2, "field 'classLayou2'", PercentLinearLayout.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendLayout = finder.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", PercentRelativeLayout.class);
    target.id_topic_icon = finder.findRequiredViewAsType(source, R.id.id_topic_icon, "field 'id_topic_icon'", CornerImageView.class);
    target.id_special_topic = finder.findRequiredViewAsType(source, R.id.id_special_topic, "field 'id_special_topic'", ConstraintLayout.class);
    target.id_topic_head_title = finder.findRequiredViewAsType(source, R.id.id_topic_head_title, "field 'id_topic_head_title'", TextView.class);
    target.id_topic_title = finder.findRequiredViewAsType(source, R.id.id_topic_title, "field 'id_topic_title'", TextView.class);
    target.id_topic_content = finder.findRequiredViewAsType(source, R.id.id_topic_content, "field 'id_topic_content'", TextView.class);
    // The field name and the resource id differ here: id_teaching_area is filled from
    // id_teaching_area_new, so renaming either one means updating this line.
    target.id_teaching_area = finder.findRequiredViewAsType(source, R.id.id_teaching_area_new, "field 'id_teaching_area'", ConstraintLayout.class);
    target.id_teaching_title = finder.findRequiredViewAsType(source, R.id.id_teaching_title, "field 'id_teaching_title'", TextView.class);
    target.banner_middle_layout = finder.findRequiredViewAsType(source, R.id.banner_middle_layout, "field 'banner_middle_layout'", PercentRelativeLayout.class);
    target.banner_middle = finder.findRequiredViewAsType(source, R.id.banner_middle, "field 'banner_middle'", Banner.class);
    target.id_we_course = finder.findRequiredViewAsType(source, R.id.id_we_course, "field 'id_we_course'", Override_GridView.class);
    target.id_we_course_layout = finder.findRequiredViewAsType(source, R.id.id_we_course_layout, "field 'id_we_course_layout'", ConstraintLayout.class);
    target.id_we_title = finder.findRequiredViewAsType(source, R.id.id_we_title, "field 'id_we_title'", TextView.class);
    target.id_we_course_all = finder.findRequiredViewAsType(source, R.id.id_we_course_all, "field 'id_we_course_all'", TextView.class);
    target.id_resource = finder.findRequiredViewAsType(source, R.id.id_resource, "field 'id_resource'", Override_GridView.class);
    target.id_resource_layout = finder.findRequiredViewAsType(source, R.id.id_resource_layout, "field 'id_resource_layout'", ConstraintLayout.class);
    target.id_sub_resource_tile = finder.findRequiredViewAsType(source, R.id.id_sub_resource_tile, "field 'id_sub_resource_tile'", TextView.class);
    target.id_teachs = finder.findRequiredViewAsType(source, R.id.id_teachs, "field 'id_teachs'", MyViewPager.class);
    // Untyped lookups: the three pager point fields receive the found View as is, with no cast.
    target.id_pager_point_one = finder.findRequiredView(source, R.id.id_pager_point_one, "field 'id_pager_point_one'");
    target.id_pager_point_two = finder.findRequiredView(source, R.id.id_pager_point_two, "field 'id_pager_point_two'");
    target.id_pager_point_three = finder.findRequiredView(source, R.id.id_pager_point_three, "field 'id_pager_point_three'");
    target.id_teacher_layout = finder.findRequiredViewAsType(source, R.id.id_teacher_layout, "field 'id_teacher_layout'", ConstraintLayout.class);
    target.id_sub_teacher_tile = finder.findRequiredViewAsType(source, R.id.id_sub_teacher_tile, "field 'id_sub_teacher_tile'", TextView.class);
    target.id_teacher_img = finder.findRequiredViewAsType(source, R.id.id_teacher_img, "field 'id_teacher_img'", CornerImageView.class);
    // storeLayout, classLayou4 and classLayou5 only get click listeners; no target field holds
    // them, so the numbered fields here are their only reference for unbind().
    view = finder.findRequiredView(source, R.id.storeLayout, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classLayou4, "method 'onViewClicked'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classLayou5, "method 'onViewClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, because the last step of this method clears
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field set in the constructor stops the fragment from holding on to the views
    // once its view hierarchy is gone.
    target.scrollViewLayout = null;
    target.classLayou = null;
    target.classLayou2 = null;
    target.refreshLayout = null;
    target.recommendLayout = null;
    target.id_topic_icon = null;
    target.id_special_topic = null;
    target.id_topic_head_title = null;
    target.id_topic_title = null;
    target.id_topic_content = null;
    target.id_teaching_area = null;
    target.id_teaching_title = null;
    target.banner_middle_layout = null;
    target.banner_middle = null;
    target.id_we_course = null;
    target.id_we_course_layout = null;
    target.id_we_title = null;
    target.id_we_course_all = null;
    target.id_resource = null;
    target.id_resource_layout = null;
    target.id_sub_resource_tile = null;
    target.id_teachs = null;
    target.id_pager_point_one = null;
    target.id_pager_point_two = null;
    target.id_pager_point_three = null;
    target.id_teacher_layout = null;
    target.id_sub_teacher_tile = null;
    target.id_teacher_img = null;

    // Removing the listeners matters because each anonymous listener captures target; left in
    // place, they would keep the fragment reachable from the views.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    this.target = null;
  }
}
