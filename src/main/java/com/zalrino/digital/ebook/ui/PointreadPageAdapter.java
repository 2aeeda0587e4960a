/*
 * Supplies one full reading page per position, layering a resized background image under a
 * PointreadPageViewGroup that carries the page's touchable sound pieces. On the first bind of a
 * page, addButtonConfigs builds its PointreadButtonConfig list and caches it on the PointreadPage;
 * on later binds it only refreshes their coordinates from the pieces. Every event a page view
 * raises is forwarded unchanged to the single listener set through setPageOperateListener, so that
 * setter must be called before any page reports an event.
 */
package com.zalrino.digital.ebook.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.core.fresco.FrescoUtil;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.PointreadPageViewGroup;
import com.zalrino.digital.ebook.PointreadPageWidget;
import com.zalrino.digital.ebook.entity.PointreadButtonConfig;
import com.zalrino.digital.ebook.entity.PointreadPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointreadPageAdapter extends BaseAdapter {
    private final String TAG = "DianduPageAdapter";
    private Context context;
    private LayoutInflater inflater;
    private PointreadPageViewGroup.PageOperateListener pageOperateListener;
    private PointreadPageWidget pageWidget;
    private String sourcePath;      //资源目录
    private String pageFolder;      //当前页目录
    ArrayList<PointreadPage> pages; //页面列表
    String secretKey;               //key
    /**
     * Passed on to each page view's setConfigs; the constructor doc describes it as turning on
     * two-finger zoom.
     */
    private boolean isZoomEffect;


    /**
     * @param isZoomEffect 是否启用双指缩放效果
     */
    public PointreadPageAdapter(Context context,
                                PointreadPageWidget pageWidget,
                                String sourcePath,
                                String secretKey,
                                ArrayList<PointreadPage> pages,
                                boolean isZoomEffect) {
        this.context = context;
        this.pageWidget = pageWidget;
        this.sourcePath = sourcePath;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.secretKey = secretKey;     //key
        this.pages = pages;             //页面列表
        this.isZoomEffect = isZoomEffect;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; hasStableIds keeps BaseAdapter's false, so these ids are
        // not promised to be stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointreadPageHolder holder;
        if (convertView == null) {
            holder = new PointreadPageHolder();
            // Inflated against the parent without attaching, so the layout's own parameters apply
            // while the list does the attaching.
            convertView = inflater.inflate(R.layout.pointread_item_diandu_page, parent, false);
            holder.page = (PointreadPageViewGroup) convertView.findViewById(R.id.pvg_item_reading_page);
            holder.bg = (SimpleDraweeView) convertView.findViewById(R.id.sdv_item_reading_page);
            convertView.setTag(holder);
        } else {
            holder = (PointreadPageHolder) convertView.getTag();
        }

        // Each piece's sound folder becomes sourcePath/pageId/sound, built from this per-page
        // folder.
        pageFolder = sourcePath + File.separator + pages.get(position).getPageId();
        // Runs before setConfigs so that the page handed to the view already carries its
        // piecesConfigs list.
        addButtonConfigs(pages.get(position), pageFolder);
        Uri uri = Uri.parse(pages.get(position).getOriginImgUrl());
        FrescoUtil.setImageUriResize(
                holder.bg,
                uri,
                context.getResources().getDimensionPixelSize(R.dimen.dp_375),
                context.getResources().getDimensionPixelSize(R.dimen.dp_525));
        // The page view receives the same URI as the background, plus the page, its position and
        // the key.
        holder.page.setConfigs(uri, pages.get(position), position, secretKey, isZoomEffect);

        // A fresh forwarding listener is set on every bind, replacing the one left on a recycled
        // view; each call reads pageOperateListener when the event fires, so a later
        // setPageOperateListener also reaches pages already shown.
        holder.page.setPageOperateListener(new PointreadPageViewGroup.PageOperateListener() {
            @Override
            public void onInterrupt() {
                pageOperateListener.onInterrupt();
            }

            @Override
            public void TurnPage() {
                pageOperateListener.TurnPage();
            }

            @Override
            public void changePlayBtnState(boolean isPlayState) {
                pageOperateListener.changePlayBtnState(isPlayState);
            }

            @Override
            public void changePlayBtnVisiable(int visiable) {
                pageOperateListener.changePlayBtnVisiable(visiable);
            }

            @Override
            public void setPageTouchable(boolean isLongclick) {
                pageOperateListener.setPageTouchable(isLongclick);
            }

            @Override
            public void displayTranslate(int pageNum) {
                pageOperateListener.displayTranslate(pageNum);
            }

            @Override
            public void setFuduTips(String msg, int touchX) {
                pageOperateListener.setFuduTips(msg, touchX);
            }

            @Override
            public void setPurchaseTips() {
                pageOperateListener.setPurchaseTips();
            }

            @Override
            public boolean getCurrentPagePermission(int pageNum) {
                return pageOperateListener.getCurrentPagePermission(pageNum);
            }
        });
        return convertView;
    }

    /**
     * The cached list on the page means the building branch runs only once per PointreadPage
     * object, and every later call takes the refresh branch.
     */
    private void addButtonConfigs(PointreadPage page, String folder) {

        if (page.getPiecesConfigs() == null) { //初始化获取按钮配置
            List<PointreadButtonConfig> configs = new ArrayList<>();
            for (PointreadPage.PiecesBean piecesBean : page.getPieces()) {
                PointreadButtonConfig config = new PointreadButtonConfig(
                piecesBean.getPieceId(),
                piecesBean.getCoordinate().getX(),
                piecesBean.getCoordinate().getY(),
                piecesBean.getCoordinate().getWidth(),
                piecesBean.getCoordinate().getHeight(),
                    piecesBean.getOriginSoundUrl(),
                    piecesBean.getEncryptSoundUrl(),
                folder + File.separator + "sound",
                    piecesBean.getTranslation(),
                    piecesBean.getOriginal(),
                        page.getOriginImgUrl());
                configs.add(config);
            }
            // A page with no pieces gets a single placeholder config with zero id, zero area and
            // empty sound fields, marked as already played, so the list is never empty after this
            // branch.
            if (page.getPieces().size() == 0) {
                PointreadButtonConfig config = new PointreadButtonConfig(
                        0,
                        0d,
                        0d,
                        0d,
                        0d,
                        "",
                        "",
                        "",
                        "",
                        "",
                        page.getOriginImgUrl());
                config.setHasPlayed(true);
                configs.add(config);
            }
            page.setPiecesConfigs(configs);
        } else {  //重置按钮坐标
            // Only coordinates are refreshed; the sound paths, texts and played state kept in each
            // config stay as they were first built.
            for (PointreadButtonConfig config : page.getPiecesConfigs()) {
                if (page.getPieces() != null) {
                    // The probe bean carries only the config's pieceId, so indexOf finds a piece
                    // only if PiecesBean equality compares that id; a config with no match keeps
                    // its old coordinates.
                    PointreadPage.PiecesBean piecesBean = new PointreadPage.PiecesBean(config.getPieceId()); //校验当前piecesId
                    int index = page.getPieces().indexOf(piecesBean); //搜索该片段的所在位置
                    if (index >= 0) { //找到了..
                        PointreadPage.PiecesBean bean = page.getPieces().get(index);
                        config.resetPieceParams(bean.getCoordinate().getX(), bean.getCoordinate().getY(),
                                bean.getCoordinate().getWidth(), bean.getCoordinate().getHeight());
                    }
                }
            }
        }
    }

    public void setPageOperateListener(PointreadPageViewGroup.PageOperateListener listener) {
        pageOperateListener = listener;
    }
}
