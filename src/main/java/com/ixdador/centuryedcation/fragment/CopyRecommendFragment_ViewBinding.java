/*
 * Wires CopyRecommendFragment to its inflated view: the constructor looks up each bound view by
 * resource ID, casts it to the field's type and assigns it, and attaches a debouncing click
 * listener to five views that all forward to the one onViewClicked method. The five clicked views
 * are also kept here so unbind can detach their listeners. After unbind every bound field in the
 * fragment is null, so the fragment must not touch them until it binds again.
 */
package com.ixdador.centuryedcation.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.widgets.CornerImageView;
import com.ixdador.centuryedcation.widgets.MyViewPager;
import com.ixdador.centuryedcation.widgets.Override_GridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CopyRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CopyRecommendFragment target;

  /**
   * Kept only so unbind can remove listeners; storeLayout, classLayou4 and classLayou5 have no
   * field in the fragment, so these references are the only handle on them.
   */
  private View classLayouClickView;
  private View classLayou2ClickView;
  private View storeLayoutClickView;
  private View classLayou4ClickView;
  private View classLayou5ClickView;

  public CopyRecommendFragment_ViewBinding(final CopyRecommendFragment target, View source) {
    this.target = target;

    // Each findRequired call throws an IllegalStateException naming the field when the ID is
    // absent from source, and the typed lookups also throw when the view has a different class, so
    // a layout change that drops or retypes a view fails at bind time.
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
    View view;
    // classLayou is both a field and a click target, so the view is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.classLayou, "field 'classLayou' and method 'onViewClicked'");
    target.classLayou = Utils.castView(view, R.id.classLayou, "field 'classLayou'", PercentLinearLayout.class);
    classLayouClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next posted frame, so two quick taps on any of these five views
    // reach onViewClicked only once; p0 is the tapped view, letting onViewClicked tell the sources
    // apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classLayou2, "field 'classLayou2' and method 'onViewClicked'");
    target.classLayou2 = Utils.castView(view, R.id.classLayou2, "field 'classLayou2'", PercentLinearLayout.class);
    classLayou2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", PercentRelativeLayout.class);
    target.id_topic_icon = Utils.findRequiredViewAsType(source, R.id.id_topic_icon, "field 'id_topic_icon'", CornerImageView.class);
    target.id_special_topic = Utils.findRequiredViewAsType(source, R.id.id_special_topic, "field 'id_special_topic'", ConstraintLayout.class);
    target.id_topic_head_title = Utils.findRequiredViewAsType(source, R.id.id_topic_head_title, "field 'id_topic_head_title'", TextView.class);
    target.id_topic_title = Utils.findRequiredViewAsType(source, R.id.id_topic_title, "field 'id_topic_title'", TextView.class);
    target.id_topic_content = Utils.findRequiredViewAsType(source, R.id.id_topic_content, "field 'id_topic_content'", TextView.class);
    // Field name and resource ID differ here: id_teaching_area is bound to
    // R.id.id_teaching_area_new, so renaming either side must update this line.
    target.id_teaching_area = Utils.findRequiredViewAsType(source, R.id.id_teaching_area_new, "field 'id_teaching_area'", ConstraintLayout.class);
    target.id_teaching_title = Utils.findRequiredViewAsType(source, R.id.id_teaching_title, "field 'id_teaching_title'", TextView.class);
    target.banner_middle_layout = Utils.findRequiredViewAsType(source, R.id.banner_middle_layout, "field 'banner_middle_layout'", PercentRelativeLayout.class);
    target.banner_middle = Utils.findRequiredViewAsType(source, R.id.banner_middle, "field 'banner_middle'", Banner.class);
    target.id_we_course = Utils.findRequiredViewAsType(source, R.id.id_we_course, "field 'id_we_course'", Override_GridView.class);
    target.id_we_course_layout = Utils.findRequiredViewAsType(source, R.id.id_we_course_layout, "field 'id_we_course_layout'", ConstraintLayout.class);
    target.id_we_title = Utils.findRequiredViewAsType(source, R.id.id_we_title, "field 'id_we_title'", TextView.class);
    target.id_we_course_all = Utils.findRequiredViewAsType(source, R.id.id_we_course_all, "field 'id_we_course_all'", TextView.class);
    target.id_resource = Utils.findRequiredViewAsType(source, R.id.id_resource, "field 'id_resource'", Override_GridView.class);
    target.id_resource_layout = Utils.findRequiredViewAsType(source, R.id.id_resource_layout, "field 'id_resource_layout'", ConstraintLayout.class);
    target.id_sub_resource_tile = Utils.findRequiredViewAsType(source, R.id.id_sub_resource_tile, "field 'id_sub_resource_tile'", TextView.class);
    target.id_teachs = Utils.findRequiredViewAsType(source, R.id.id_teachs, "field 'id_teachs'", MyViewPager.class);
    // The three pager points are bound without a cast, so these fields take a plain View.
    target.id_pager_point_one = Utils.findRequiredView(source, R.id.id_pager_point_one, "field 'id_pager_point_one'");
    target.id_pager_point_two = Utils.findRequiredView(source, R.id.id_pager_point_two, "field 'id_pager_point_two'");
    target.id_pager_point_three = Utils.findRequiredView(source, R.id.id_pager_point_three, "field 'id_pager_point_three'");
    target.id_teacher_layout = Utils.findRequiredViewAsType(source, R.id.id_teacher_layout, "field 'id_teacher_layout'", ConstraintLayout.class);
    target.id_sub_teacher_tile = Utils.findRequiredViewAsType(source, R.id.id_sub_teacher_tile, "field 'id_sub_teacher_tile'", TextView.class);
    target.id_teacher_img = Utils.findRequiredViewAsType(source, R.id.id_teacher_img, "field 'id_teacher_img'", CornerImageView.class);
    // storeLayout has no fragment field, so only the click listener is wired and the error message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.storeLayout, "method 'onViewClicked'");
    storeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classLayou4, "method 'onViewClicked'");
    classLayou4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classLayou5, "method 'onViewClicked'");
    classLayou5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CopyRecommendFragment target = this.target;
    // Reading and clearing target before anything else makes unbind usable once; a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references into the view tree so the views can be
    // collected after the view is destroyed.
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

    // Each anonymous listener captures the final target, so leaving them attached would keep the
    // fragment reachable from its old views; the listeners are removed and the references cleared.
    classLayouClickView.setOnClickListener(null);
    classLayouClickView = null;
    classLayou2ClickView.setOnClickListener(null);
    classLayou2ClickView = null;
    storeLayoutClickView.setOnClickListener(null);
    storeLayoutClickView = null;
    classLayou4ClickView.setOnClickListener(null);
    classLayou4ClickView = null;
    classLayou5ClickView.setOnClickListener(null);
    classLayou5ClickView = null;
  }
}
