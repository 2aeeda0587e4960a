/*
 * Renders a book-style page turn over pages supplied by a BaseAdapter, keeping the current page
 * view plus two views bound to a neighbouring page as children. A press picks the nearest page
 * corner; dragging moves the fold point mTouch, and each frame calcPoints derives the fold
 * geometry that drawChild and dispatchDraw use to clip the pages and paint shadows. A press in the
 * right half curls the page from that corner, while a press in the left half uses a straight
 * vertical split. On release past 100 px the position changes and a Scroller carries mTouch off
 * the page; computeScroll rebinds the current view and reports the new position when it stops.
 * setAdapter must run before any touch or draw, since the views it creates are used without null
 * checks.
 */
package com.zalrino.digital.ebook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zalrino.core.utils.LoggerUtilsKt;

/**
 * Child order matters: setAdapter adds the current view first, so it is drawn first in each frame
 * and rebuilds mPath0 before the other children clip against it.
 */
public class PointreadPageWidget extends FrameLayout {
  private static final String TAG = "PageWidget";
  int[] mBackShadowColors;
  GradientDrawable mBackShadowDrawableLR;
  GradientDrawable mBackShadowDrawableRL;
  /**
   * Anchor of the horizontal flap shadow, found in drawCurrentPageShadow when the second control
   * point leaves the page vertically.
   */
  PointF mBztemp;
  ColorMatrixColorFilter mColorMatrixFilter;
  /**
   * Fold rotation in degrees, written in drawNextPageAreaAndShadow and reused later in the same
   * frame by drawCurrentBackArea.
   */
  float mDegrees;
  GradientDrawable mFolderShadowDrawableLR;
  GradientDrawable mFolderShadowDrawableRL;
  int[] mFrontShadowColors;
  GradientDrawable mFrontShadowDrawableHBT;
  GradientDrawable mFrontShadowDrawableHTB;
  GradientDrawable mFrontShadowDrawableVLR;
  GradientDrawable mFrontShadowDrawableVRL;
  /**
   * True when the chosen corner is top-right or bottom-left; it selects which side of an edge each
   * shadow strip is placed on and which gradient direction is used.
   */
  boolean mIsRTandLB;
  Matrix mMatrix;
  /**
   * Page diagonal, used as the length of each shadow strip so the strip still spans the page after
   * rotation.
   */
  float mMaxLength;
  float mMiddleX;
  float mMiddleY;
  /**
   * Outline of the folded-away part of the current page, rebuilt when the current view is drawn
   * and then used as a clip by the later draws of the same frame.
   */
  private Path mPath0;
  /**
   * Scratch path reused by every drawing step; each user resets it first.
   */
  private Path mPath1;
  Scroller mScroller;
  float mTouchToCornerDis;
  private OnPageTurnListener turnListener;
  private int mWidth = 0;
  private int mHeight = 0;
  private int mCornerX = 0;
  private int mCornerY = 0;
  /**
   * Fraction of the width that positions the back-side strip and shadow when the previous page is
   * uncovered in the left-half mode.
   */
  private float factorPrePage = 0.85F;
  /**
   * Width fraction at each side that counts as an edge tap; for a width of 1080 that is x <= 135
   * or x >= 945.
   */
  private float interceptPercent = 0.125F;
  /**
   * Point where the current gesture went down; the drag thresholds and the top/bottom pinning in
   * calcPoints are measured from it.
   */
  private PointF sPoint = new PointF();
  private final float moveDistance;
  /**
   * Fold point; kept 0.01 px away from the corner it drags, because calcPoints divides by its
   * distance from the corner on each axis.
   */
  PointF mTouch;
  /**
   * Fold curve points: the 1 set lies on the corner's horizontal edge and the 2 set on its
   * vertical edge, each being a start, a control, a curve end and a curve midpoint.
   */
  PointF mBezierStart1;
  PointF mBezierControl1;
  PointF mBeziervertex1;
  PointF mBezierEnd1;
  PointF mBezierStart2;
  PointF mBezierControl2;
  PointF mBeziervertex2;
  PointF mBezierEnd2;
  /**
   * Fixed page corners, set on first layout, used to find where a flap edge crosses the top or
   * bottom of the page.
   */
  PointF mLT;
  PointF mRT;
  PointF mLB;
  PointF mRB;
  PointF mBztempStart;
  float[] mMatrixArray;
  /**
   * True while the Scroller is finishing a committed turn; computeScroll commits the new page when
   * it clears, and calcPoints skips its in-page correction meanwhile.
   */
  private boolean isAnimated;
  private View currentView;
  /**
   * Both views are bound to the same neighbouring position, hidden until a drag passes 100 px, and
   * are drawn through the non-current branch of drawChild.
   */
  private View nextView;
  private View nextViewTranscript;
  private BaseAdapter mAdapter;
  /**
   * Index of the shown page, or -1 while the adapter is empty.
   */
  private int currentPosition;
  private int itemCount;
  /**
   * False from a press until the drag passes 100 px; while false only the flat current page is
   * drawn, with no fold or shadows.
   */
  private boolean isDraw;
  /**
   * Makes onTurnUp fire at most once per gesture; cleared on finger up.
   */
  private boolean isTurnUp;
  private boolean isTouchable;
  /**
   * When false, forward turns are refused and noPermission is reported instead.
   */
  private boolean isPermission;
  private Context mContext;

  /**
   * Both constructors set the same starting state; keep them in step when adding fields.
   */
  public PointreadPageWidget(Context context)
  {
    super(context);
    this.moveDistance = 100.0F;
    this.mTouch = new PointF();
    this.mBezierStart1 = new PointF();
    this.mBezierControl1 = new PointF();
    this.mBeziervertex1 = new PointF();
    this.mBezierEnd1 = new PointF();
    this.mBezierStart2 = new PointF();
    this.mBezierControl2 = new PointF();
    this.mBeziervertex2 = new PointF();
    this.mBezierEnd2 = new PointF();
    this.mLT = new PointF();
    this.mRT = new PointF();
    this.mLB = new PointF();
    this.mRB = new PointF();
    this.mBztempStart = new PointF();
    this.mMatrixArray = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };
    this.isAnimated = false;
    this.currentView = null;
    this.nextView = null;
    this.nextViewTranscript = null;
    this.mAdapter = null;
    // Stays -1 until setAdapter picks the first page.
    this.currentPosition = -1;
    this.itemCount = 0;
    this.isDraw = true;
    this.isTurnUp = false;
    this.isTouchable = true;
    this.isPermission = true;
    this.mContext = context;
    // Older platforms need software rendering for clipPath
    if (Build.VERSION.SDK_INT < 18) {
      setLayerType(1, null);
    }
    // viewInit must run after the fields above exist, since it creates the paths, drawables and
    // Scroller that drawing and touch handling use.
    viewInit();
  }

  public PointreadPageWidget(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    this.moveDistance = 100.0F;
    this.mTouch = new PointF();
    this.mBezierStart1 = new PointF();
    this.mBezierControl1 = new PointF();
    this.mBeziervertex1 = new PointF();
    this.mBezierEnd1 = new PointF();
    this.mBezierStart2 = new PointF();
    this.mBezierControl2 = new PointF();
    this.mBeziervertex2 = new PointF();
    this.mBezierEnd2 = new PointF();
    this.mLT = new PointF();
    this.mRT = new PointF();
    this.mLB = new PointF();
    this.mRB = new PointF();
    this.mBztempStart = new PointF();
    this.mMatrixArray = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };
    this.isAnimated = false;
    this.currentView = null;
    this.nextView = null;
    this.nextViewTranscript = null;
    this.mAdapter = null;
    this.currentPosition = -1;
    this.itemCount = 0;
    this.isDraw = true;
    this.isTurnUp = false;
    this.isTouchable = true;
    this.isPermission = true;
    this.mContext = context;
    if (Build.VERSION.SDK_INT < 18) {
      setLayerType(1, null);
    }
    viewInit();
  }

  /**
   * Captures the size only on the first layout, while mWidth is still 0, and places the fold at
   * its resting spot near the top-left corner.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (this.mWidth == 0) {
      this.mWidth = getWidth();
      this.mHeight = getHeight();

      this.mTouch.x = 0.01F;
      this.mTouch.y = 0.01F;
      this.mLT.x = 0.0F;this.mLT.y = 0.0F;
      this.mLB.x = 0.0F;this.mLB.y = this.mHeight;
      this.mRT.x = this.mWidth;this.mRT.y = 0.0F;
      this.mRB.x = this.mWidth;this.mRB.y = this.mHeight;
      // For a 1080 x 1920 page the diagonal is about 2202.9.
      this.mMaxLength = ((float)Math.hypot(this.mWidth, this.mHeight));
    }
  }

  /**
   * Builds the paths, gradient drawables, color filter, matrix and Scroller, then routes this
   * view's own touch events to FingerTouchListener.
   */
  private void viewInit() {
    this.mPath0 = new Path();
    this.mPath1 = new Path();

    createDrawable();

    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.set(new float[] { 0.55F, 0.0F, 0.0F, 0.0F, 80.0F, 0.0F, 0.55F, 0.0F, 0.0F, 80.0F, 0.0F, 0.0F, 0.55F, 0.0F, 80.0F, 0.0F, 0.0F, 0.0F, 0.2F, 0.0F });

    this.mColorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
    this.mMatrix = new Matrix();
    this.mScroller = new Scroller(getContext());
    // The listener receives events that no child consumed and the events of gestures this view has
    // intercepted.
    setOnTouchListener(new FingerTouchListener());
  }

  /**
   * The folder gradient lists its two colors in the reverse order of the back and front gradients;
   * each color set is built in both opposing directions so the drawing code can pick a side.
   */
  private void createDrawable() {
    int[] folderShadowColors = { 1052688, 537923600 };

    this.mFolderShadowDrawableRL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, folderShadowColors);
    this.mFolderShadowDrawableRL.setGradientType(0);
    this.mFolderShadowDrawableLR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, folderShadowColors);
    this.mFolderShadowDrawableLR.setGradientType(0);

    this.mBackShadowColors = new int[] { 537923600, 1052688 };

    this.mBackShadowDrawableRL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.mBackShadowColors);
    this.mBackShadowDrawableRL.setGradientType(0);
    this.mBackShadowDrawableLR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.mBackShadowColors);
    this.mBackShadowDrawableLR.setGradientType(0);
    this.mFrontShadowColors = new int[] { 537923600, 1052688 };

    this.mFrontShadowDrawableVLR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.mFrontShadowColors);
    this.mFrontShadowDrawableVLR.setGradientType(0);
    this.mFrontShadowDrawableVRL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.mFrontShadowColors);
    this.mFrontShadowDrawableVRL.setGradientType(0);
    this.mFrontShadowDrawableHTB = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.mFrontShadowColors);
    this.mFrontShadowDrawableHTB.setGradientType(0);
    this.mFrontShadowDrawableHBT = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, this.mFrontShadowColors);
    this.mFrontShadowDrawableHBT.setGradientType(0);
  }

  /**
   * Sets up the gesture on the press, because when a child consumes the press the listener never
   * sees it; returning false there lets children receive the press, while any later move or
   * release more than 10 px from it is intercepted and handed to FingerTouchListener.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!this.isTouchable) {
      // Returning true takes every event away from the children while the widget is locked; the
      // listener then ignores the events as well.
      return true;
    }
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      this.isDraw = false;
      this.sPoint = new PointF(event.getX(), event.getY());

      // With no pages the gesture is left entirely to the children.
      if (this.itemCount == 0) {
        return false;
      }

      abortAnimation();
      calcCornerXY(event.getX(), event.getY());

      // A press in the left half turns back; on the first page nothing is rebound, so the
      // neighbour views keep their last content.
      if (DragToRight()) {
        if (this.currentPosition > 0) {
          this.nextView = this.mAdapter.getView(this.currentPosition - 1, this.nextView, null);
          this.nextViewTranscript = this.mAdapter.getView(this.currentPosition - 1, this.nextViewTranscript, null);
        }
      }
      else if (this.currentPosition < this.itemCount - 1) {
        // Lifts the empty-state -1 to 0 before reading the following page.
        if (this.currentPosition < 0) {
          this.currentPosition = 0;
        }
        this.nextView = this.mAdapter.getView(this.currentPosition + 1, this.nextView, null);
        this.nextViewTranscript = this.mAdapter.getView(this.currentPosition + 1, this.nextViewTranscript, null);
      }

      this.isAnimated = false;
      this.mTouch.x = event.getX();
      this.mTouch.y = event.getY();
      // The neighbour stays hidden until the drag passes 100 px in the listener.
      this.nextView.setVisibility(View.INVISIBLE);
      this.nextViewTranscript.setVisibility(View.INVISIBLE);
      return false;

    case MotionEvent.ACTION_MOVE:
      // Movement within 10 px of the press is still treated as a tap for the children; beyond that
      // the gesture is stolen.
      if (getLength(this.sPoint, new PointF(event.getX(), event.getY())) > 10.0F)
        return true;
      break;
    case MotionEvent.ACTION_UP:
      if (getLength(this.sPoint, new PointF(event.getX(), event.getY())) > 10.0F)
        return true;
      break;
    }
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Jumping the Scroller to its end and running computeScroll commits a pending turn at once, so a
   * new press never starts on a half-finished page.
   */
  public void abortAnimation()
  {
    if (!this.mScroller.isFinished()) {
      this.mScroller.abortAnimation();
      computeScroll();
    }
  }

  /**
   * Straight-line distance; for example, (0,0) to (6,8) gives 10.
   */
  public float getLength(PointF first, PointF second) {
    return (float)Math.sqrt((first.x - second.x) * (first.x - second.x) + (first.y - second.y) * (first.y - second.y));
  }

  /**
   * Picks the corner in the quadrant of the press, using integer halves of the size; with 1080 x
   * 1920, a press at (700, 300) gives corner (1080, 0), which is top-right, so mIsRTandLB becomes
   * true.
   */
  public void calcCornerXY(float x, float y)
  {
    if (x <= this.mWidth / 2) {
      this.mCornerX = 0;
    } else {
      this.mCornerX = this.mWidth;
    }
    if (y <= this.mHeight / 2) {
      this.mCornerY = 0;
    } else {
      this.mCornerY = this.mHeight;
    }
    if (((this.mCornerX == 0) && (this.mCornerY == this.mHeight)) || ((this.mCornerX == this.mWidth) && (this.mCornerY == 0))) {
      this.mIsRTandLB = true;
    } else {
      this.mIsRTandLB = false;
    }
  }

  /**
   * True when the chosen corner is on the left edge, meaning the press was in the left half and
   * the gesture turns back.
   */
  public boolean DragToRight()
  {
    return this.mCornerX <= 0;
  }

  /**
   * Logs the current values and reports whether the fold is longer than a tenth of the width
   * (integer division, so 108 for a width of 1080).
   */
  public boolean canDragOver() { LoggerUtilsKt.logError("mTouchToCornerDis", "" + this.mTouchToCornerDis);
    LoggerUtilsKt.logError("mWidth", "" + this.mWidth);
    return this.mTouchToCornerDis > this.mWidth / 10; }

  /**
   * Drives the drag after the press: moves the fold while the finger moves, then on release either
   * commits a turn with an animation, snaps the page back, or treats the gesture as a tap.
   */
  private class FingerTouchListener implements View.OnTouchListener
  {
    private FingerTouchListener() {}

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
      if (!PointreadPageWidget.this.isTouchable) {
        return false;
      }
      // Only events for this widget are handled, and only once an adapter is set; such events are
      // always consumed.
      if ((view == PointreadPageWidget.this) && (PointreadPageWidget.this.mAdapter != null)) {
        // Repeats the press setup from onInterceptTouchEvent, for presses that reach this view
        // directly.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          PointreadPageWidget.this.isDraw = false;
          PointreadPageWidget.this.sPoint = new PointF(event.getX(), event.getY());

          if (PointreadPageWidget.this.itemCount == 0) {
            return false;
          }

          PointreadPageWidget.this.abortAnimation();
          PointreadPageWidget.this.calcCornerXY(event.getX(), event.getY());

          if (PointreadPageWidget.this.DragToRight()) {
            if (PointreadPageWidget.this.currentPosition > 0) {
              PointreadPageWidget.this.nextView = PointreadPageWidget.this.mAdapter.getView(PointreadPageWidget.this.currentPosition - 1, PointreadPageWidget.this.nextView, null);
              PointreadPageWidget.this.nextViewTranscript = PointreadPageWidget.this.mAdapter.getView(PointreadPageWidget.this.currentPosition - 1, PointreadPageWidget.this.nextViewTranscript, null);
            }
          }
          else if (PointreadPageWidget.this.currentPosition < PointreadPageWidget.this.itemCount - 1) {
            if (PointreadPageWidget.this.currentPosition < 0) {
              PointreadPageWidget.this.currentPosition = 0;
            }
            PointreadPageWidget.this.nextView = PointreadPageWidget.this.mAdapter.getView(PointreadPageWidget.this.currentPosition + 1, PointreadPageWidget.this.nextView, null);
            PointreadPageWidget.this.nextViewTranscript = PointreadPageWidget.this.mAdapter.getView(PointreadPageWidget.this.currentPosition + 1, PointreadPageWidget.this.nextViewTranscript, null);
          }

          PointreadPageWidget.this.isAnimated = false;
          PointreadPageWidget.this.mTouch.x = event.getX();
          PointreadPageWidget.this.mTouch.y = event.getY();
          PointreadPageWidget.this.nextView.setVisibility(View.INVISIBLE);
          PointreadPageWidget.this.nextViewTranscript.setVisibility(View.INVISIBLE);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
          float x = event.getX();
          float y = event.getY();

          // No page to turn to in the drag direction
          if (((!PointreadPageWidget.this.DragToRight()) || (PointreadPageWidget.this.currentPosition <= 0)) && ((PointreadPageWidget.this.DragToRight()) || (PointreadPageWidget.this.currentPosition >= PointreadPageWidget.this.itemCount - 1)))
          {
            return true;
          }

          // Under 100 px from the press the page stays flat; past it the neighbour is shown and
          // folding starts.
          if (PointreadPageWidget.this.getLength(PointreadPageWidget.this.sPoint, new PointF(x, y)) > 100.0F) {
            if ((!PointreadPageWidget.this.isTurnUp) && (PointreadPageWidget.this.turnListener != null)) {
              PointreadPageWidget.this.turnListener.onTurnUp();
              PointreadPageWidget.this.isTurnUp = true;
            }
            PointreadPageWidget.this.isDraw = true;

            // Clamps the fold point 0.01 px inside the page, so it can never equal a corner
            // coordinate; x = 1100 on a width of 1080 becomes 1079.99.
            if (x >= PointreadPageWidget.this.mWidth) {
              PointreadPageWidget.this.mTouch.x = (PointreadPageWidget.this.mWidth - 0.01F);
            } else if (x <= 0.0F) {
              PointreadPageWidget.this.mTouch.x = 0.01F;
            } else {
              PointreadPageWidget.this.mTouch.x = x;
            }
            if (y >= PointreadPageWidget.this.mHeight) {
              PointreadPageWidget.this.mTouch.y = (PointreadPageWidget.this.mHeight - 0.01F);
            } else if (y <= 0.0F) {
              PointreadPageWidget.this.mTouch.y = 0.01F;
            } else {
              PointreadPageWidget.this.mTouch.y = y;
            }
            PointreadPageWidget.this.nextView.setVisibility(View.VISIBLE);
            PointreadPageWidget.this.nextViewTranscript.setVisibility(View.VISIBLE);
            PointreadPageWidget.this.postInvalidate();
          }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          PointreadPageWidget.this.isTurnUp = false;
          // A release within 20 px of the press counts as a tap, not a turn.
          if (PointreadPageWidget.this.getLength(PointreadPageWidget.this.sPoint, new PointF(event.getX(), event.getY())) < 20.0F) {
            // A tap near the left or right edge shows the thumbnails
            if (((event.getX() <= PointreadPageWidget.this.interceptPercent * PointreadPageWidget.this.mWidth) || (event.getX() >= (1.0F - PointreadPageWidget.this.interceptPercent) * PointreadPageWidget.this.mWidth)) && (PointreadPageWidget.this.turnListener != null))
            {
              PointreadPageWidget.this.turnListener.setThumbnailVisiably();
            }
          }
          else {
            // A left-half press needs a release more than 100 px to the right; for example, a
            // press at x = 50 and a release at x = 200 is a 150 px move and turns back.
            if (PointreadPageWidget.this.DragToRight())
            {
              if (event.getX() - PointreadPageWidget.this.sPoint.x > 100.0F) {
                if (PointreadPageWidget.this.currentPosition > 0) {
                  PointreadPageWidget.this.isDraw = true;
                  // The position changes before the animation starts, so computeScroll binds the
                  // new page once the Scroller stops.
                  PointreadPageWidget.this.currentPosition--;
                  PointreadPageWidget.this.isAnimated = true;
                  PointreadPageWidget.this.startAnimation(500);
                } else if (PointreadPageWidget.this.turnListener != null) {
                  PointreadPageWidget.this.turnListener.onBorder(true);
                }
              } else {
                // Too short a drag: the fold returns to its resting spot near the top-left corner
                // and the neighbour is hidden.
                PointreadPageWidget.this.mTouch.x = 0.01F;
                PointreadPageWidget.this.mTouch.y = 0.01F;
                PointreadPageWidget.this.mCornerX = 0;
                PointreadPageWidget.this.mCornerY = 0;

                PointreadPageWidget.this.nextView.setVisibility(View.INVISIBLE);
                PointreadPageWidget.this.nextViewTranscript.setVisibility(View.INVISIBLE);
              }
            }
            else if (event.getX() - PointreadPageWidget.this.sPoint.x < -100.0F) {
              // A forward turn is refused without permission: the page snaps back and the listener
              // is told.
              if (!PointreadPageWidget.this.isPermission) {
                PointreadPageWidget.this.mTouch.x = 0.01F;
                PointreadPageWidget.this.mTouch.y = 0.01F;
                PointreadPageWidget.this.mCornerX = 0;
                PointreadPageWidget.this.mCornerY = 0;

                PointreadPageWidget.this.nextView.setVisibility(View.INVISIBLE);
                PointreadPageWidget.this.nextViewTranscript.setVisibility(View.INVISIBLE);
                if (PointreadPageWidget.this.turnListener != null) {
                  PointreadPageWidget.this.turnListener.noPermission();
                }
              } else if (PointreadPageWidget.this.currentPosition < PointreadPageWidget.this.itemCount - 1) {
                PointreadPageWidget.this.isDraw = true;
                PointreadPageWidget.this.currentPosition++;
                PointreadPageWidget.this.isAnimated = true;
                PointreadPageWidget.this.startAnimation(500);
              } else if (PointreadPageWidget.this.turnListener != null) {
                PointreadPageWidget.this.turnListener.onBorder(false);
              }
            } else {
              PointreadPageWidget.this.mTouch.x = 0.01F;
              PointreadPageWidget.this.mTouch.y = 0.01F;
              PointreadPageWidget.this.mCornerX = 0;
              PointreadPageWidget.this.mCornerY = 0;

              PointreadPageWidget.this.nextView.setVisibility(View.INVISIBLE);
              PointreadPageWidget.this.nextViewTranscript.setVisibility(View.INVISIBLE);
            }
            // Redraws for every non-tap release, whether the page turns or snaps back.
            PointreadPageWidget.this.postInvalidate();
          }
        }
        return true;
      }
      return false;
    }
  }

  /**
   * Called during drawing: while the Scroller runs, it copies the Scroller position into the fold
   * point and requests another frame; once a committed turn ends, it rebinds the current view to
   * the new position, resets the geometry, hides the neighbour and reports the turn.
   */
  @Override
  public void computeScroll() { super.computeScroll();
    if (this.mScroller.computeScrollOffset()) {
      float currX = this.mScroller.getCurrX();
      float currY = this.mScroller.getCurrY();
      this.mTouch.x = currX;
      this.mTouch.y = currY;
      postInvalidate();
    }
    if ((this.isAnimated) && (this.mScroller.isFinished())) {
      this.isAnimated = false;

      // Passing the old view as the convert view lets the adapter rebind the same child instead of
      // returning a new one.
      this.currentView = this.mAdapter.getView(this.currentPosition, this.currentView, null);

      resetAllPoints();
      this.nextView.setVisibility(View.INVISIBLE);
      this.nextViewTranscript.setVisibility(View.INVISIBLE);
      postInvalidate();
      if (this.turnListener != null) {
        this.turnListener.onTurn(this.itemCount, this.currentPosition);
      }
    }
  }

  /**
   * Puts the corner and the fold point at (0, 0) and starts a fresh gesture origin; mTouch is
   * replaced with a new object, not changed in place.
   */
  private void resetAllPoints() {
    this.mCornerX = (this.mCornerY = 0);
    this.sPoint = new PointF(0.0F, 0.0F);
    this.mTouch = new PointF(0.0F, 0.0F);
  }

  /**
   * Scrolls the fold point one page width past the far edge and to just inside the corner's row;
   * with width 1080 and a right corner, touch.x = 600 gives dx = -1679, which ends at -1079.
   */
  private void startAnimation(int duration) {
    int dx = 0;
    int dy = 0;
    if (this.mCornerX > 0) {
      dx = -(int)(this.mWidth + this.mTouch.x - 1.0F);
    } else {
      // For a left corner the end is 2 * width - 1; touch.x = 300 gives dx = 1859, which ends at
      // 2159.
      dx = (int)(this.mWidth - this.mTouch.x + this.mWidth - 1.0F);
    }
    // Vertically the point ends at height - 1 for a bottom corner or at 1 for a top corner; the
    // float-to-int casts drop any fraction.
    if (this.mCornerY > 0) {
      dy = (int)(this.mHeight - this.mTouch.y - 1.0F);
    } else {
      dy = (int)(1.0F - this.mTouch.y);
    }
    LoggerUtilsKt.logError("mCornerX", "" + this.mCornerX);
    LoggerUtilsKt.logError("mCornerY", "" + this.mCornerY);
    LoggerUtilsKt.logError("mTouch.x", "" + this.mTouch.x);
    LoggerUtilsKt.logError("mTouch.y", "" + this.mTouch.y);
    LoggerUtilsKt.logError("dx", "" + dx);
    LoggerUtilsKt.logError("dy", "" + dy);
    this.mScroller.startScroll((int)this.mTouch.x, (int)this.mTouch.y, dx, dy, duration);
  }

  /**
   * Fold geometry is computed before the children are drawn, so drawChild uses this frame's
   * points; the shadow and the back of the flap are painted after the children so they lie on top.
   */
  @Override
  protected void dispatchDraw(Canvas canvas)
  {
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    calcPoints();
    super.dispatchDraw(canvas);
    // A single page, or a drag that has not passed 100 px, gets no fold decoration.
    if ((this.itemCount > 1) && (this.isDraw)) {
      drawCurrentPageShadow(canvas);
      drawCurrentBackArea(canvas, this.nextViewTranscript);
    }
  }

  /**
   * Draws each child directly with view.draw, ignoring drawingTime: the current page with its
   * folded region removed, and the neighbour views only while folding.
   */
  @Override
  protected boolean drawChild(Canvas canvas, View view, long drawingTime)
  {
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    if (view.equals(this.currentView)) {
      drawCurrentPageArea(canvas, view, this.mPath0);
    } else if (this.isDraw) {
      drawNextPageAreaAndShadow(canvas, view);
    }
    return true;
  }

  /**
   * The fold line is the perpendicular bisector of the segment from the fold point to the corner,
   * and the control points are where it meets the corner's two edges; with corner (1080, 1920) and
   * touch (680, 1520), the midpoint is (880, 1720), so control1 is (880 - 200²/200, 1920) = (680,
   * 1920) and control2 is (1080, 1520).
   */
  private void calcPoints()
  {
    // Pin the touch to the top or bottom edge depending on where the drag started
    if ((this.sPoint.y <= this.mHeight * 0.8D) && (this.sPoint.y > this.mHeight * 0.5D)) {
      // A press between 50% and 80% of the height pins the fold to the bottom edge, and one
      // between 20% and 50% pins it to the top; on a height of 1920 a press at y = 1200 gives
      // touch.y = 1919.99, while presses in the outer bands leave y free.
      this.mTouch.y = (this.mHeight - 0.01F);
    } else if ((this.sPoint.y <= this.mHeight * 0.5D) && (this.sPoint.y > this.mHeight * 0.2D)) {
      this.mTouch.y = 0.01F;
    }
    this.mMiddleX = ((this.mTouch.x + this.mCornerX) / 2.0F);
    this.mMiddleY = ((this.mTouch.y + this.mCornerY) / 2.0F);
    this.mBezierControl1.x = (this.mMiddleX - (this.mCornerY - this.mMiddleY) * (this.mCornerY - this.mMiddleY) / (this.mCornerX - this.mMiddleX));
    this.mBezierControl1.y = this.mCornerY;
    this.mBezierControl2.x = this.mCornerX;
    this.mBezierControl2.y = (this.mMiddleY - (this.mCornerX - this.mMiddleX) * (this.mCornerX - this.mMiddleX) / (this.mCornerY - this.mMiddleY));
    this.mBezierStart1.x = (this.mBezierControl1.x - (this.mCornerX - this.mBezierControl1.x) / 3.0F);
    this.mBezierStart1.y = this.mCornerY;

    if (!this.isAnimated) {
      // Keep the fold inside the page while dragging
      if ((this.mCornerX == 0) && (this.mBezierStart1.x > this.mWidth)) {
        // Moves the fold point toward the corner along its own line, scaled by width / start1.x,
        // then recomputes the points; with start1.x = 1350 and touch.x = 900 on a width of 1080, x
        // becomes 720 and the y distance shrinks by the same 720/900.
        float touchDistX = Math.abs(this.mCornerX - this.mTouch.x);
        float scaledDistX = this.mWidth * touchDistX / this.mBezierStart1.x;
        this.mTouch.x = Math.abs(this.mCornerX - scaledDistX);
        float scaledDistY = Math.abs(this.mCornerX - this.mTouch.x) * Math.abs(this.mCornerY - this.mTouch.y) / touchDistX;
        this.mTouch.y = Math.abs(this.mCornerY - scaledDistY);
        this.mMiddleX = ((this.mTouch.x + this.mCornerX) / 2.0F);
        this.mMiddleY = ((this.mTouch.y + this.mCornerY) / 2.0F);
        this.mBezierControl1.x = (this.mMiddleX - (this.mCornerY - this.mMiddleY) * (this.mCornerY - this.mMiddleY) / (this.mCornerX - this.mMiddleX));
        this.mBezierControl1.y = this.mCornerY;
        this.mBezierControl2.x = this.mCornerX;
        this.mBezierControl2.y = (this.mMiddleY - (this.mCornerX - this.mMiddleX) * (this.mCornerX - this.mMiddleX) / (this.mCornerY - this.mMiddleY));
        this.mBezierStart1.x = (this.mBezierControl1.x - (this.mCornerX - this.mBezierControl1.x) / 3.0F);
      }
      if ((this.mCornerX == this.mWidth) && (this.mBezierStart1.x < 0.0F)) {
        // Same correction for a right corner: the overshooting start1.x is first turned into its
        // distance from the right edge, which is then used as the scale.
        this.mBezierStart1.x = (this.mWidth - this.mBezierStart1.x);
        float touchDistX = Math.abs(this.mCornerX - this.mTouch.x);
        float scaledDistX = this.mWidth * touchDistX / this.mBezierStart1.x;
        this.mTouch.x = Math.abs(this.mCornerX - scaledDistX);
        float scaledDistY = Math.abs(this.mCornerX - this.mTouch.x) * Math.abs(this.mCornerY - this.mTouch.y) / touchDistX;
        this.mTouch.y = Math.abs(this.mCornerY - scaledDistY);
        this.mMiddleX = ((this.mTouch.x + this.mCornerX) / 2.0F);
        this.mMiddleY = ((this.mTouch.y + this.mCornerY) / 2.0F);
        this.mBezierControl1.x = (this.mMiddleX - (this.mCornerY - this.mMiddleY) * (this.mCornerY - this.mMiddleY) / (this.mCornerX - this.mMiddleX));
        this.mBezierControl1.y = this.mCornerY;
        this.mBezierControl2.x = this.mCornerX;
        this.mBezierControl2.y = (this.mMiddleY - (this.mCornerX - this.mMiddleX) * (this.mCornerX - this.mMiddleX) / (this.mCornerY - this.mMiddleY));
        this.mBezierStart1.x = (this.mBezierControl1.x - (this.mCornerX - this.mBezierControl1.x) / 3.0F);
      }
    }
    this.mBezierStart2.x = this.mCornerX;
    this.mBezierStart2.y = (this.mBezierControl2.y - (this.mCornerY - this.mBezierControl2.y) / 3.0F);
    this.mTouchToCornerDis = ((float)Math.hypot(this.mTouch.x - this.mCornerX, this.mTouch.y - this.mCornerY));
    LoggerUtilsKt.logError("PageWidget", "" + this.mTouch.x);
    LoggerUtilsKt.logError("PageWidget", "" + this.mTouch.y);
    LoggerUtilsKt.logError("PageWidget", "" + this.mCornerX);
    LoggerUtilsKt.logError("PageWidget", "" + this.mCornerY);
    // The curve ends are where the lines from the fold point to each control point cross the line
    // joining the two start points.
    this.mBezierEnd1 = getCross(this.mTouch, this.mBezierControl1, this.mBezierStart1, this.mBezierStart2);
    this.mBezierEnd2 = getCross(this.mTouch, this.mBezierControl2, this.mBezierStart1, this.mBezierStart2);
    // Each vertex is the quadratic curve's point at its halfway parameter, (start + 2 * control +
    // end) / 4.
    this.mBeziervertex1.x = ((this.mBezierStart1.x + this.mBezierControl1.x * 2.0F + this.mBezierEnd1.x) / 4.0F);
    this.mBeziervertex1.y = ((this.mBezierControl1.y * 2.0F + this.mBezierStart1.y + this.mBezierEnd1.y) / 4.0F);
    this.mBeziervertex2.x = ((this.mBezierStart2.x + this.mBezierControl2.x * 2.0F + this.mBezierEnd2.x) / 4.0F);
    this.mBeziervertex2.y = ((this.mBezierControl2.y * 2.0F + this.mBezierStart2.y + this.mBezierEnd2.y) / 4.0F);
  }

  /**
   * Shows the neighbour page in the region uncovered by the flap and shades it along the fold
   * line; it relies on mPath0 having been rebuilt earlier in this frame.
   */
  private void drawNextPageAreaAndShadow(Canvas canvas, View view)
  {
    if (!DragToRight()) {
      this.mPath1.reset();
      this.mPath1.moveTo(this.mBezierStart1.x, this.mBezierStart1.y);
      this.mPath1.lineTo(this.mBeziervertex1.x, this.mBeziervertex1.y);
      this.mPath1.lineTo(this.mBeziervertex2.x, this.mBeziervertex2.y);
      this.mPath1.lineTo(this.mBezierStart2.x, this.mBezierStart2.y);
      this.mPath1.lineTo(this.mCornerX, this.mCornerY);
      this.mPath1.close();

      // This angle turns an axis-aligned shadow strip so it lies along the fold line;
      // drawCurrentBackArea reuses it.
      this.mDegrees = ((float)Math.toDegrees(Math.atan2(this.mBezierControl1.x - this.mCornerX, this.mBezierControl2.y - this.mCornerY)));
      int left;
      int right;
      GradientDrawable shadowDrawable;
      // The strip is a quarter of the touch-to-corner distance wide and sits on the side of start1
      // that faces away from the corner.
      if (this.mIsRTandLB) {
        left = (int)this.mBezierStart1.x;
        right = (int)(this.mBezierStart1.x + this.mTouchToCornerDis / 4.0F);
        shadowDrawable = this.mBackShadowDrawableLR;
      } else {
        left = (int)(this.mBezierStart1.x - this.mTouchToCornerDis / 4.0F);
        right = (int)this.mBezierStart1.x;
        shadowDrawable = this.mBackShadowDrawableRL;
      }

      canvas.save();

      canvas.clipPath(this.mPath0);
      // The neighbour is visible only where the folded-away region overlaps the polygon between
      // the start points, the curve midpoints and the corner.
      canvas.clipPath(this.mPath1, Region.Op.INTERSECT);
      view.draw(canvas);
      canvas.rotate(this.mDegrees, this.mBezierStart1.x, this.mBezierStart1.y);

      shadowDrawable.setBounds(left, (int)this.mBezierStart1.y, right, (int)(this.mMaxLength + this.mBezierStart1.y));
      shadowDrawable.draw(canvas);
      canvas.restore();
    } else {
      this.mPath1.reset();
      // Left-half mode: the previous page fills the strip from the left edge to the fold point.
      this.mPath1.moveTo(0.0F, this.mHeight);
      this.mPath1.lineTo(this.mTouch.x, this.mHeight);
      this.mPath1.lineTo(this.mTouch.x, 0.0F);
      this.mPath1.lineTo(0.0F, 0.0F);
      this.mPath1.close();

      float x = this.mTouch.x;
      // With width 1080 and factor 0.85 (918), touch.x = 600 gives a shadow width of 318 and
      // bounds 218..282; past 918 the width is clamped to 0, and touch.x = 1000 gives an empty
      // strip at 1082.
      float remaining = this.mWidth * this.factorPrePage - this.mTouch.x;
      float shadowWidth = remaining > 0.0F ? remaining : 0.0F;
      int right = (int)(this.mTouch.x * 2.0F - this.mWidth * this.factorPrePage);
      int left = (int)(this.mTouch.x * 2.0F - this.mWidth * this.factorPrePage - shadowWidth / 5.0F);
      GradientDrawable shadowDrawable = this.mBackShadowDrawableRL;
      canvas.save();
      canvas.clipPath(this.mPath1);
      view.draw(canvas);
      shadowDrawable.setBounds(left, 0, right, this.mHeight);
      shadowDrawable.draw(canvas);
      canvas.restore();
    }
  }

  /**
   * When folding is off the page is drawn whole; otherwise it builds mPath0 and draws the page
   * with that region removed, or, in left-half mode, only the part right of the fold point.
   */
  private void drawCurrentPageArea(Canvas canvas, View view, Path path) {
    if (!this.isDraw) {
      canvas.save();
      view.draw(canvas);
      canvas.restore();
    }
    else if (!DragToRight()) {
      // Outline of the flap: along the first curve to its end, to the fold point, to the second
      // curve's end, back along that curve, then to the corner.
      this.mPath0.reset();
      this.mPath0.moveTo(this.mBezierStart1.x, this.mBezierStart1.y);
      this.mPath0.quadTo(this.mBezierControl1.x, this.mBezierControl1.y, this.mBezierEnd1.x, this.mBezierEnd1.y);
      this.mPath0.lineTo(this.mTouch.x, this.mTouch.y);
      this.mPath0.lineTo(this.mBezierEnd2.x, this.mBezierEnd2.y);
      this.mPath0.quadTo(this.mBezierControl2.x, this.mBezierControl2.y, this.mBezierStart2.x, this.mBezierStart2.y);
      this.mPath0.lineTo(this.mCornerX, this.mCornerY);
      this.mPath0.close();

      canvas.save();
      canvas.clipPath(path, Region.Op.DIFFERENCE);

      view.draw(canvas);
      canvas.restore();
    } else {
      this.mPath0.reset();
      this.mPath0.moveTo(this.mTouch.x, this.mHeight);
      this.mPath0.lineTo(this.mWidth, this.mHeight);
      this.mPath0.lineTo(this.mWidth, 0.0F);
      this.mPath0.lineTo(this.mTouch.x, 0.0F);
      this.mPath0.close();

      // The shadow spans a fifth of the page left to the right of the fold point; with width 1080
      // and touch.x = 580, it covers 580..680.
      int right = (int)(this.mTouch.x + (this.mWidth - this.mTouch.x) / 5.0F);
      int left = (int)this.mTouch.x;

      GradientDrawable shadowDrawable = this.mBackShadowDrawableLR;

      canvas.save();
      canvas.clipPath(this.mPath0);
      view.draw(canvas);
      shadowDrawable.setBounds(left, 0, right, this.mHeight);

      // At the resting x of 0.01 no shadow is painted.
      if (this.mTouch.x > 0.01D) {
        shadowDrawable.draw(canvas);
      }
      canvas.restore();
    }
  }

  /**
   * Paints two shadow strips cast by the flap onto the current page, one along each flap edge that
   * meets the fold point, each clipped to a wedge outside the folded region.
   */
  private void drawCurrentPageShadow(Canvas canvas) {
    if (!DragToRight()) {
      double angle;
      if (this.mIsRTandLB) {
        // The angle is measured from 45 degrees (pi/4 in radians); angles above 220 degrees skip
        // both strips.
        angle = 0.7853981633974483D - Math.atan2(this.mBezierControl1.y - this.mTouch.y, this.mTouch.x - this.mBezierControl1.x);
      } else {
        angle = 0.7853981633974483D - Math.atan2(this.mTouch.y - this.mBezierControl1.y, this.mTouch.x - this.mBezierControl1.x);
      }
      if (Math.toDegrees(angle) > 220.0D) {
        return;
      }
      // The offset point along the angle closes the wedge that limits both strips.
      double offsetX = 35.35D * Math.cos(angle);
      double offsetY = 35.35D * Math.sin(angle);
      float shadowX = (float)(this.mTouch.x + offsetX);
      float shadowY;
      if (this.mIsRTandLB) {
        shadowY = (float)(this.mTouch.y + offsetY);
      } else {
        shadowY = (float)(this.mTouch.y - offsetY);
      }
      this.mPath1.reset();
      this.mPath1.moveTo(shadowX, shadowY);
      this.mPath1.lineTo(this.mTouch.x, this.mTouch.y);
      this.mPath1.lineTo(this.mBezierControl1.x, this.mBezierControl1.y);
      this.mPath1.lineTo(this.mBezierStart1.x, this.mBezierStart1.y);
      this.mPath1.close();
      canvas.save();
      canvas.clipPath(this.mPath0, Region.Op.DIFFERENCE);
      canvas.clipPath(this.mPath1, Region.Op.INTERSECT);
      int left;
      int right;
      GradientDrawable verticalShadow;
      // The vertical strip is 25 px wide beside control1 and is turned about control1 to follow
      // the line from the fold point to control1.
      if (this.mIsRTandLB) {
        left = (int)this.mBezierControl1.x;
        right = (int)this.mBezierControl1.x + 25;
        verticalShadow = this.mFrontShadowDrawableVLR;
      } else {
        left = (int)(this.mBezierControl1.x - 25.0F);
        right = (int)this.mBezierControl1.x + 1;
        verticalShadow = this.mFrontShadowDrawableVRL;
      }
      float verticalDegrees = (float)Math.toDegrees(Math.atan2(this.mTouch.x - this.mBezierControl1.x, this.mBezierControl1.y - this.mTouch.y));
      canvas.rotate(verticalDegrees, this.mBezierControl1.x, this.mBezierControl1.y);
      verticalShadow.setBounds(left, (int)(this.mBezierControl1.y - this.mMaxLength), right, (int)this.mBezierControl1.y);
      verticalShadow.draw(canvas);
      canvas.restore();
      int cornerOffset;
      // Shift applied to the horizontal strip's anchor: 30 px left of the crossing for a right
      // corner, 30 px right of it for a left corner.
      if (this.mCornerX > 0) {
        cornerOffset = 30;
      } else {
        cornerOffset = -30;
      }
      // If control2 lies above or below the page, the strip anchors where the line from the fold
      // point to control2 crosses that page edge.
      if (this.mBezierControl2.y < 0.0F) {
        this.mBztemp = getCross(this.mLT, this.mRT, this.mTouch, this.mBezierControl2);
        this.mBztempStart.x = (this.mBztemp.x - cornerOffset);this.mBztempStart.y = this.mBztemp.y;
      } else if (this.mBezierControl2.y > this.mHeight) {
        this.mBztemp = getCross(this.mLB, this.mRB, this.mTouch, this.mBezierControl2);
        this.mBztempStart.x = (this.mBztemp.x - cornerOffset);this.mBztempStart.y = this.mBztemp.y;
      } else {
        // Otherwise control2 and start2 are used directly; these are assignments of the same
        // objects, not copies.
        this.mBztemp = this.mBezierControl2;this.mBztempStart = this.mBezierStart2;
      }

      this.mPath1.reset();
      this.mPath1.moveTo(shadowX, shadowY);
      this.mPath1.lineTo(this.mTouch.x, this.mTouch.y);
      this.mPath1.lineTo(this.mBztemp.x, this.mBztemp.y);
      this.mPath1.lineTo(this.mBztempStart.x, this.mBztempStart.y);
      this.mPath1.close();
      canvas.save();
      canvas.clipPath(this.mPath0, Region.Op.DIFFERENCE);
      canvas.clipPath(this.mPath1, Region.Op.INTERSECT);
      GradientDrawable horizontalShadow;
      int top;
      int bottom;
      // The horizontal strip is 25 px tall, spans mMaxLength back from its anchor, and is turned
      // to follow the line from the fold point to the anchor.
      if (this.mIsRTandLB) {
        top = (int)this.mBztemp.y;
        bottom = (int)(this.mBztemp.y + 25.0F);
        horizontalShadow = this.mFrontShadowDrawableHTB;
      } else {
        top = (int)(this.mBztemp.y - 25.0F);
        bottom = (int)this.mBztemp.y;
        horizontalShadow = this.mFrontShadowDrawableHBT;
      }
      float horizontalDegrees = (float)Math.toDegrees(Math.atan2(this.mBztemp.y - this.mTouch.y, this.mBztemp.x - this.mTouch.x));

      canvas.rotate(horizontalDegrees, this.mBztemp.x, this.mBztemp.y);

      horizontalShadow.setBounds((int)(this.mBztemp.x - this.mMaxLength), top, (int)this.mBztemp.x, bottom);
      horizontalShadow.draw(canvas);
      canvas.restore();
    } else {
      this.mPath1.reset();
      this.mPath1.moveTo(0.0F, this.mHeight);
      this.mPath1.lineTo(this.mTouch.x, this.mHeight);
      this.mPath1.lineTo(this.mTouch.x, 0.0F);
      this.mPath1.lineTo(0.0F, 0.0F);
      this.mPath1.close();
      canvas.save();
      canvas.clipPath(this.mPath1);
      canvas.restore();
    }
  }

  /**
   * Paints the back of the flap in color -1 and shades it along the fold using mDegrees from this
   * frame; in left-half mode it paints a strip left of the fold point instead.
   */
  private void drawCurrentBackArea(Canvas canvas, View view)
  {
    if (!DragToRight()) {
      // Half the gap between start1 and control1, cast to int before halving; start1.x = 580 and
      // control1.x = 680 give |630 - 680| = 50.
      float foldWidth = Math.abs((int)(this.mBezierStart1.x + this.mBezierControl1.x) / 2 - this.mBezierControl1.x);
      this.mPath1.reset();
      this.mPath1.moveTo(this.mBeziervertex2.x, this.mBeziervertex2.y);
      this.mPath1.lineTo(this.mBeziervertex1.x, this.mBeziervertex1.y);
      this.mPath1.lineTo(this.mBezierEnd1.x, this.mBezierEnd1.y);
      this.mPath1.lineTo(this.mTouch.x, this.mTouch.y);
      this.mPath1.lineTo(this.mBezierEnd2.x, this.mBezierEnd2.y);
      this.mPath1.close();
      int left;
      int right;
      GradientDrawable folderShadow;
      if (this.mIsRTandLB) {
        left = (int)(this.mBezierStart1.x - 1.0F);
        right = (int)(this.mBezierStart1.x + foldWidth + 1.0F);
        folderShadow = this.mFolderShadowDrawableLR;
      } else {
        left = (int)(this.mBezierStart1.x - foldWidth - 1.0F);
        right = (int)(this.mBezierStart1.x + 1.0F);
        folderShadow = this.mFolderShadowDrawableRL;
      }
      canvas.save();
      // If clipPath throws, the stack trace is printed and drawing continues with the clip already
      // in place.
      try {
        canvas.clipPath(this.mPath0);
        canvas.clipPath(this.mPath1, Region.Op.INTERSECT);
      } catch (Exception e) {
        e.printStackTrace();
      }
      canvas.drawColor(-1);
      canvas.rotate(this.mDegrees, this.mBezierStart1.x, this.mBezierStart1.y);
      folderShadow.setBounds(left, (int)this.mBezierStart1.y, right, (int)(this.mBezierStart1.y + this.mMaxLength));
      folderShadow.draw(canvas);
      canvas.restore();
    } else {
      // The strip's right edge is the fold point, capped at 0.85 of the width, and its left edge
      // mirrors that cap; with width 1080, touch.x = 600 gives 282..600, and any touch.x of 918 or
      // more gives an empty strip.
      float edgeX = this.mTouch.x < this.mWidth * this.factorPrePage ? this.mTouch.x : this.mWidth * this.factorPrePage;

      this.mPath1.reset();
      this.mPath1.moveTo(2.0F * edgeX - this.mWidth * this.factorPrePage, this.mHeight);
      this.mPath1.lineTo(edgeX, this.mHeight);
      this.mPath1.lineTo(edgeX, 0.0F);
      this.mPath1.lineTo(2.0F * edgeX - this.mWidth * this.factorPrePage, 0.0F);

      this.mPath1.close();
      // The shadow covers a fifth of the space right of the fold point, placed to its left and
      // ending 1 px past it.
      int right = (int)(this.mTouch.x + 1.0F);
      int left = (int)(this.mTouch.x - (this.mWidth - this.mTouch.x) / 5.0F);
      GradientDrawable shadowDrawable = this.mBackShadowDrawableRL;
      canvas.save();
      try {
        canvas.clipPath(this.mPath1);
      } catch (Exception e) {
        e.printStackTrace();
      }
      canvas.drawColor(-1);
      shadowDrawable.setBounds(left, 0, right, this.mHeight);
      shadowDrawable.draw(canvas);

      canvas.restore();
    }
  }

  /**
   * Callbacks: onTurn reports the page count and the position after setAdapter, a direct page set,
   * or a finished animated turn; onTurnUp fires once per drag; onBorder says whether the first
   * (true) or last (false) page stopped a turn; noPermission reports a refused forward turn;
   * setThumbnailVisiably reports an edge tap.
   */
  public interface OnPageTurnListener { void onTurn(int itemCount, int position);

    void setThumbnailVisiably();

    void onClickBlank();

    void onTurnUp();

    void onBorder(boolean atStart);

    void noPermission(); }

  /**
   * Rebuilds all children from the adapter and shows position 0; the two neighbour views start
   * bound to position 0 and hidden, so they exist before the first press rebinds them.
   */
  public void setAdapter(BaseAdapter adapter)
  {
    this.mAdapter = adapter;
    this.itemCount = this.mAdapter.getCount();
    this.currentView = (this.nextView = this.nextViewTranscript = null);

    removeAllViews();
    if (this.itemCount == 0) {
      // An empty adapter leaves no children and position -1, and no neighbour views are created.
      this.currentPosition = -1;
    } else {
      this.currentPosition = 0;
      this.currentView = this.mAdapter.getView(0, null, null);
      addView(this.currentView);
      if (this.itemCount > 0) {
        this.nextView = this.mAdapter.getView(this.currentPosition, null, null);
        this.nextViewTranscript = this.mAdapter.getView(this.currentPosition, null, null);
        this.nextView.setVisibility(View.INVISIBLE);
        this.nextViewTranscript.setVisibility(View.INVISIBLE);
        addView(this.nextView);
        addView(this.nextViewTranscript);
      }
    }

    // Puts the fold at its resting spot near the top-left corner, away from the corner point that
    // calcPoints divides by.
    this.mTouch.x = 0.01F;
    this.mTouch.y = 0.01F;
    this.mCornerX = (this.mCornerY = 0);
    postInvalidate();
    if (this.turnListener != null) {
      this.turnListener.onTurn(this.itemCount, this.currentPosition);
    }
  }

  public int getCurrentPosition() { return this.currentPosition; }

  /**
   * Positions outside 0..itemCount-1 are ignored; a call without animation, or one for the current
   * position, switches at once, and any other call fakes a drag from a lower corner and animates
   * it.
   */
  public void setCurrentPosition(int position, boolean fromStart, boolean fromAnim) {
    if ((position < this.itemCount) && (position >= 0)) {
      this.isDraw = true;
      abortAnimation();
      if (fromAnim) {
        if (position == this.currentPosition) {
          setPageWithOutSmooth(position);
        } else {
          if (fromStart) {
            this.mCornerX = 0;

            // fromStart drags from the lower-left; with 1080 x 1920 the fold starts at (108, 1728)
            // and animates to (2159, 1919).
            this.mTouch = new PointF(this.mWidth / 10.0F, this.mHeight - this.mHeight / 10.0F);
          } else {
            this.mCornerX = this.mWidth;

            this.mTouch = new PointF(this.mWidth - this.mWidth / 10.0F, this.mHeight - this.mHeight / 10.0F);
          }

          // sPoint and mTouch become the same object here, and calcCornerXY then picks the corner
          // from this point, overriding the mCornerX just set.
          this.sPoint = this.mTouch;
          calcCornerXY(this.sPoint.x, this.sPoint.y);
          // The position is set before the animation, so computeScroll binds the current view to
          // it when the Scroller stops.
          this.currentPosition = position;
          this.nextView = this.mAdapter.getView(position, this.nextView, null);
          this.nextViewTranscript = this.mAdapter.getView(this.currentPosition, this.nextViewTranscript, null);
          this.nextView.setVisibility(View.VISIBLE);
          this.nextViewTranscript.setVisibility(View.VISIBLE);
          this.mCornerY = this.mHeight;
          this.isAnimated = true;
          startAnimation(500);
        }
      } else {
        setPageWithOutSmooth(position);
      }
    }
  }

  /**
   * Switches pages without animation: rebinds the current view, returns the fold to rest, hides
   * the neighbour and reports the page; the neighbour views must already exist.
   */
  private void setPageWithOutSmooth(int position) {
    this.isAnimated = false;

    this.currentPosition = position;
    this.currentView = this.mAdapter.getView(position, this.currentView, null);

    this.mTouch.x = 0.01F;
    this.mTouch.y = 0.01F;
    this.mCornerX = (this.mCornerY = 0);
    this.nextView.setVisibility(View.INVISIBLE);
    this.nextViewTranscript.setVisibility(View.INVISIBLE);
    postInvalidate();
    if (this.turnListener != null) {
      this.turnListener.onTurn(this.itemCount, this.currentPosition);
    }
  }

  /**
   * Changes the page count used by the bounds checks without reloading any views.
   */
  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
  }

  public View getCurrentView() { return this.currentView; }

  public boolean isTouchable() {
    return this.isTouchable;
  }

  /**
   * False makes onInterceptTouchEvent take every event and the listener ignore them, so neither
   * pages nor children react to touch.
   */
  public void setTouchable(boolean isTouchable) {
    this.isTouchable = isTouchable;
  }

  public boolean isPermission() {
    return this.isPermission;
  }

  public void setPermission(boolean isPermission) {
    this.isPermission = isPermission;
  }

  public void setOnPageTurnListener(OnPageTurnListener turnListener) {
    this.turnListener = turnListener;
  }

  // Intersection of line (lineStart, lineEnd) with line (otherStart, otherEnd)
  public PointF getCross(PointF lineStart, PointF lineEnd, PointF otherStart, PointF otherEnd) {
    PointF cross = new PointF();
    // A vertical line (equal x values) or two parallel lines cause a float division by zero, so
    // the returned point is not finite.
    float slope1 = (lineEnd.y - lineStart.y) / (lineEnd.x - lineStart.x);
    float intercept1 = (lineStart.x * lineEnd.y - lineEnd.x * lineStart.y) / (lineStart.x - lineEnd.x);
    float slope2 = (otherEnd.y - otherStart.y) / (otherEnd.x - otherStart.x);
    float intercept2 = (otherStart.x * otherEnd.y - otherEnd.x * otherStart.y) / (otherStart.x - otherEnd.x);
    cross.x = ((intercept2 - intercept1) / (slope1 - slope2));
    cross.y = (slope1 * cross.x + intercept1);
    return cross;
  }
}
